// Stand-in for the Facebook SDK's share model ShareMessengerMediaTemplateContent.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareMessengerMediaTemplateContent {
    public ShareMessengerMediaTemplateContent(Parcel in) {
    }
}
