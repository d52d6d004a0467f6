/*
 * Switches on kind, and owner and target change type with it. For kind 0, invoke expects a scope
 * and a Boolean, owner is an E8.e_2 and target a LinkedHashSet that collects results. For any
 * other kind, owner is an O8.h_2 whose e field, cast to w8.c_2, judges response.c, and target is a
 * Function2 that receives accepted request and response pairs. Rejected responses raise g2.k_2,
 * and anything thrown in invoke passes through rethrow unchanged.
 */
package app.traversal;

import E8.k_2;

import G5.z_2;

import O8.h_2;

import e9.f_2;

import g2.q_2;
import g2.t_2;

import j9.i_2;
import j9.j_2;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p9.w_2;

// Kind 0 collects matching classes from a scope; any other kind validates an HTTP response.
public final class FunctionAdapter extends Lambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object owner;

    /**
     * The second argument becomes owner and the third target; swapping them breaks the casts in
     * invoke.
     */
    public FunctionAdapter(int i, Object obj,Object obj2) {
        super(2);
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke(Object obj1,Object obj2) {
        try {
            switch (this.kind) {
                case 0:
                    this.collectClasses(
                            (i_2) obj1,
                            ((Boolean) obj2).booleanValue());
                    // The collecting branch returns Unit, since its results go into target.
                    return Unit.INSTANCE;
                default:
                    q_2 request = (q_2) obj1;
                    t_2 response = (t_2) obj2;
                    Intrinsics.checkNotNullParameter(
                            request,
                            "request");
                    Intrinsics.checkNotNullParameter(
                            response,
                            "response");
                    // f decides from response.c alone; the value returned to the caller is
                    // whatever target returns.
                    if (((w8.c_2) ((h_2) this.owner)
                            .e).f(response.c)) {
                        return ((Function2) this.target).invoke(request, response);
                    }
                    int i = response.c;
                    String str = response.d;
                    Intrinsics.checkNotNullParameter(str, "httpMessage");
                    // With c = 404 and d = "Not Found", the message reads "HTTP Exception 404 Not
                    // Found". The exception also carries response.a() and the response itself.
                    throw new g2.k_2(new z_2("HTTP Exception " + i + " " + str), response.a(), response);
            }
        } catch (Throwable thrown) {
            // Checked throwables leave invoke without wrapping, because rethrow throws them
            // itself; the outer throw never completes.
            throw rethrow(thrown);
        }
    }

    // Adds every class of the scope that has a supertype matching the owner; recurses into inner classes when upward is set.
    public void collectClasses(i_2 scope,boolean upward) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The scope's contents are filtered by j9.d_2.n with 2 as the third argument, then treated
        // as k_2 values. Only E8.e_2 entries are examined.
        for (k_2 declarationDescriptor : (Collection<k_2>) j_2.a_2.a(scope, j9.d_2.n, 2)) {
            if (declarationDescriptor instanceof E8.e_2) {
                a9.e_2 ignored = f_2.a;
                for (w_2 supertype : ((E8.e_2) declarationDescriptor).z().a()) {
                    // Each supertype is compared with the owner's a() through f_2.k.
                    if (f_2.k(supertype, ((E8.e_2) this.owner).a())) {
                        ((LinkedHashSet) this.target).add(declarationDescriptor);
                        // One match is enough to add the class; the set also ignores repeated
                        // adds.
                        break;
                    }
                }
                // Recursion runs whether or not this class matched, so nested matches are found
                // under non-matching parents.
                if (upward) {
                    i_2 innerScope = ((E8.e_2) declarationDescriptor).u0();
                    Intrinsics.checkNotNullExpressionValue(innerScope, "descriptor.unsubstitutedInnerClassesScope");
                    collectClasses(innerScope, upward);
                }
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
