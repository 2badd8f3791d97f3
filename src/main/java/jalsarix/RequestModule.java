/*
 * Supplies the Config from the Providers config factory, passed through Preconditions.unwrap.
 */
package jalsarix;

import config.Config;

import di.Factory;
import di.Preconditions;

public abstract class RequestModule implements Factory {
    public static Config provideConfig() {
        return Preconditions.unwrap(Providers.Companion.configFactory());
    }
}
