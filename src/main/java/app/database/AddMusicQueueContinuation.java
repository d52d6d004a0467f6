package app.database;

import java.util.List;

import g8.d_2;
import i8.c_2;
import i8.e_2;

/**
 * Holds one addMusicQueue call's dao, items, last resumed value and flag bits across a resume.
 */
@e_2(c = "com.ixronor.mkvvideoplayer.core.database.DatabaseDAO$DefaultImpls", f = "DatabaseDAO.kt", l = {153}, m = "addMusicQueue")
public final class AddMusicQueueContinuation extends c_2 {
    public DatabaseDAO dao;
    public List items;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit: from 0 this gives 0x80000000, which is Integer.MIN_VALUE.
        this.stateFlags |= 0x80000000;
        return DatabaseDAO.DefaultImpls.addMusicQueue(null, null, this);
    }

    public AddMusicQueueContinuation() {
        super(null);
        // Never returns normally, because throw null raises NullPointerException.
        throw null;
    }

    public AddMusicQueueContinuation(d_2 continuation) {
        super(continuation);
    }
}
