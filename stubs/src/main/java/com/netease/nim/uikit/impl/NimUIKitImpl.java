// Stand-in for the chat UI kit's settings: the backgrounds of received (left, light grey) and sent
// (right, blue) message bubbles.
package com.netease.nim.uikit.impl;

public class NimUIKitImpl {

    private static final Options options = new Options();

    public static Options getOptions() {
        return options;
    }

    public static class Options {
        public int messageLeftBackground = android.R.color.darker_gray;
        public int messageRightBackground = android.R.color.holo_blue_dark;
    }
}
