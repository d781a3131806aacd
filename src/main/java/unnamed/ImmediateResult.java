/*
 * A pending result that already holds its value when created.
 */
package unnamed;

public final class ImmediateResult extends PendingResult {

    public ImmediateResult(Object value) {
        this.value = value;
    }
}
