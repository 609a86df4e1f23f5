package f.R;

/**
 * Receives a failure that a task reports instead of throwing it.
 */
interface ErrorHandler {
    /**
     * May be called more than once; ErrorReportingTask throws only the last failure.
     */
    void handle(Throwable throwable);
}
