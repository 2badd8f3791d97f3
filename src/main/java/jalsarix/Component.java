package jalsarix;

import android.content.Context;

import java.util.Set;

/**
 * A component providing the analytics service.
 */
public interface Component {

    /**
     * @return the {@link AnalyticsService}.
     */
    AnalyticsService getAnalyticsService();

    /**
     * A builder for creating a {@link Component}.
     */
    interface ComponentBuilder {

        /**
         * Sets the values passed on to the request factory.
         *
         * @param values a {@link Set} of strings.
         * @return this builder.
         */
        ComponentBuilder setValues(Set<String> values);

        /**
         * Sets the context to use when creating the {@link Component}.
         *
         * @param context a {@link Context} instance.
         * @return this builder.
         */
        ComponentBuilder setContext(Context context);

        /**
         * Creates a {@link Component} with the configuration specified.
         *
         * @return a new instance of {@link Component}.
         */
        Component build();
    }
}
