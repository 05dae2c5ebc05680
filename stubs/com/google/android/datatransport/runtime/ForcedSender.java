// Stand-in for datatransport's ForcedSender: no backend is reached, the send is only logged.
package com.google.android.datatransport.runtime;

import android.util.Log;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;

public final class ForcedSender {
    public static void sendBlocking(Transport<?> transport, Priority priority) {
        Log.d("ForcedSender", "Not sending " + transport + " at " + priority + ": no backend");
    }
}
