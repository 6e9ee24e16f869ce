/*
 * Chooses which of an instruction's three times is shown on each node; each constant gives the
 * Node Time combo-box label through toString and reads its time through getTime.
 */
package renaming;

enum TimeDisplayMode {
    issueTime {
        public String toString() {
            return "Issue Time";
        }
        public int getTime(Processor.Instruction ins) {
            return ins.getIssueTime();
        }
    },

    executeTime {
        public String toString() {
            return "Execute Time";
        }
        public int getTime(Processor.Instruction ins) {
            return ins.getExecuteTime();
        }
    },

    commitTime {
        public String toString() {
            return "Commit Time";
        }
        public int getTime(Processor.Instruction ins) {
            return ins.getCommitTime();
        }
    };
    /**
     * Every constant overrides this, so a new constant without its own body will not compile.
     */
    public abstract int getTime(Processor.Instruction ins);
}
