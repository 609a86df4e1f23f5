/*
 * Error handler that stores the throwable it is given in slot 0 of a shared array, where the
 * array's holder can read it after the call.
 */
package f.R;

class ErrorCapture implements ErrorHandler
{
    private final Throwable[] exceptionArray;
    private final ErrorReportingTask task;

    ErrorCapture(ErrorReportingTask task, Throwable[] exceptionArray)
    {
        this.task = task;
        this.exceptionArray = exceptionArray;
    }

    public void handle(Throwable throwable)
    {
        // Each call overwrites the previous entry, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        exceptionArray[0] = throwable;
    }
}
