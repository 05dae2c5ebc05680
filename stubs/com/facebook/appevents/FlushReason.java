// Stand-in for the Facebook SDK's FlushReason.
package com.facebook.appevents;

public enum FlushReason {
    EXPLICIT
}
