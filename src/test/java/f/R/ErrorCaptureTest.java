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
        final ov failing = new ov() {
            Object run(final xZ errors) {
                errors.f(t1);
                errors.f(t2);
                return "ignored";
            }
        };
        try {
            failing.execute();
            fail();
        } catch (final Exception e) {
            assertSame(t2, e);
        }
        final ov fine = new ov() {
            Object run(final xZ errors) {
                return "done";
            }
        };
        assertEquals("done", fine.execute());
    }
}
