package stubserver;

/** The stub backend's endpoints for the duty situation, patient records and patient management (issues 19, 20). */
final class PatientRecordEndpoints {
    private PatientRecordEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
