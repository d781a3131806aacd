/*
 * A keyset message holding its keys in an ordered list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class KeysetProto extends GeneratedShadedMessage {

    private List<KeyProto> key = new ArrayList<>();

    /** The keyset's own list. */
    public List<KeyProto> getKeyList() {
        return key;
    }

    public int getKeyCount() {
        return key.size();
    }

    @Override
    KeysetProto copy() {
        KeysetProto copy = (KeysetProto) super.copy();
        // The copy gets its own list, so keys added to it leave the original's list as it was.
        copy.key = new ArrayList<>(key);
        return copy;
    }
}
