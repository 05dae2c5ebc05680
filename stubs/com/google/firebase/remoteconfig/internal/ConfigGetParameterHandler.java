// Stand-in for Remote Config's internal ConfigGetParameterHandler.
package com.google.firebase.remoteconfig.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ConfigGetParameterHandler {
    public static final Charset FRC_BYTE_ARRAY_ENCODING = StandardCharsets.UTF_8;
}
