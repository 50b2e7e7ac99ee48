package stubserver;

/** The stub backend's endpoints for the start, login, home and work menu (issues 3, 4). */
final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
