package unnamed;

/** A result whose value is settled later. */
public final class SettableResult extends PendingResult {
}
