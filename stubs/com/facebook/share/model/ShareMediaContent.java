// Stand-in for the Facebook SDK's share model ShareMediaContent.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareMediaContent {
    public ShareMediaContent(Parcel in) {
    }
}
