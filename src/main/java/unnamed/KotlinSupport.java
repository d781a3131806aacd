/*
 * Helpers that join two strings into a given builder and wrap a throwable as a Result.Failure.
 */
package unnamed;

public final class KotlinSupport {

    public static String concat(String a, String b, StringBuilder sb) {
        return sb.append(a).append(b).toString();
    }

    public static Object createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }
}
