package rewarded;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.zenrilix.finders.sweepers.advertising.AdManager;

import java.util.concurrent.TimeUnit;

/**
 * The rewarded ad's listener: a failed load is retried after a growing delay; the reward, or a
 * failure for a display that failed or was hidden unrewarded, goes to the game, and the next ad
 * loads once one is hidden or fails.
 */
public final class RewardedAdListener implements MaxRewardedAdListener {
    /**
     * Set by a reward and cleared on hide, so a rewarded display is not also reported as a failure
     * when it is hidden.
     */
    private boolean rewarded;

    @Override
    public void onAdLoaded(MaxAd ad) {
        // A successful load resets the backoff for the next failure.
        AdManager.rewardRetryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdManager.rewardRetryAttempt++;
        // The delay doubles per failure and stops growing at 2^6 s. Attempts 1, 2 and 3 wait 2, 4
        // and 8 s; attempt 6 and every later one wait 64 s.
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, AdManager.rewardRetryAttempt)));
        // The retry is posted to the main looper, whatever thread this callback came on.
        new Handler(Looper.getMainLooper()).postDelayed(AdManager::loadRewardAd, delay);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        rewarded = true;
        AdManager.notifyRewardAdResult();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // A hide without an earlier reward counts as a failure. The flag is then cleared for the
        // next ad.
        if (!rewarded)
            AdManager.notifyRewardAdFailure();
        rewarded = false;
        AdManager.loadRewardAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdManager.notifyRewardAdFailure();
        AdManager.loadRewardAd();
    }
}
