/*
 * Keeps a Throwable error and a failed flag, gives a retry policy, and builds a task for each page
 * index.
 */
package unnamed;

public interface ErrorHolder {

    ErrorHolderSupport DEFAULT_SPEC = ErrorHolderSupport.INSTANCE;

	void setError(Throwable error);

	Throwable getError();

	Object createTask(int pageIndex, SuspendContinuation page);

	RetryPolicy getRetryPolicy();

	boolean isFailed();

}
