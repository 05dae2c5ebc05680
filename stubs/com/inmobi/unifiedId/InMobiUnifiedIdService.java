// Stand-in for the InMobi SDK's InMobiUnifiedIdService (its minified internal static).
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a() {
    }
}
