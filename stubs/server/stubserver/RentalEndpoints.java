/*
 * Part of the server stand-in (see StubServer): endpoints for rentals: vehicles, availability, rides, feedback.
 */
package stubserver;

final class RentalEndpoints {
    private RentalEndpoints() {
    }

    static void register(StubServer server) {
    }
}
