/*
 * Part of the server stand-in (see StubServer): endpoints for the in-event screen (MainActivity): status, tracks, answers, suggested points.
 */
package stubserver;

final class MainEndpoints {
    private MainEndpoints() {
    }

    static void register(StubServer server) {
    }
}
