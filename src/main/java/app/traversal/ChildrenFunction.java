/*
 * Returns the child collection of an E8.b_2 node for traversal. When upward is set, it first steps
 * to the node's a() value. A null node or collection yields r_2.c instead.
 */
package app.traversal;

import d8.r_2;

import java.util.Collection;

public final class ChildrenFunction<N> implements x9.b_2.b_3<N> {
    public final boolean upward;


    public ChildrenFunction(boolean bl) {
        this.upward = bl;
    }


    @Override
    public final Iterable b(Object obj) {
        Collection collection;
        E8.b_2 object = (E8.b_2) obj;
        E8.b_2 callableDescriptor = (upward) ? (object != null ? object.a() : null) : object;
        if (callableDescriptor == null || (collection = callableDescriptor.l()) == null) {
            return r_2.c;
        }
        return collection;
    }



}
