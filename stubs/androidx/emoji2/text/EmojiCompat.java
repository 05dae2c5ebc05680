// Stand-in for emoji2's EmojiCompat (getMetadataRepoLoader is protected in the published library; no font provider here).
package androidx.emoji2.text;

public class EmojiCompat {
    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onFailed(Throwable throwable);
    }

    public interface MetadataRepoLoader {
        void load(MetadataRepoLoaderCallback callback);
    }

    public abstract static class Config {
        private final MetadataRepoLoader metadataLoader;

        protected Config(MetadataRepoLoader metadataLoader) {
            this.metadataLoader = metadataLoader;
        }

        public final MetadataRepoLoader getMetadataRepoLoader() {
            return metadataLoader;
        }
    }
}
