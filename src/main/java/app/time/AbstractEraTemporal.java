/*
 * Gives an era value temporal access: ERA is the only supported ia.a_2 field, and its value is the
 * c field of this instance cast to q_2, so subclasses must also be q_2. Other ia.a_2 fields throw
 * l_2, and any other field delegates to its own getFrom or isSupportedBy. Query i_2.c yields ERAS,
 * six other queries yield null, and adjustInto writes the era into the given temporal.
 */
package app.time;

import fa.i_2;
import fa.q_2;

import ia.d_2;
import ia.h_2;
import ia.j_2;
import ia.l_2;

public abstract class AbstractEraTemporal extends AbstractTemporalAccessor implements i_2 {
    @Override
    public final int get(h_2 field) {
        // ERA skips the range check and returns c directly.
        return field == ia.a_2.ERA ? ((q_2)this).c : range(field).a(getLong(field), field);
    }

    @Override
    public final long getLong(h_2 field) {
        if (field == ia.a_2.ERA) {
            return ((q_2)this).c;
        }
        if (field instanceof ia.a_2) {
            throw new l_2(F2.c_2.e("Unsupported field: ", field));
        }
        return field.getFrom(this);
    }

    @Override
    public final boolean isSupported(h_2 field) {
        if (field instanceof ia.a_2) {
            return field == ia.a_2.ERA;
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public final <R> R query(j_2<R> query) {
        if (query == ia.i_2.c) {
            return (R) ia.b_2.ERAS;
        }
        if (query == ia.i_2.b || query == ia.i_2.d || query == ia.i_2.a || query == ia.i_2.e || query == ia.i_2.f || query == ia.i_2.g) {
            return null;
        }
        return query.a(this);
    }

    @Override
    public final d_2 adjustInto(d_2 temporal) {
        return temporal.c(((q_2)this).c, ia.a_2.ERA);
    }
}
