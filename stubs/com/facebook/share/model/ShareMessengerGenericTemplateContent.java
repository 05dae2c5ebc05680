// Stand-in for the Facebook SDK's share model ShareMessengerGenericTemplateContent.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareMessengerGenericTemplateContent {
    public ShareMessengerGenericTemplateContent(Parcel in) {
    }
}
