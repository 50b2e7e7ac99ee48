// Stand-in for the chat SDK's request callback: the outcome of a call to the in-memory services.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
