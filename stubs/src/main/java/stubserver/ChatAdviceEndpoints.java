package stubserver;

/** The stub backend's endpoints for the chat, medical advice and user guides (issues 5, 21, 15). */
final class ChatAdviceEndpoints {
    private ChatAdviceEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
