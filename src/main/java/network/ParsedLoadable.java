/*
 * A loader task that fetches one URI through a byte-counting data source and turns the stream into
 * a value with a supplied Parser. The constructor builds the request spec, wraps the source and
 * takes the next id from a shared counter. load resets the byte count, opens a stream and passes
 * the upstream's URI and the stream to the parser. It stores the output in the volatile result, so
 * another thread can read it after load returns. cancelLoad does nothing.
 */
package network;

import loading.LoadTaskIds;

import util.Assertions;
import util.Util;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class ParsedLoadable<T> implements Loader.Task {
    public final CountingDataSource dataSource;
    public final DataSpec dataSpec;
    public final Parser<? extends T> parser;
    public final long loadTaskId;
    public final int type;
    public volatile T result;

    public interface Parser<T> {
        Object parse(Uri uri, DataSourceInputStream dataSpec) throws IOException;
    }

    public ParsedLoadable(DataSource dataSource, Uri uri, int type, Parser<? extends T> parser) {
        Map emptyMap = Collections.emptyMap();

        Assertions.checkNotNull(uri, "The uri must be set.");
        this.dataSpec = new DataSpec(uri, 1, null, emptyMap, 0L, -1L, null, 1);
        this.dataSource = new CountingDataSource(dataSource);
        this.type = type;
        this.parser = parser;
        // Each instance takes the next value from the shared counter, so ids are unique within the
        // process.
        this.loadTaskId = LoadTaskIds.counter.getAndIncrement();
    }

    public ParsedLoadable() {
        throw null;
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws IOException {
        // Reset before each load, so the count covers only this attempt if load is called again.
        this.dataSource.bytesRead = 0L;
        DataSourceInputStream dataSpec = new DataSourceInputStream(this.dataSource, this.dataSpec);
        try {
            dataSpec.open();
            // Taken from the upstream after open() rather than from dataSpec. requireNonNull fails
            // the load if the upstream reports no URI.
            Uri uri = this.dataSource.upstream.getUri();
            Objects.requireNonNull(uri);
            this.result = (T) this.parser.parse(uri, dataSpec);
        } finally {
            // Runs whether parsing succeeds or throws; any error while closing is swallowed, so
            // the parse exception is the one that propagates.
            Util.closeQuietly(dataSpec);
        }
    }
}
