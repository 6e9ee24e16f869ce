/*
 * Chooses the first loop iteration that Layout draws; toString gives the range label.
 */
package renaming;

/**
 * Enum of iteration display modes
 */
enum IterationDisplayMode {
	first {
		@Override
		public String toString() {
			return "0 - 4";
		}
		@Override
		public int getStartIteration(Layout layout) {
			return 0;
		}
	},
	last {
		@Override
		public String toString() {
			return "95 - 99";
		}
		@Override
		public int getStartIteration(Layout layout) {
			// Layout executes 95 plus the iteration count, so a count of 5 runs 100 iterations.
			return 95;
		}
	};
	
	public abstract int getStartIteration(Layout layout);
}
