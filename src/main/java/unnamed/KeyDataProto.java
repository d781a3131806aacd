/*
 * Wraps the Tink KeyData proto that the key registry produced.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData;

public final class KeyDataProto {

    public final KeyData data;

    public KeyDataProto(KeyData data) {
        this.data = data;
    }
}
