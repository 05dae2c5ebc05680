// Stand-in for the Facebook SDK's share model ShareVideo.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareVideo {
    public ShareVideo(Parcel in) {
    }
}
