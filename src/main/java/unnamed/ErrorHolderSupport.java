/*
 * A class with no members apart from its one shared instance.
 */
package unnamed;

public final class ErrorHolderSupport {

    public static final ErrorHolderSupport INSTANCE = new ErrorHolderSupport();
}
