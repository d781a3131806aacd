/*
 * Groups several message info sources in one array.
 */
package unnamed;

public final class CompositeInfoSource implements MessageInfoSource {

    public MessageInfoSource[] sources;
}
