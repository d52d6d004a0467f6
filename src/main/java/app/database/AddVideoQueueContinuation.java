package app.database;

import java.util.List;

import g8.d_2;
import i8.c_2;
import i8.e_2;

/**
 * Holds one addVideoQueue call's dao, items, last resumed value and flag bits across a resume.
 */
@e_2(c = "com.ixronor.mkvvideoplayer.core.database.DatabaseDAO$DefaultImpls", f = "DatabaseDAO.kt", l = {163}, m = "addVideoQueue")
public final class AddVideoQueueContinuation extends c_2 {
    public DatabaseDAO dao;
    public List items;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit: from 0 this gives 0x80000000, which is Integer.MIN_VALUE.
        this.stateFlags |= 0x80000000;
        return DatabaseDAO.DefaultImpls.addVideoQueue(null, null, this);
    }

    public AddVideoQueueContinuation() {
        super(null);
        // Never returns normally, because throw null raises NullPointerException.
        throw null;
    }

    public AddVideoQueueContinuation(d_2 continuation) {
        super(continuation);
    }
}
