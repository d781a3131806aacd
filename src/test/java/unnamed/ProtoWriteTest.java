/*
 * Checks the exact wire bytes written through WebMessageListenerAdapter over ShadedCodedOutput or
 * CodedOutput, with output rendered as lowercase hex. The cases cover varints, zigzag, fixed-width
 * and floating values, length-delimited bytes, nested messages with a cached size, and groups.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtoWriteTest {

    static String shaded(Consumer<WebMessageListenerAdapter> write) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write.accept(new WebMessageListenerAdapter(new ShadedCodedOutput(out)));
        return hex(out);
    }

    static String unshaded(Consumer<WebMessageListenerAdapter> write) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write.accept(new WebMessageListenerAdapter(new CodedOutput(out)));
        return hex(out);
    }

    static String hex(ByteArrayOutputStream out) {
        StringBuilder sb = new StringBuilder();
        for (byte b : out.toByteArray()) {
            // Formatter treats a negative byte as unsigned, so -1 prints as ff.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Test
    public void writesShadedFields() {
        // Tag 08 is field 1 with varint type, followed by 150 encoded as 96 01.
        assertEquals("089601", shaded(a -> a.writeInt32(1, 150)));
        assertEquals("1801", shaded(a -> a.writeBool(3, true)));
        // Tag 22 is field 4, length-delimited, followed by length 03 and the bytes of "abc".
        assertEquals("2203616263", shaded(a -> a.writeByteString(4, new ShadedProtoBytes("abc".getBytes()))));
        // Fixed32 uses tag 0d, which is wire type 5, and writes the value low byte first.
        assertEquals("0d01020304", shaded(a -> a.writeFixed32(1, 0x04030201)));
        // 1f has the bits 0x3f800000, written little-endian as 00 00 80 3f.
        assertEquals("0d0000803f", shaded(a -> a.writeFloat(1, 1f)));
        assertEquals("090807060504030201", shaded(a -> a.writeFixed64(1, 0x0102030405060708L)));
        // Fixed64 uses tag 09, and 1d has the bits 0x3ff0000000000000, written low byte first.
        assertEquals("09000000000000f03f", shaded(a -> a.writeDouble(1, 1d)));
    }

    @Test
    public void varintAndZigZag() {
        // An int32 of -1 takes ten bytes, exactly like an int64 of -1.
        assertEquals("08ffffffffffffffffff01", shaded(a -> a.writeInt32(1, -1)));
        assertEquals("08ffffffffffffffffff01", shaded(a -> a.writeInt64(1, -1L)));
        // A uint32 of -1 keeps only its 32 bits, so it takes five bytes ending in 0f.
        assertEquals("08ffffffff0f", shaded(a -> a.writeUInt32(1, -1)));
        // Zigzag maps -1 to 1, 2 to 4 and -2 to 3, so small negatives stay short.
        assertEquals("1001", shaded(a -> a.writeSInt32(2, -1)));
        assertEquals("1004", shaded(a -> a.writeSInt32(2, 2)));
        assertEquals("1003", shaded(a -> a.writeSInt64(2, -2L)));
    }

    @Test
    public void nestedMessageSizeIsComputedOnce() {
        // Counts the calls to getSerializedSize.
        int[] sizing = {0};
        ShadedMessageSchema schema = new ShadedMessageSchema() {
            public void writeTo(ShadedProtoMessage message, WebMessageListenerAdapter writer) {
                writer.writeInt32(1, 150);
            }

            public int getSerializedSize(ShadedProtoMessage message) {
                sizing[0]++;
                return 3;
            }
        };
        GeneratedShadedMessage message = new GeneratedShadedMessage();
        // Tag 2a is field 5, length-delimited, followed by length 03 and the inner field 08 96 01.
        assertEquals("2a03089601", shaded(a -> a.writeMessage(5, message, schema)));
        assertEquals("2a03089601", shaded(a -> a.writeMessage(5, message, schema)));
        // The second write reuses the size stored on the message, so the schema is asked only
        // once.
        assertEquals(1, sizing[0]);
        // The group form has no length: start tag 2b (type 3), the inner bytes, then end tag 2c
        // (type 4).
        assertEquals("2b0896012c", shaded(a -> a.writeGroupTyped(5, message, schema)));
    }

    @Test
    public void writesUnshadedFields() {
        // The unshaded writer encodes bytes the same way as the shaded one.
        assertEquals("2203616263", unshaded(a -> a.writeBytes(4, new ProtoBytes("abc".getBytes()))));
        MessageSchema schema = (message, writer) -> writer.writeBytes(1, new ProtoBytes(new byte[]{7}));
        // The group wraps field 1 holding one byte, 0a 01 07, between tags 2b and 2c.
        assertEquals("2b0a01072c", unshaded(a -> a.writeGroup(5, new ProtoMessage() { }, schema)));
    }
}
