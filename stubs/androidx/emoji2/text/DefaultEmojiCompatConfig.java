// Stand-in for emoji2's DefaultEmojiCompatConfig (getMetadataRepoLoader is protected in the published library; no font provider here).
package androidx.emoji2.text;

import android.content.Context;

public final class DefaultEmojiCompatConfig {
    /** No font provider is installed here, so there is no config. */
    public static FontRequestEmojiCompatConfig create(Context context) {
        return null;
    }
}
