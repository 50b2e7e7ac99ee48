package stubserver;

/** The stub backend's endpoints for the surgery, prescription, nurse and in-person screens (issues 10, 11, 13, 14). */
final class ServiceEndpoints {
    private ServiceEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
