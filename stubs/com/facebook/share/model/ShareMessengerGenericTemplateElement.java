// Stand-in for the Facebook SDK's share model ShareMessengerGenericTemplateElement.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareMessengerGenericTemplateElement {
    public ShareMessengerGenericTemplateElement(Parcel in) {
    }
}
