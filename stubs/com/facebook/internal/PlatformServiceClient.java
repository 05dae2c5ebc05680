// Stand-in for the Facebook SDK's PlatformServiceClient.
package com.facebook.internal;

import android.os.Message;

public abstract class PlatformServiceClient {
    public abstract void handleMessage(Message message);
}
