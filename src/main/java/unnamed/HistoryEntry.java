/*
 * Empty history entry type with no fields.
 */
package unnamed;

public final class HistoryEntry {
}
