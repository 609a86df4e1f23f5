package f.R;

/**
 * Stores the last reported throwable in slot 0 of a one-element array that the creator reads back.
 */
class ErrorCapture implements xZ
{
    private final Throwable[] exceptionArray;
    private final ov outer;

    ErrorCapture(ov outerThis, Throwable[] exceptionArray)
    {
        this.outer = outerThis;
        this.exceptionArray = exceptionArray;
    }

    public void f(Throwable throwable)
    {
        // Each call overwrites the earlier throwable, so only the most recent one is kept.
        exceptionArray[0] = throwable;
    }
}
