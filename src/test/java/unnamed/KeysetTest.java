/*
 * Tests key generation and keyset building through an adapter over a KeysetProtoBuilder, using a
 * template for 16-byte AES-GCM keys. Keys are added by editing the builder's instance directly
 * after copyOnWrite. The tests then check lookup by key id and that an already built keyset is
 * unaffected by later edits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.proto.AesGcmKeyFormat;

import java.security.GeneralSecurityException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysetTest {

    static final String AES_GCM = "type.googleapis.com/google.crypto.tink.AesGcmKey";
    /**
     * The template asks for UNKNOWN_PREFIX, yet the generated keys are expected to come out with
     * the TINK prefix.
     */
    static final KeyTemplateProto TEMPLATE = new KeyTemplateProto(AES_GCM,
        AesGcmKeyFormat.newBuilder().setKeySize(16).build().toByteArray(), OutputPrefixKind.UNKNOWN_PREFIX);

    final KeysetProtoBuilder builder = new KeysetProtoBuilder();
    final WebMessageListenerAdapter adapter = new WebMessageListenerAdapter(builder, (byte) 0);

    @Test
    public void generatesEnabledKeyWithFreshMaterial() throws Exception {
        KeyProto key = adapter.generateKey(TEMPLATE);
        KeyProto other = adapter.generateKey(TEMPLATE);
        assertEquals(KeyStatusKind.ENABLED, key.status);
        assertEquals(OutputPrefixKind.TINK, key.outputPrefixType);
        // The key id must be nonzero, and two generations must produce different key material.
        assertNotEquals(0, key.getKeyId());
        assertEquals(AES_GCM, key.keyData.data.getTypeUrl());
        assertNotEquals(key.keyData.data.getValue(), other.keyData.data.getValue());
    }

    @Test
    public void keysetRules() throws Exception {
        // Building a handle from an empty keyset throws with the message "empty keyset".
        GeneralSecurityException empty = assertThrows(GeneralSecurityException.class, adapter::getKeysetHandle);
        assertEquals("empty keyset", empty.getMessage());
        KeyProto key = adapter.generateKey(TEMPLATE);
        // copyOnWrite comes before each direct edit of instance, here and again below.
        builder.copyOnWrite();
        ((KeysetProto) builder.instance).getKeyList().add(key);
        assertTrue(adapter.containsKeyId(key.getKeyId()));
        // Flipping the lowest bit of the key id gives an id that is not in the keyset.
        assertFalse(adapter.containsKeyId(key.getKeyId() ^ 1));
        KeysetProto built = adapter.getKeysetHandle().keyset;
        assertEquals(1, built.getKeyCount());
        builder.copyOnWrite();
        ((KeysetProto) builder.instance).getKeyList().add(adapter.generateKey(TEMPLATE));
        // The keyset built earlier still has one key after the builder gains a second, so building
        // takes a snapshot of the builder.
        assertEquals(1, built.getKeyCount());
        assertEquals(2, ((KeysetProto) builder.instance).getKeyCount());
    }
}
