/*
 * Part of the server stand-in (see StubServer): endpoints for login and registration: users, classes, avatars, passwords.
 */
package stubserver;

final class LoginEndpoints {
    private LoginEndpoints() {
    }

    static void register(StubServer server) {
    }
}
