/*
 * Keeps outcomes unboxed: constructor_impl returns a success value as it is, and isFailure_impl
 * tests only for the Failure type.
 */
package unnamed;

/**
 * A call's outcome: the value itself, or a Failure holding what was thrown.
 */
public final class Result {

    public final Object value;

    Result(Object value) {
        this.value = value;
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Failure;
    }

    /**
     * box_impl wraps the raw form when a Result object is needed.
     */
    public static Result box_impl(Object value) {
        return new Result(value);
    }

    public static final class Failure {

        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
