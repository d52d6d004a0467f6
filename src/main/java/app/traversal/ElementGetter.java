/*
 * Shared single-argument function that rejects a null k_2 and returns its e() value.
 */
package app.traversal;

import E8.k_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElementGetter extends Lambda implements Function1 {
    /**
     * The 1 passed to Lambda is the arity, matching Function1.
     */
    public static final ElementGetter INSTANCE = new ElementGetter(1);

    public ElementGetter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        k_2 declarationDescriptor = (k_2) obj;
        Intrinsics.checkNotNullParameter(declarationDescriptor, "it");
        return declarationDescriptor.e();
    }
}
