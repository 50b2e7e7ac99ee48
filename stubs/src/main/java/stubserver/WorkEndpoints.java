package stubserver;

/** The stub backend's endpoints for the work-menu screens (part B). */
final class WorkEndpoints {
    private WorkEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
