/*
 * Records in holder.c the first visited E8.b_2 that satisfies the predicate. c returns true only
 * while holder.c is null, and a() returns whatever holder.c holds.
 */
package app.traversal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import q8.A_2;

public final class FirstMatchFinder extends x9.b_2.a_2 {
    public final A_2 holder;
    public final Lambda predicate;

    public FirstMatchFinder(A_2 holder, Function1 function) {
        this.holder = holder;
        this.predicate = (Lambda) function;
    }

    @Override
    public final Object a() {
        return this.holder.c;
    }

    @Override
    public final void b(Object obj) {
        E8.b_2 callableDescriptor = (E8.b_2) obj;
        Intrinsics.checkNotNullParameter(callableDescriptor, "current");
        A_2 ref = this.holder;
        // Checking ref.c first keeps the earliest match and skips the predicate call once a match
        // is stored.
        if (ref.c == null && (Boolean) ((Function1) predicate).invoke(callableDescriptor)) {
            ref.c = callableDescriptor;
        }
    }

    @Override
    public final boolean c(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "current");
        return holder.c == null;
    }
}
