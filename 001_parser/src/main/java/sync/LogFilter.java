/*
 * A yes-or-no test over log entries, used by the filtered print methods.
 */
package sync;

import conversion.Condition;

public interface LogFilter extends Condition<LogEntry> {}
