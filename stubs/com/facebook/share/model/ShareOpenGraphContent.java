// Stand-in for the Facebook SDK's share model ShareOpenGraphContent.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareOpenGraphContent {
    public ShareOpenGraphContent(Parcel in) {
    }
}
