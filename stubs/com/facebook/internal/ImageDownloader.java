// Stand-in for the Facebook SDK's ImageDownloader (no images are downloaded here).
package com.facebook.internal;

public final class ImageDownloader {
    public static final class RequestKey {
    }

    public static void download(RequestKey key) {
    }
}
