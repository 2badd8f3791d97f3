/*
 * Builds the analytics component. A builder collects a Context and a set of strings, and build
 * checks that both were set before it creates the component. The component wires a JalsaRix from
 * two parts: a tracker made from the request config and the event sender, and a
 * PaymentAnalyticsRequestFactory given the context, a context provider and the strings. setContext
 * and setValues must both be called, in either order, before build.
 */
package jalsarix;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import di.Preconditions;

import functions.ContextProvider;

import analytics.TrackerImpl;

import java.util.Set;

public abstract class JalsaRixComponent {

    public static Component.ComponentBuilder builder() {
        return new ComponentBuilderImpl();
    }

    private static final class ComponentBuilderImpl implements Component.ComponentBuilder {
        private Context context;

        private Set<String> values;

        @Override
        public ComponentBuilderImpl setContext(Context context) {
            // The argument is checked for null when it is set; build checks separately that each
            // setter was called.
            this.context = Preconditions.checkNonNull(context);
            return this;
        }

        @Override
        public ComponentBuilderImpl setValues(Set<String> values) {
            this.values = Preconditions.checkNonNull(values);
            return this;
        }

        @Override
        public Component build() {
            Preconditions.checkRequired(context, Context.class);
            Preconditions.checkRequired(values, Set.class);
            return new ComponentImpl(context, values);
        }
    }

    /**
     * Nothing is cached here. Every getAnalyticsService call builds a new JalsaRix with
     * its own tracker, request factory and context provider.
     */
    private static final class ComponentImpl implements Component {
        private final Set<String> values;

        private final Context context;

        private final ComponentImpl self = this;

        private ComponentImpl(Context context, Set<String> values) {
            this.context = context;
            this.values = values;
        }

        private ContextProvider createContextProvider() {
            return ContextModule.provideContextProvider(context);
        }

        private TrackerImpl createTracker() {
            // The tracker uses neither the context nor the values; only the request factory uses
            // them.
            return new TrackerImpl(RequestModule.provideConfig(), TrackerModule.provideTracker());
        }

        private PaymentAnalyticsRequestFactory createRequestFactory() {
            // Each request factory gets its own newly created context provider.
            return new PaymentAnalyticsRequestFactory(context, createContextProvider(), values);
        }

        private JalsaRix createAnalytics() {
            return new JalsaRix(createTracker(), createRequestFactory());
        }

        @Override
        public AnalyticsService getAnalyticsService() {
            return createAnalytics();
        }
    }
}
