/*
 * Produces a JalsaRix from a Tracker provider and a RequestFactory provider; the static
 * newInstance serves callers that already hold both values.
 */
package jalsarix;

import analytics.RequestFactory;
import analytics.Tracker;

import di.Factory;

import inject.Provider;

/**
 * Both providers are queried on every get(), so each JalsaRix gets whatever they yield at
 * that moment.
 */
public final class ProviderFactory implements Factory {
    private final Provider<Tracker> firstProvider;

    private final Provider<RequestFactory> secondProvider;

    public ProviderFactory(Provider<Tracker> firstProvider, Provider<RequestFactory> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProviderFactory create(Provider<Tracker> firstProvider,
                                                                                          Provider<RequestFactory> secondProvider) {
        return new ProviderFactory(firstProvider, secondProvider);
    }

    @Override
    public JalsaRix get() {
        // Java evaluates arguments left to right, so the tracker provider is queried before the
        // request factory provider.
        return newInstance(firstProvider.get(), secondProvider.get());
    }

    public static JalsaRix newInstance(Tracker firstValue, RequestFactory secondValue) {
        return new JalsaRix(firstValue, secondValue);
    }
}
