// Stand-in for the Facebook SDK's share model CameraEffectTextures.
package com.facebook.share.model;

import android.os.Parcel;

public class CameraEffectTextures {
    public CameraEffectTextures(Parcel in) {
    }

    private CameraEffectTextures(Builder builder) {
    }

    public static class Builder {
        public Builder readFrom(Parcel in) {
            // The bundle is read and dropped, so build keeps no values.
            in.readBundle(CameraEffectTextures.class.getClassLoader());
            return this;
        }

        public CameraEffectTextures build() {
            return new CameraEffectTextures(this);
        }
    }
}
