/*
 * Common type for the generated and composite info sources.
 */
package unnamed;

public interface MessageInfoSource {
}
