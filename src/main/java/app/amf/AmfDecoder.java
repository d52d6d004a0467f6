/*
 * Decodes typed values from a ByteReader. readValue reads a one-byte type marker and returns a
 * double, Boolean, String, HashMap, ArrayList or Date, calling itself for nested entries. The
 * object, map and array readers and readString all advance the same buffer position, so values
 * must be read strictly in stream order. An unknown marker returns null without reading more, and
 * null entries are left out of maps and lists.
 */
package app.amf;

import app.media.output.MediaOutput;
import app.media.util.ByteReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfDecoder extends BaseDecoder {
    public long timestamp;
    public long[] samples;
    public long[] offsets;

    public AmfDecoder(MediaOutput reader) {
        super(reader);
    }

    /**
     * Marker 0 reads eight bytes as an IEEE double. Marker 11 reads a double of milliseconds,
     * truncates it to long for the Date, then skips two more bytes.
     */
    public static Serializable readValue(int type, ByteReader buffer) {
        if (type == 0) {
            return Double.longBitsToDouble(buffer.readLong());
        } else if (type == 1) {
            int value = buffer.readUnsignedByte();
            boolean result = false;
            // Only a byte of exactly 1 gives true; 0, 2 or 255 all give false.
            if (value == 1) {
                result = true;
            }

            return result;
        } else if (type == 2) {
            return readString(buffer);
        } else if (type == 3) {
            HashMap<String, Object> hashMap = new HashMap<>();

            String key;
            while (true) {
                // Each entry is a key followed by its type marker, and the key is read even before
                // the end marker 9, so the loop stops only once a 9 is read.
                key = readString(buffer);
                int valueType = buffer.readUnsignedByte();

                // 9 marks the end of the object
                if (valueType == 9) {
                    break;
                }

                Serializable data = readValue(valueType, buffer);

                if (data != null) {
                    hashMap.put(key, data);
                }
            }

            return hashMap;
        } else if (type == 8) {
            return readMap(buffer);
        } else if (type == 10) {
            int size = buffer.readUnsignedInt();
            // Only the capacity is clamped; the loop still runs size times.
            ArrayList<Serializable> output = new ArrayList<>(initialCapacity(size, buffer));
            for (int i = 0; i < size; ++i) {
                Serializable data = readValue(buffer.readUnsignedByte(), buffer);
                if (data != null) {
                    output.add(data);
                }
            }

            return output;
        } else if (type != 11) {
            return null;
        } else {
            Date date = new Date((long) Double.longBitsToDouble(buffer.readLong()));
            buffer.skipBytes(2);

            return date;
        }
    }

    public static HashMap<String, Object> readMap(ByteReader buffer) {
        int length = buffer.readUnsignedInt();
        HashMap<String, Object> hashMap = new HashMap<>(initialCapacity(length, buffer));

        for (int i = 0; i < length; ++i) {
            String key = readString(buffer);
            Serializable value = readValue(buffer.readUnsignedByte(), buffer);

            if (value != null) {
                hashMap.put(key, value);
            }
        }

        return hashMap;
    }

    // Every entry takes at least one byte, so the remaining data bounds the number of entries.
    private static int initialCapacity(int count, ByteReader buffer) {
        // Example: a count of 500 with 12 bytes left gives 12. A negative count gives 0, which the
        // HashMap and ArrayList constructors accept.
        return Math.max(0, Math.min(count, buffer.data.length - buffer.position));
    }

    public static String readString(ByteReader buffer) {
        int length = buffer.readUnsignedShort();
        // The offset is taken before skipBytes moves past the text. new String decodes with the
        // platform default charset.
        int offset = buffer.position;

        buffer.skipBytes(length);

        return new String(buffer.data, offset, length);
    }
}
