package stubserver;

/** The stub backend's endpoints for the picture, phone/video, patient and counseling screens (issues 6-9). */
final class ConsultEndpoints {
    private ConsultEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
