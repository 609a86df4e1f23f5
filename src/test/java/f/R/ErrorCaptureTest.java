/*
 * Checks that an error-reporting task throws the last failure passed to its handler once run
 * returns, discarding earlier failures and the return value. When nothing was reported, it returns
 * run's result.
 */
package f.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ErrorCaptureTest {

    @Test
    public void theLastReportedFailureIsThrownAndNoneGivesTheResult() throws Throwable {
        final Exception t1 = new Exception("first");
        final Exception t2 = new Exception("second");
        final ErrorReportingTask failing = new ErrorReportingTask() {
            Object run(final ErrorHandler errors) {
                errors.handle(t1);
                errors.handle(t2);
                return "ignored";
            }
        };
        try {
            failing.execute();
            fail();
        } catch (final Exception e) {
            // The exception is t2, not t1, because a later report replaces the earlier one.
            assertSame(t2, e);
        }
        final ErrorReportingTask fine = new ErrorReportingTask() {
            Object run(final ErrorHandler errors) {
                return "done";
            }
        };
        assertEquals("done", fine.execute());
    }
}
