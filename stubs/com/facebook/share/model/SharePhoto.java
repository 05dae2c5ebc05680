// Stand-in for the Facebook SDK's share model SharePhoto.
package com.facebook.share.model;

import android.os.Parcel;

public class SharePhoto {
    public SharePhoto(Parcel in) {
    }
}
