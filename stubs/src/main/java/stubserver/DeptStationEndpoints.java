package stubserver;

/** The stub backend's endpoints for the department workstation screens (part C). */
final class DeptStationEndpoints {
    private DeptStationEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
