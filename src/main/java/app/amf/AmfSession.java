/*
 * Holds decoding state for one session: two flags, a count, a version and two ByteReaders, one
 * built from NalUnits.START_CODE and one built with 4.
 */
package app.amf;

import app.media.output.MediaOutput;
import app.media.util.ByteReader;
import app.media.util.NalUnits;

public final class AmfSession extends BaseDecoder {
    public boolean hasKey;
    public boolean isFlagged;
    public int count;
    public int version;
    public final ByteReader inputBuffer = new ByteReader(NalUnits.START_CODE);
    public final ByteReader outputBuffer = new ByteReader(4);

    public AmfSession(MediaOutput reader) {
        super(reader);
    }
}
