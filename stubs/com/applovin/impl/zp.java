// Stand-in for the AppLovin SDK's internal class zp (minified name).
package com.applovin.impl;

public class zp {
    public static void c() {
    }
}
