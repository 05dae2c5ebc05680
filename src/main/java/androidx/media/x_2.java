/*
 * Holds one string and one bundle in final fields set at construction.
 */
package androidx.media;

import android.os.Bundle;

public final class x_2 {
    public final String a;
    public final Bundle b;

    public x_2(String str, Bundle bundle) {
        this.a = str;
        this.b = bundle;
    }
}
