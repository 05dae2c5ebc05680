/*
 * Holds one push message record (ids, texts, package data, checksums, type and expiry) and moves
 * it through Android Bundles. getBundle writes the fields under fixed keys, and the Bundle
 * constructor reads the same keys back. Identity rests only on id, which drives equals, hashCode
 * and the keys from getImageKey and getCacheKey, while type decides which cache key is built.
 * isResUpdate and pending never enter a Bundle; the constructors set them false and populate
 * leaves them as they were.
 */
package com.brisato.lib.utils;

import android.os.Bundle;

public final class PushData {
    public static final int[] validTypes = new int[]{1, 2, 3, 4, 5, 6};
    public String belongPackage;

    public String content;
    public long expireTime = 0L;
    public String filePath;
    public String fullContent;
    public boolean hasDisplay = false;
    public long id;
    public long imgId;
    public long bigImgId;
    public boolean isResUpdate = false;
    public String md5File;
    public String md5Img;
    public String md5ImgBig;
    public boolean pending = false;
    public String packageName;
    public int type = 0;
    public String title;
    public String url;
    public int version;

    public PushData() {
    }

    /**
     * Joins unit.bigImgPath, bigImgId and ".png" with no separator, so path "/cache/" and id 7
     * give "/cache/7.png". A null path becomes the text "null".
     */
    public final String getImageFileName(PushPkgUnit unit) {
        StringBuilder builder = (new StringBuilder(String.valueOf(unit.bigImgPath))).append(this.bigImgId).append(".png");
        return builder.toString();
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("PushData [id=").append(this.getId()).append(", title=")
                .append(this.title).append(", content=").append(this.content).append(", url=")
                .append(this.url).append(", filepath=").append(this.filePath).append(", packageName=")
                .append(this.packageName).append(", fullContent=").append(this.fullContent)
                .append(", md5Img=").append(this.md5Img).append(", md5ImgBig=")
                .append(this.md5ImgBig).append(", md5File=").append(this.md5File)
                .append(", version=").append(this.version).append(", imgId=").append(this.imgId)
                .append(", bigimgId=").append(this.bigImgId).append(", type=").append(this.type)
                .append(", isResUpdate=").append(this.isResUpdate).append(", expireTime=")
                .append(this.expireTime).append(", belongPkg=");
        return builder.append(this.belongPackage).append("]").toString();
    }

    /**
     * Sets every field except filePath, which stays null.
     */
    public PushData(long id, int type, long imgId, long bigImgId, String title,
                    String content, String url, String packageName, int version,
                    String fullContent, String md5Img, String md5ImgBig, String md5File,
                    long expireTime, String belongPackage) {
        this.isResUpdate = false;
        this.hasDisplay = false;
        this.pending = false;
        this.id = id;
        this.type = type;
        this.imgId = imgId;
        this.title = title;
        this.content = content;
        this.url = url;
        this.packageName = packageName;
        this.version = version;
        this.bigImgId = bigImgId;
        this.fullContent = fullContent;
        this.md5File = md5File;
        this.md5Img = md5Img;
        this.md5ImgBig = md5ImgBig;
        this.expireTime = expireTime;
        this.belongPackage = belongPackage;
    }

    /**
     * Reads the keys getBundle writes; a missing key yields 0, false or null. isResUpdate and
     * pending always start false, since the bundle never carries them.
     */
    public PushData(Bundle bundle) {
        this.type = 0;
        this.expireTime = 0L;
        this.isResUpdate = false;
        this.hasDisplay = false;
        this.pending = false;
        this.id = bundle.getLong("id");
        this.title = bundle.getString("title");
        this.content = bundle.getString("content");
        this.url = bundle.getString("url");
        this.filePath = bundle.getString("filepath");
        this.packageName = bundle.getString("packageName");
        this.version = bundle.getInt("version");
        this.imgId = bundle.getLong("imgId");
        this.type = bundle.getInt("type");
        this.bigImgId = bundle.getLong("bigimgId");
        this.fullContent = bundle.getString("fullcontent");
        this.md5File = bundle.getString("md5file");
        this.md5Img = bundle.getString("md5img");
        this.md5ImgBig = bundle.getString("md5imgbig");
        this.hasDisplay = bundle.getBoolean("hasDisplay");
        this.expireTime = bundle.getLong("extime");
        this.belongPackage = bundle.getString("belongPkg");
    }

