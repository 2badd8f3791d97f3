/*
 * Part of the server stand-in (see StubServer): endpoints for the event front page (AppStartActivity): events, search, languages, companions, ticket check, anonymous users.
 */
package stubserver;

final class EventEndpoints {
    private EventEndpoints() {
    }

    static void register(StubServer server) {
    }
}
