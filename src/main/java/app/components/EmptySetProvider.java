/*
 * Supplies Collections.emptySet() on each get call, through the raw Provider interface.
 */
package app.components;

import java.util.Collections;

import providers.Provider;

/**
 * Provides an empty set.
 */
public final class EmptySetProvider implements Provider {
    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
