package stubserver;

/** The stub backend's endpoints for the group-management screens (part E). */
final class GroupEndpoints {
    private GroupEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
