/*
 * Parses one section of a metadata stream into a Metadata list of AppInfoTable entries. The
 * section must start with byte 116. The code walks a loop of application records, and each record
 * holds a block of descriptors. Tag-2 and tag-21 descriptors supply a base URL and a location, and
 * the two are joined into the entry's URL. A null result means the first byte did not match or no
 * record produced an entry.
 */
package app.dvb.metadata;

import app.bits.BitReader;
import app.buffers.MetadataBuffer;
import app.charsets.CharsetConstants;
import app.decoder.MetadataDecoderBase;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class DvbAppInfoMetadataDecoder extends MetadataDecoderBase {
    @Override
    public final Metadata decode(MetadataBuffer metadataBuffer, ByteBuffer byteBuffer) {
        Metadata metadata = null;
        // A section with any other first byte returns null and is not parsed.
        if (byteBuffer.get() == 116) {
            BitReader bits = new BitReader(byteBuffer.array(), byteBuffer.limit());
            bits.skipBits(12);
            // The 12-bit length counts bytes from the current position, and the last 4 bytes are
            // left out. With length 100 read at byte position 3, sectionEnd is 99.
            int sectionEnd = bits.readBits(12) + bits.getBytePosition() - 4;
            bits.skipBits(44);
            // This 12-bit count gives the size in bytes of a leading descriptor block, which is
            // skipped whole.
            bits.skipBytes(bits.readBits(12));
            bits.skipBits(16);
            ArrayList arrayList = new ArrayList();
            while (bits.getBytePosition() < sectionEnd) {
                bits.skipBits(48);
                int controlCode = bits.readBits(8);
                bits.skipBits(4);
                int descriptorsLength = bits.readBits(12);
                int descriptorsEnd = bits.getBytePosition() + descriptorsLength;
                String baseUrl = null;
                String location = null;
                while (bits.getBytePosition() < descriptorsEnd) {
                    int tag = bits.readBits(8);
                    int length = bits.readBits(8);
                    int descriptorEnd = bits.getBytePosition() + length;
                    // Under tag 2 with protocol 3, each URL entry is a length byte and that many
                    // bytes, then an extension count with one length-prefixed extension per count.
                    // A later entry overwrites baseUrl.
                    if (tag == 2) {
                        int protocolId = bits.readBits(16);
                        bits.skipBits(8);
                        if (protocolId == 3) {
                            while (bits.getBytePosition() < descriptorEnd) {
                                int urlLength = bits.readBits(8);
                                Charset charset = CharsetConstants.DEFAULT;
                                byte[] bytes = new byte[urlLength];
                                bits.readBytes(urlLength, bytes);
                                baseUrl = new String(bytes, charset);
                                int extensionCount = bits.readBits(8);
                                for (int i = 0; i < extensionCount; i++) {
                                    bits.skipBytes(bits.readBits(8));
                                }
                            }
                        }
                    } else if (tag == 21) {
                        Charset charset = CharsetConstants.DEFAULT;
                        byte[] bytes = new byte[length];
                        bits.readBytes(length, bytes);
                        location = new String(bytes, charset);
                    }
                    // The shift by 3 turns the byte offset into a bit offset. The reader then
                    // starts the next descriptor at its stated boundary, whatever was read or
                    // skipped inside this one.
                    bits.setPosition(descriptorEnd << 3);
                }
                bits.setPosition(descriptorsEnd << 3);
                // An entry is kept only when both URL parts were found
                if (!(baseUrl == null || location == null)) {
                    arrayList.add(new AppInfoTable(controlCode, baseUrl.concat(location)));
                }
            }
            // An empty list leaves metadata null instead of an empty Metadata.
            if (!arrayList.isEmpty()) {
                metadata = new Metadata(arrayList);
            }
        }
        return metadata;
    }

    public DvbAppInfoMetadataDecoder() {
        super(0);
    }
}
