// Stand-in for the Facebook SDK's share model ShareOpenGraphAction.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareOpenGraphAction {
    public ShareOpenGraphAction(Parcel in) {
    }
}
