/*
 * Base accessor: get reads getLong and validates the value through range. For ia.a_2 fields, range
 * returns their fixed range only when isSupported holds and otherwise throws l_2. Any other field
 * refines its own range, and queries a, b and c yield null.
 */
package app.time;

import ia.e_2;
import ia.h_2;
import ia.i_2;
import ia.j_2;
import ia.l_2;
import ia.m_2;

public abstract class AbstractTemporalAccessor implements e_2 {
    @Override
    public int get(h_2 field) {
        return range(field).a(getLong(field), field);
    }

    @Override
    public <R> R query(j_2<R> query) {
        if (query == i_2.a || query == i_2.b || query == i_2.c) {
            return null;
        }
        return query.a(this);
    }

    @Override
    public m_2 range(h_2 field) {
        if (field instanceof ia.a_2) {
            if (isSupported(field)) {
                return field.range();
            }
            throw new l_2(F2.c_2.e("Unsupported field: ", field));
        }
        return field.rangeRefinedBy(this);
    }
}
