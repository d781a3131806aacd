/*
 * Writes a bytes field in protobuf wire form: the tag with wire type 2 (length-delimited), the
 * length as a varint, then the bytes themselves.
 */
package unnamed;

import java.io.OutputStream;

public class CodedOutput extends ShadedCodedOutput {

    public CodedOutput(OutputStream out) {
        super(out);
    }

    public void writeBytes(int fieldNumber, ProtoBytes bytes) {
        writeTag(fieldNumber, 2);
        writeUInt32NoTag(bytes.size());
        bytes.writeTo(this);
    }
}
