/*
 * Reads newline-terminated lines from a file stream through one reusable 8 KB buffer and decodes
 * them with the single accepted charset. readLine scans the unread bytes between pos and limit; if
 * no line end is there, it copies them into a growing byte stream and refills until one appears.
 * readLine and close both lock on the input stream, so close cannot null the buffer mid-read, and
 * every readLine after close fails.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines of text from an input stream.
 */
public final class LineReader implements Closeable {
    /**
     * Next unread index in buf; bytes from pos up to limit are unread, and pos >= limit means the
     * buffer must be refilled.
     */
    public int pos;
    public int limit;
    public final FileInputStream inputStream;
    public final Charset charset;
    public byte[] buf;

    /**
     * Constructs a new {@code LineReader} reading from the specified stream.
     * Only the charset {@link Charsets#SUPPORTED} is accepted.
     */
    public LineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) {
            // Throwing null raises a NullPointerException, so a null charset fails before the
            // equality check.
            throw null;
        }
        if (!charset.equals(Charsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.inputStream = inputStream;
        this.charset = charset;
        // 8k buffer
        this.buf = new byte[8192];
    }

    /**
     * Returns the next line, does a blocking read when there is nothing to be
     * read. A trailing carriage return is dropped from the line.
     */
    public final String readLine() throws IOException {
        synchronized (this.inputStream) {
            byte[] buffer = this.buf;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Refill the buffer once everything in it has been consumed.
            if (this.pos >= this.limit) {
                int length = buffer.length;
                int read = this.inputStream.read(buffer, 0, length);
                // Reading past the last line throws EOFException rather than returning null.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
            }
            // Look for the line end within the bytes already buffered.
            for (int i = this.pos; i != this.limit; i++) {
                byte[] current = this.buf;
                if (current[i] == 10) {
                    int start = this.pos;
                    int end;
                    // Example: bytes "ab\r\ncd" with pos 0 find the line end at i = 3; byte 2 is a
                    // carriage return, so end = 2, the line is "ab" and pos becomes 4. An empty
                    // line skips the look-back, so it never reads before pos.
                    if (i != start) {
                        end = i - 1;
                        if (current[end] != 13) {
                            end = i;
                        }
                    } else {
                        end = i;
                    }
                    String line = new String(current, start, end - start, this.charset.name());
                    i++;
                    this.pos = i;
                    return line;
                }
            }
            // The line runs past the buffer; collect it across refills.
            ByteArrayOutputStream out = new ByteArrayOutputStream(this.limit - this.pos + 80) {
                @Override
                public final String toString() {
                    int count = this.count;
                    // A carriage return left as the last byte of one buffer, with its line end
                    // first in the next, ends up as the last collected byte and is dropped here.
                    int length = count > 0 && this.buf[count - 1] == 13 ? count - 1 : count;
                    try {
                        return new String(this.buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                byte[] current = this.buf;
                int start = this.pos;
                out.write(current, start, this.limit - start);
                // If the read below throws, limit stays -1, so the next call refills instead of
                // returning bytes already copied into out.
                this.limit = -1;
                byte[] refill = this.buf;
                int length = refill.length;
                int read = this.inputStream.read(refill, 0, length);
                // A stream that ends before a line end discards what was collected.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
                for (int i = 0; i != this.limit; i++) {
                    byte[] scanned = this.buf;
                    if (scanned[i] == 10) {
                        int lineStart = this.pos;
                        if (i != lineStart) {
                            out.write(scanned, lineStart, i - lineStart);
                        }
                        i++;
                        this.pos = i;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.inputStream) {
            if (this.buf != null) {
                this.buf = null;
                this.inputStream.close();
            }
        }
    }
}
