// Stand-in for the Facebook SDK's share model ShareCameraEffectContent.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareCameraEffectContent {
    public String effectId;
    public CameraEffectArguments arguments;
    public CameraEffectTextures textures;

    public ShareCameraEffectContent(Parcel in) {
    }
}
