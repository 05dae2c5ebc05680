// Stand-in for Google Play services' obfuscated Bundle helper com.google.android.gms.drive.a_2.
package com.google.android.gms.drive;

import android.os.Bundle;

public final class a_2 {
    public static Bundle e(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
