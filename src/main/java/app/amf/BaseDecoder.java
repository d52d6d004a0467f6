/*
 * Base for decoders writing to a MediaOutput. DecodeException passes its message to
 * MediaParseException with fixed null, false and 1 arguments.
 */
package app.amf;

import app.media.error.MediaParseException;
import app.media.output.MediaOutput;

public abstract class BaseDecoder {
    public final MediaOutput reader;

    public BaseDecoder(MediaOutput reader) {
        this.reader = reader;
    }

    public static final class DecodeException extends MediaParseException {
        public DecodeException(String str) {
            super(str, null, false, 1);
        }
    }
}
