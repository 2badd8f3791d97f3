/*
 * Part of the server stand-in (see StubServer): endpoints for tickets and payments.
 */
package stubserver;

final class TicketEndpoints {
    private TicketEndpoints() {
    }

    static void register(StubServer server) {
    }
}
