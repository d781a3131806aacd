/*
 * Holds a value that volatile makes visible across threads once written.
 */
package unnamed;

public abstract class PendingResult {

    public volatile Object value;
}
