package stubserver;

/** The stub backend's endpoints for the account screens and the settings screens (issues 24, 12). */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
