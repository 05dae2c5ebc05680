// Stand-in for the Facebook SDK's share model ShareStoryContent.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareStoryContent {
    public ShareStoryContent(Parcel in) {
    }
}
