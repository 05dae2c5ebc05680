// Stand-in for the Facebook SDK's DeviceAuthDialog (minified: p polls for the login).
package com.facebook.login;

public final class DeviceAuthDialog {
    public void p() {
    }
}
