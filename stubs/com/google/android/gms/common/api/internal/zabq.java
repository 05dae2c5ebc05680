// Stand-in for Play services' zabq (minified).
package com.google.android.gms.common.api.internal;

public abstract class zabq {
    public abstract void f();
}
