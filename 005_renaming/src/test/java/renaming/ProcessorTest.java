/*
 * Tests the timing of an instruction-scheduling Processor with 32 integer and 32 floating-point
 * registers and three instruction types. The two numbers given to addIType are the lowest and
 * highest latency; the tests show the lowest is used by default. Each issued instruction gets
 * issue, execute, ready and commit times. Execution waits for the latest source register's writer;
 * ready adds the latency, and commit happens in order, at least one cycle after ready and within
 * the commit width.
 */
package renaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Before;
import org.junit.Test;

public class ProcessorTest {

    private Processor processor;

    @Before
    public void build() {
        processor = new Processor();
        processor.addRegisters(DataType.integer, "$", 32);
        processor.addRegisters(DataType.floatingPoint, "$f", 32);
        processor.addIType("l.d", 2, 4, OperandType.fpRegDest, OperandType.immSrc, OperandType.intRegIgnore);
        processor.addIType("mul.d", 10, 30, OperandType.fpRegDest, OperandType.fpRegSrc, OperandType.fpRegSrc);
        processor.addIType("add.d", 3, 5, OperandType.fpRegDest, OperandType.fpRegSrc, OperandType.fpRegSrc);
    }

    /**
     * Issues the text and returns the instruction it appended, which is always the last one.
     */
    private Processor.Instruction issue(String text) {
        processor.issueInstruction(text);
        return processor.getInstruction(processor.getInstructionCount() - 1);
    }

    @Test
    public void issueWidthGroupsIssueTimes() {
        processor.getIssueModel().setValue(2);
        processor.getCommitModel().setValue(2);
        // With two issued per cycle, the five loads issue in pairs: 0, 0, 1, 1, 2.
        int[] expected = {0, 0, 1, 1, 2};
        for (int t : expected) {
            assertEquals(t, issue("L: l.d $f2 8*i($5)").getIssueTime());
        }
    }

    @Test
    public void executeWaitsForTheLatestSourceAndReadyAddsLatency() {
        // With one issue per cycle, A issues at 0; l.d reads no floating-point source, so it
        // executes at once and is ready at 0 + 2.
        Processor.Instruction a = issue("A: l.d $f2 8*i($5)");        // issue 0, ready 2
        // Both sources are $f2, ready at 2, so M executes at 2 and is ready at 2 + 10 = 12.
        Processor.Instruction m = issue("M: mul.d $f4 $f2 $f2");      // issue 1, exec 2, ready 12
        Processor.Instruction b = issue("B: l.d $f6 8*i($5)");        // issue 2, ready 4
        // S issues at 3; $f6 is ready at 4 but $f4 only at 12, so it executes at 12 and is ready
        // at 12 + 3 = 15.
        Processor.Instruction s = issue("S: add.d $f8 $f6 $f4");      // waits for M
        assertEquals(2, a.getReadyTime());
        assertEquals(2, m.getExecuteTime());
        assertEquals(12, m.getReadyTime());
        assertEquals(4, b.getReadyTime());
        assertEquals(3, s.getIssueTime());
        assertEquals(12, s.getExecuteTime());
        assertEquals(15, s.getReadyTime());
        // Reading and writing the same register depends on the earlier writer.
        Processor.Instruction again = issue("A2: add.d $f8 $f8 $f8");
        assertEquals(15, again.getExecuteTime());
    }

    @Test
    public void commitIsInOrderAfterReadyAndWithinWidth() {
        // No earlier writer of $f0 exists, so M executes at issue 0 and is ready at 10, committing
        // at 11.
        Processor.Instruction slow = issue("M: mul.d $f4 $f0 $f0");   // ready 10
        // L is ready at 3, yet it commits at 12: in order after M and with a commit width of one
        // per cycle.
        Processor.Instruction fast = issue("L: l.d $f2 8*i($5)");     // ready 3
        assertEquals(11, slow.getCommitTime());
        assertEquals(12, fast.getCommitTime());
        // Clearing drops the issued instructions, so the loads below start again from cycle 0.
        processor.clear();
        processor.getCommitModel().setValue(2);
        processor.getIssueModel().setValue(3);
        Processor.Instruction[] loads = {
            issue("L: l.d $f2 8*i($5)"), issue("L: l.d $f2 8*i($5)"), issue("L: l.d $f2 8*i($5)")};
        // All ready at 2; two commit at 3 and the third waits a cycle.
        assertEquals(3, loads[0].getCommitTime());
        assertEquals(3, loads[1].getCommitTime());
        assertEquals(4, loads[2].getCommitTime());
    }

    @Test
    public void instructionTextIsParsedIntoLabelMnemonicAndOperands() {
        // The double space before the first operand is accepted; the label is the text before the
        // colon.
        Processor.Instruction i = issue("L1: l.d  $f10 8*i($5)");
        assertEquals("L1", i.getLabel());
        assertEquals("l.d", i.getMnemonic());
        assertEquals(3, i.getOperandCount());
        assertEquals("", issue("l.d $f1 0($2)").getLabel());
    }

    @Test
    public void badInstructionsAreRejected() {
        // In turn: an unclosed parenthesis, an operand that does not fit l.d's immediate form,
        // register 99 beyond the 32 declared, an integer register where a floating-point source is
        // expected, and a type declaring two destinations.
        assertThrows(IllegalArgumentException.class, () -> issue("L: l.d $f2 8*i($5"));
        assertThrows(IllegalArgumentException.class, () -> issue("L: l.d $f2 $f4"));
        assertThrows(IllegalArgumentException.class, () -> issue("L: mul.d $f2 $f4 $f99"));
        assertThrows(IllegalArgumentException.class, () -> issue("L: mul.d $f2 $f4 $3"));
        assertThrows(IllegalArgumentException.class, () -> processor.addIType("bad", 1, 2,
            OperandType.fpRegDest, OperandType.intRegDest));
    }
}
