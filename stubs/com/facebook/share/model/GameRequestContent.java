// Stand-in for the Facebook SDK's share model GameRequestContent.
package com.facebook.share.model;

import android.os.Parcel;

public class GameRequestContent {
    public GameRequestContent(Parcel in) {
    }
}
