/*
 * Supplies a ContextProvider for a given Context by passing the result of the Providers factory
 * through Preconditions.unwrap.
 */
package jalsarix;

import android.content.Context;

import functions.ContextProvider;

import di.Factory;
import di.Preconditions;

public abstract class ContextModule implements Factory {
    public static ContextProvider provideContextProvider(Context context) {
        return Preconditions.unwrap(Providers.Companion.contextProviderFactory(context));
    }
}
