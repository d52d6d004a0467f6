/*
 * Subtracts by adding the negated amount through a; Long.MIN_VALUE is added as Long.MAX_VALUE,
 * then 1, because negating it overflows.
 */
package app.time;

import ia.d_2;
import ia.k_2;

public abstract class AbstractAmountTemporal extends AbstractTemporalAccessor implements d_2 {
    @Override
    public d_2 b(long amount, k_2 unit) {
        return amount == Long.MIN_VALUE ? a(Long.MAX_VALUE, unit).a(1L, unit) : a(-amount, unit);
    }
}
