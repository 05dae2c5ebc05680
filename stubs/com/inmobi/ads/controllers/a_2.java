// Stand-in for InMobi's minified ads.controllers.a_2 (its ad code is not rebuilt here).
package com.inmobi.ads.controllers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class a_2 {
    public static void a(a_2 controller, Function0 onSuccess, Function1 onFailure) {
    }
}
