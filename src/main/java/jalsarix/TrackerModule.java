/*
 * Supplies the EventSender used as the tracker, taken from the Providers tracker factory through
 * Preconditions.unwrap.
 */
package jalsarix;

import async.EventSender;

import di.Factory;
import di.Preconditions;

public abstract class TrackerModule implements Factory {
    public static EventSender provideTracker() {
        return Preconditions.unwrap(Providers.Companion.trackerFactory());
    }
}
