/*
 * Wraps one provider's result in one of two types chosen by selector: 0 builds a HistogramReporter
 * from a CpuUsageHistogramReporter, any other value a DecorationBinder from a BorderBinder.
 */
package app.component;

import binders.BorderBinder;
import binders.DecorationBinder;

import cpu.CpuUsageHistogramReporter;

import inject.Provider;

import metrics.HistogramReporter;

public final class SwitchingProvider implements Provider {
    public final int selector;

    public final Provider provider;

    public SwitchingProvider(Provider provider, int selector) {
        this.selector = selector;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
        case 0:
            return new HistogramReporter((CpuUsageHistogramReporter) this.provider.get());
        // Every selector other than 0, such as the 1 used for decorations, falls here.
        default:
            return new DecorationBinder((BorderBinder) this.provider.get());
        }
    }
}
