// Stand-in for the Facebook SDK's share model ShareVideoContent.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareVideoContent {
    public ShareVideoContent(Parcel in) {
    }
}
