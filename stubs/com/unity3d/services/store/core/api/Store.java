// Stand-in for Unity Ads' store API Store.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer operationId, String result) {
    }
}
