// Stand-in for the Facebook SDK's share model ShareMessengerOpenGraphMusicTemplateContent.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareMessengerOpenGraphMusicTemplateContent {
    public ShareMessengerOpenGraphMusicTemplateContent(Parcel in) {
    }
}
