package stubserver;

/** The stub backend's endpoints for group management and group info (issues 22, 23). */
final class GroupEndpoints {
    private GroupEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
