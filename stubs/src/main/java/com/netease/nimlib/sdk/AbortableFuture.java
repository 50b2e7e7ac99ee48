// Stand-in for the chat SDK's pending call that can be given up: after abort() the callback is
// not called and the call has no effect.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {

    void abort();
}
