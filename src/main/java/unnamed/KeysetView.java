/*
 * Read access to a keyset given at construction.
 */
package unnamed;

public final class KeysetView {

    public final KeysetProto keyset;

    public KeysetView(KeysetProto keyset, byte kind) {
        this.keyset = keyset;
    }
}
