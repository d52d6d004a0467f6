/*
 * A final IOException subtype built from a message and a cause.
 */
package app.engine;

import java.io.IOException;

public final class LoadException extends IOException {
    public LoadException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
