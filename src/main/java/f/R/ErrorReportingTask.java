package f.R;

/**
 * Runs a task that reports its failures through an {@link ErrorHandler} instead of throwing them,
 * then throws the last one reported.
 */
abstract class ErrorReportingTask {
    /**
     * The task: reports failures to errors and returns its result.
     */
    abstract Object run(ErrorHandler errors);

    Object execute() throws Throwable {
        // A one-element array, so the handler can store a failure that is read back after run
        // returns.
        Throwable[] err = new Throwable[1];
        Object result = run(new ErrorCapture(this, err));
        // A reported failure wins over the result: the result is dropped and the failure thrown.
        if (err[0] != null) {
            throw err[0];
        }
        return result;
    }
}
