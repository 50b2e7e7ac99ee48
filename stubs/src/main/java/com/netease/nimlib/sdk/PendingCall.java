// Stand-in for the chat SDK's call futures: the outcome (code 200 with a result, or a failure
// code) is decided when the call is made and is handed to the callback on the main looper, at once
// or, with a latency, as a network reply: from another thread after that many milliseconds. The
// optional commit runs just before a success is delivered; abort() stops both.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class PendingCall<T> implements AbortableFuture<T> {

    private final int code;
    private final T result;
    private final Runnable commit;
    private RequestCallback<T> callback;
    private boolean aborted;

    public PendingCall(int code, T result, Runnable commit) {
        this(code, result, commit, 0);
    }

    public PendingCall(int code, T result, Runnable commit, long latencyMillis) {
        this.code = code;
        this.result = result;
        this.commit = commit;
        Handler main = new Handler(Looper.getMainLooper());
        if (latencyMillis == 0) {
            main.post(this::deliver);
            return;
        }
        new Thread(() -> {
            try {
                Thread.sleep(latencyMillis);
            } catch (InterruptedException e) {
                return;
            }
            main.post(this::deliver);
        }).start();
    }

    private void deliver() {
        if (aborted) {
            return;
        }
        if (code != 200) {
            if (callback != null) {
                callback.onFailed(code);
            }
            return;
        }
        if (commit != null) {
            commit.run();
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void abort() {
        aborted = true;
    }
}
