// Stand-in for Google Mobile Ads' bundled Guava TimeoutFuture.TimeoutFutureException (minified).
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeoutException;

public final class r9 extends TimeoutException {
    public r9(String message, int kind) {
        super(message);
    }
}
