// Stand-in for the Facebook SDK's share model SharePhotoContent.
package com.facebook.share.model;

import android.os.Parcel;

public class SharePhotoContent {
    public SharePhotoContent(Parcel in) {
    }
}
