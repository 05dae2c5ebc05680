// Stand-in for InMobi's minified ads.controllers.e_2 (its ad code is not rebuilt here).
package com.inmobi.ads.controllers;

import com.inmobi.ads.InMobiAdRequestStatus;

public class e_2 {
    public static void r(a_2 controller, e_2 e2, InMobiAdRequestStatus status) {
    }
}
