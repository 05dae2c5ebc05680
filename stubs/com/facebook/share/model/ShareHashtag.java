// Stand-in for the Facebook SDK's share model ShareHashtag.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareHashtag {
    public ShareHashtag(Parcel in) {
    }
}
