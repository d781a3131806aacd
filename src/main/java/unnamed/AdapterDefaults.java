/*
 * Holds a single shared instance of an otherwise empty class.
 */
package unnamed;

public final class AdapterDefaults {

    public static final AdapterDefaults INSTANCE = new AdapterDefaults();
}
