// Stand-in for emoji2's FontRequestEmojiCompatConfig (getMetadataRepoLoader is protected in the published library; no font provider here).
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public FontRequestEmojiCompatConfig(EmojiCompat.MetadataRepoLoader metadataLoader) {
        super(metadataLoader);
    }

    /**
     * Ignores the executor; the library keeps it for loading.
     */
    public FontRequestEmojiCompatConfig setLoadingExecutor(Executor executor) {
        return this;
    }
}
