// Stand-in for the Facebook SDK's share model ShareLinkContent.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareLinkContent {
    public ShareLinkContent(Parcel in) {
    }
}
