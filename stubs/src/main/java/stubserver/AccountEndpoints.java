package stubserver;

/** The stub backend's endpoints for the start, login, home menu and account screens (part A). */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
