// Stand-in for the Facebook SDK's share model ShareMessengerURLActionButton.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareMessengerURLActionButton {
    public ShareMessengerURLActionButton(Parcel in) {
    }
}
