/*
 * Creates a SettableResult and stores the given initial value in its value field before returning
 * it.
 */
package unnamed;

public final class ResultFactories {

    public static SettableResult settable(Object initial) {
        SettableResult result = new SettableResult();
        result.value = initial;
        return result;
    }
}
