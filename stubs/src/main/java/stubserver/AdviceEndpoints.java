package stubserver;

/** The stub backend's endpoints for the medical-advice screens, user guides and chat action (part D). */
final class AdviceEndpoints {
    private AdviceEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
