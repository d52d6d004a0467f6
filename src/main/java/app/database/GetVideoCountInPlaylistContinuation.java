/*
 * Holds the suspended state of DatabaseDAO.DefaultImpls.getVideoCountInPlaylist: the
 * PlaylistCallback in scope and the resume result, which invokeSuspend passes back to that method.
 */
package app.database;

import app.callback.PlaylistCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.core.database.DatabaseDAO$DefaultImpls", f = "DatabaseDAO.kt", l = {392}, m = "getVideoCountInPlaylist")
public final class GetVideoCountInPlaylistContinuation extends ContinuationImpl {
    public PlaylistCallback scope;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 leaves the lower bits intact, so stateFlags 2 becomes 0x80000002. The
        // call below passes null, 0 and null, so only this object carries the saved state back.
        this.stateFlags |= 0x80000000;
        return DatabaseDAO.DefaultImpls.getVideoCountInPlaylist(null, 0, null, this);
    }

    public GetVideoCountInPlaylistContinuation() {
        super(null);
        throw null;
    }

    public GetVideoCountInPlaylistContinuation(Continuation continuation) {
        super(continuation);
    }
}
