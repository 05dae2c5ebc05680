// Stand-in for the Facebook SDK's share model AppInviteContent.
package com.facebook.share.model;

import android.os.Parcel;

public class AppInviteContent {
    public AppInviteContent(Parcel in) {
    }
}
