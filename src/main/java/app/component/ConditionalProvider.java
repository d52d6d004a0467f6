/*
 * Supplies a MetricsCollector only when a flag allows it: get() reads the FlagProvider as a
 * Boolean and the QueryBuilder as collector config, then returns a new collector or null.
 */
package app.component;

import configuration.FlagProvider;
import configuration.QueryBuilder;

import inject.Provider;

import metrics.MetricsCollector;

public final class ConditionalProvider implements Provider {
    public final FlagProvider flagProvider;

    public final QueryBuilder valueProvider;

    public ConditionalProvider(FlagProvider flagProvider, QueryBuilder valueProvider) {
        this.flagProvider = flagProvider;
        this.valueProvider = valueProvider;
    }

    @Override
    public final Object get() {
        // Unboxing throws NullPointerException if the flag provider returns null.
        final boolean collect = (Boolean) this.flagProvider.get();
        final MetricsCollector.Config scrubTrait = (MetricsCollector.Config) this.valueProvider.get();
        if (collect) {
            return new MetricsCollector(scrubTrait);
        }
        return null;
    }
}
