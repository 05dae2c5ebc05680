// Stand-in for loopj android-async-http's BaseJsonHttpResponseHandler (its base is a stand-in too).
package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;

public abstract class BaseJsonHttpResponseHandler<T> extends AsyncHttpResponseHandler {
    public abstract void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, T errorResponse);
}
