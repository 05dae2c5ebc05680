// Stand-in for the Facebook SDK's share model AppGroupCreationContent.
package com.facebook.share.model;

import android.os.Parcel;

public class AppGroupCreationContent {
    public AppGroupCreationContent(Parcel in) {
    }
}
