// Stand-in for the Facebook SDK's share model CameraEffectArguments.
package com.facebook.share.model;

import android.os.Parcel;

public class CameraEffectArguments {
    public CameraEffectArguments(Parcel in) {
    }

    private CameraEffectArguments(Builder builder) {
    }

    public static class Builder {
        public Builder readFrom(Parcel in) {
            // The bundle is read and dropped, so build keeps no values.
            in.readBundle(CameraEffectArguments.class.getClassLoader());
            return this;
        }

        public CameraEffectArguments build() {
            return new CameraEffectArguments(this);
        }
    }
}
