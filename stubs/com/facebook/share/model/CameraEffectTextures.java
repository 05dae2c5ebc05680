// Stand-in for the Facebook SDK's share model CameraEffectTextures: a Bundle read from the parcel.
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;

public class CameraEffectTextures {
    public final Bundle params;

    public CameraEffectTextures(Parcel in) {
        params = in.readBundle(getClass().getClassLoader());
    }

    private CameraEffectTextures(Builder builder) {
        params = builder.params;
    }

    public static class Builder {
        private Bundle params = new Bundle();

        public Builder readFrom(Parcel in) {
            Bundle read = in.readBundle(CameraEffectTextures.class.getClassLoader());
            if (read != null) {
                params.putAll(read);
            }
            return this;
        }

        public CameraEffectTextures build() {
            return new CameraEffectTextures(this);
        }
    }
}
