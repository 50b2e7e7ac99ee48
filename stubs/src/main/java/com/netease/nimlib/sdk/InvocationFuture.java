// Stand-in for the chat SDK's pending call: the callback set here receives the call's outcome.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
