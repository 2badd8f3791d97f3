/*
 * Part of the server stand-in (see StubServer): endpoints for points, offers, favourites, results.
 */
package stubserver;

final class PointEndpoints {
    private PointEndpoints() {
    }

    static void register(StubServer server) {
    }
}
