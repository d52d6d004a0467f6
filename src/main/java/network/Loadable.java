/*
 * Contract for a blocking load that may throw IOException; NoOpLoadable does nothing.
 */
package network;

import java.io.IOException;

public interface Loadable {
    void load() throws IOException;

    public static final class NoOpLoadable implements Loadable {
        @Override // network.Loadable
        public final void load() {
        }
    }
}
