/*
 * Encodes protobuf wire-format primitives onto an OutputStream one byte at a time. Tags and 32-bit
 * values all go through writeUInt64NoTag's base-128 varint loop, while the fixed-width writers
 * emit bytes least significant first. Every byte passes through write, which turns IOException
 * into UncheckedIOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Writes protobuf wire format to a stream. */
public class ShadedCodedOutput {

    /** The adapter that nested schemas write their fields through. */
    public WebMessageListenerAdapter wrapper;

    private final OutputStream out;

    public ShadedCodedOutput(OutputStream out) {
        // The stream is neither buffered nor closed here, so the caller owns its lifetime.
        this.out = out;
    }

    public void write(byte value) {
        try {
            out.write(value);
        } catch (IOException e) {
            // The first failed byte aborts the rest of the value, and callers need no
            // checked-exception handling.
            throw new UncheckedIOException(e);
        }
    }

    public void writeTag(int fieldNumber, int wireType) {
        // The field number sits above the three-bit wire type: field 1 with type 0 gives 8,
        // written as the byte 08.
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    /** Negative values are sign-extended to ten bytes. */
    public void writeInt32NoTag(int value) {
        writeUInt64NoTag(value);
    }

    public void writeUInt32NoTag(int value) {
        // Masking to unsigned keeps -1 at five bytes (ff ff ff ff 0f) instead of ten.
        writeUInt64NoTag(value & 0xFFFFFFFFL);
    }

    public void writeUInt64NoTag(long value) {
        // Seven bits go out per byte, lowest group first, with the high bit set while more bits
        // remain: 150 becomes 96 01.
        while ((value & ~0x7FL) != 0) {
            write((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        write((byte) value);
    }

    public void writeFixed32NoTag(int value) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Only the low eight bits of each shifted value survive the cast, so 0x04030201 is
            // written as 01 02 03 04.
            write((byte) (value >> shift));
        }
    }

    public void writeFixed64NoTag(long value) {
        for (int shift = 0; shift < 64; shift += 8) {
            write((byte) (value >> shift));
        }
    }
}
