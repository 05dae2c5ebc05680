// Stand-in for the Facebook SDK's share model ShareOpenGraphObject.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareOpenGraphObject {
    public ShareOpenGraphObject(Parcel in) {
    }
}
