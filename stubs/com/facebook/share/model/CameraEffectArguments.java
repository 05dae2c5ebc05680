// Stand-in for the Facebook SDK's share model CameraEffectArguments: a Bundle read from the parcel.
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;

public class CameraEffectArguments {
    public final Bundle params;

    public CameraEffectArguments(Parcel in) {
        params = in.readBundle(getClass().getClassLoader());
    }

    private CameraEffectArguments(Builder builder) {
        params = builder.params;
    }

    public static class Builder {
        private Bundle params = new Bundle();

        public Builder readFrom(Parcel in) {
            Bundle read = in.readBundle(CameraEffectArguments.class.getClassLoader());
            if (read != null) {
                params.putAll(read);
            }
            return this;
        }

        public CameraEffectArguments build() {
            return new CameraEffectArguments(this);
        }
    }
}
