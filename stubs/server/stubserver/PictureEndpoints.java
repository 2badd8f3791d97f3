/*
 * Part of the server stand-in (see StubServer): endpoints for camera filters, pictures and the gallery.
 */
package stubserver;

final class PictureEndpoints {
    private PictureEndpoints() {
    }

    static void register(StubServer server) {
    }
}
