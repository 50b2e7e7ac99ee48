package stubserver;

/** The stub backend's endpoints for duty tasks, the department workstation, doctor binding and doctor duty (issues 16-18). */
final class DutyEndpoints {
    private DutyEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
