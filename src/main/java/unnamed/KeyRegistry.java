/*
 * Turns the local template into Tink's KeyTemplate proto and has Tink's Registry generate new
 * KeyData for it.
 */
package unnamed;

import com.google.crypto.tink.Registry;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** Makes key material through Tink's registry. */
public final class KeyRegistry {

    static {
        try {
            // AEAD key types are registered once at class load; a failure stops the class from
            // initializing.
            AeadConfig.register();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static KeyDataProto newKeyData(KeyTemplateProto template) throws GeneralSecurityException {
        KeyTemplate proto = KeyTemplate.newBuilder()
            .setTypeUrl(template.typeUrl)
            .setValue(ByteString.copyFrom(template.value))
            .build();
        return new KeyDataProto(Registry.newKeyData(proto));
    }
}
