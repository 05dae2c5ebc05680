// Stand-in for loopj android-async-http's AsyncHttpResponseHandler (the library is not in the build: the code calls its protected handleMessage); no requests are made here.
package com.loopj.android.http;

import android.os.Message;

public abstract class AsyncHttpResponseHandler {
    /**
     * Drops the message; the library dispatches it to the response callbacks.
     */
    public void handleMessage(Message message) {
    }
}
