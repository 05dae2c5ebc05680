package interstitial;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.zenrilix.finders.sweepers.advertising.AdManager;

import java.util.concurrent.TimeUnit;

/**
 * The interstitial's listener: a failed load is retried after a growing delay; a hidden or failed
 * ad tells the game it closed and the next one loads.
 */
public final class InterstitialAdListener implements MaxAdListener {
    /** @param kind the listener kind the game builds it with (10); this class has only the one */
    public InterstitialAdListener(int kind) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Reset so the next failure streak starts again at 2 seconds.
        AdManager.interstitialRetryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdManager.interstitialRetryAttempt++;
        // 2^attempt seconds, capped at 2^6: attempt 1 waits 2 s, attempt 3 waits 8 s, attempt 6
        // and later 64 s.
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, AdManager.interstitialRetryAttempt)));
        // Posted to the main looper, so the reload runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(AdManager::loadInterstitialAd, delay);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The game is told before the next ad starts loading.
        AdManager.notifyInterstitialAdClosed();
        AdManager.loadInterstitialAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display counts as closed, so the game does not wait for a hide that never
        // comes.
        AdManager.notifyInterstitialAdClosed();
        AdManager.loadInterstitialAd();
    }
}
