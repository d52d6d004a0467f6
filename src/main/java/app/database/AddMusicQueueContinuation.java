/*
 * Holds the suspended state of DatabaseDAO.DefaultImpls.addMusicQueue: the DAO, the item list and
 * the resume result, which invokeSuspend hands back to that method.
 */
package app.database;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.core.database.DatabaseDAO$DefaultImpls", f = "DatabaseDAO.kt", l = {153}, m = "addMusicQueue")
public final class AddMusicQueueContinuation extends ContinuationImpl {
    public DatabaseDAO dao;
    public List items;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in bit 31 keeps the lower bits, so stateFlags 1 becomes 0x80000001. The result
        // and this flag are stored before this object is passed back in place of real arguments.
        this.stateFlags |= 0x80000000;
        return DatabaseDAO.DefaultImpls.addMusicQueue(null, null, this);
    }

    public AddMusicQueueContinuation() {
        super(null);
        throw null;
    }

    public AddMusicQueueContinuation(Continuation continuation) {
        super(continuation);
    }
}