    /**
     * Copies every field getBundle would carry, so isResUpdate and pending are reset to false
     * rather than copied.
     */
    public PushData(PushData pushData) {
        this.type = 0;
        this.expireTime = 0L;
        this.isResUpdate = false;
        this.hasDisplay = false;
        this.pending = false;
        this.id = pushData.id;
        this.title = pushData.title;
        this.content = pushData.content;
        this.url = pushData.url;
        this.filePath = pushData.filePath;
        this.imgId = pushData.imgId;
        this.type = pushData.type;
        this.packageName = pushData.packageName;
        this.version = pushData.version;
        this.bigImgId = pushData.bigImgId;
        this.fullContent = pushData.fullContent;
        this.md5File = pushData.md5File;
        this.md5Img = pushData.md5Img;
        this.md5ImgBig = pushData.md5ImgBig;
        this.hasDisplay = pushData.hasDisplay;
        this.expireTime = pushData.expireTime;
        this.belongPackage = pushData.belongPackage;
    }

    /**
     * The two keys differ only by prefix: id 42 gives "bigimg:42" or "img:42".
     */
    public final String getImageKey(boolean isBigImage) {
        StringBuilder stringBuilder = isBigImage ? new StringBuilder("bigimg:") : new StringBuilder("img:");
        return stringBuilder.append(this.id).toString();
    }

    /**
     * Replaces the content fields in place but leaves id, filePath, hasDisplay, isResUpdate and
     * pending untouched, so equality and cache keys based on id stay the same.
     */
    public final void populate(int type, long imgId, long bigImgId, String title, String content, String url,
                               String packageName, int version, String fullContent, String md5Img, String md5ImgBig, String md5File,
                               long expireTime, String belongPackage) {
        this.type = type;
        this.imgId = imgId;
        this.title = title;
        this.content = content;
        this.url = url;
        this.packageName = packageName;
        this.version = version;
        this.bigImgId = bigImgId;
        this.fullContent = fullContent;
        this.md5Img = md5Img;
        this.md5ImgBig = md5ImgBig;
        this.md5File = md5File;
        this.expireTime = expireTime;
        this.belongPackage = belongPackage;
    }

    /**
     * Types 4 and 5 share the single key "update". Types 2 and 3 get "download:" plus the id, for
     * example "download:42". Any other type, including the default 0, uses the bare id, "42".
     */
    public final String getCacheKey() {
        int type = this.type;
        if (type != 5 && type != 4) {
            StringBuilder builder;
            if (type != 2 && type != 3) {
                long id = this.getId();
                builder = new StringBuilder(String.valueOf(id));
            } else {
                builder = (new StringBuilder("download:")).append(this.getId());
            }

            return builder.toString();
        } else {
            return "update";
        }
    }

    /**
     * Two records are equal when they are the same class with the same id, whatever their other
     * fields hold; hashCode agrees by hashing only id.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj == null) {
                result = false;
            } else if (this.getClass() != obj.getClass()) {
                result = false;
            } else {
                long ownId = this.getId();
                long otherId = ((PushData) obj).getId();
                if (ownId != otherId) {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * Puts the same keys the Bundle constructor reads, including the short names "extime",
     * "bigimgId" and "belongPkg". A key changed here must change there too.
     */
    public final Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("id", this.getId());
        bundle.putString("title", this.title);
        bundle.putString("content", this.content);
        bundle.putString("url", this.url);
        bundle.putString("filepath", this.filePath);
        bundle.putString("packageName", this.packageName);
        bundle.putInt("version", this.version);
        bundle.putLong("imgId", this.imgId);
        bundle.putInt("type", this.type);
        bundle.putLong("bigimgId", this.bigImgId);
        bundle.putString("fullcontent", this.fullContent);
        bundle.putString("md5img", this.md5Img);
        bundle.putString("md5imgbig", this.md5ImgBig);
        bundle.putString("md5file", this.md5File);
        bundle.putBoolean("hasDisplay", this.hasDisplay);
        bundle.putLong("extime", this.expireTime);
        bundle.putString("belongPkg", this.belongPackage);
        return bundle;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        long id = this.getId();
        // Folds the high 32 bits into the low ones, then adds 31: id 5 gives 5 ^ 0 + 31 = 36.
        return (int) (id ^ id >>> 32) + 31;
    }
}
