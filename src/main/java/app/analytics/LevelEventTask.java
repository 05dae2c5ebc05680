/*
 * Runnable that reports one level-progression step, chosen by eventType, to the analytics
 * services. Each branch writes a Crashlytics breadcrumb first, then logs a Firebase Analytics
 * event with the level and the attempt number. Complete, restart, fail and start also send an
 * Adjust event, and complete, fail and start add a GameAnalytics progression event keyed by the
 * level id as text. The fields are final and set at construction, so the task can be built on one
 * thread and run later on another. AppActivity.sActivity must be set by the time it runs.
 */
package app.analytics;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.zenrilix.finders.sweepers.AppActivity;
import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

// Helper class for log sending requests
public final class LevelEventTask implements Runnable
{
    /**
     * Values outside 0 to 3, such as 7 or -1, fall to the default branch and send level_end.
     */
    public final int eventType;
    /**
     * Sent to Firebase as a long and to GameAnalytics as its decimal text, so 12 becomes "12".
     */
    public final long levelId;
    /**
     * Sent to every service under the key levelAttempt, and boxed to a Long in the GameAnalytics
     * field map.
     */
    public final long levelAttempt;

    /**
     * Parameter order differs from field order: eventType is passed last.
     */
    public LevelEventTask(long levelId, long levelAttempt, int eventType)
    {
        this.eventType = eventType;
        this.levelId = levelId;
        this.levelAttempt = levelAttempt;
    }

    @Override
    public final void run()
    {
        // Every branch returns, so at most one event set is sent per run and no branch falls
        // through to the next.
        switch (this.eventType)
        {
            // Level Complete
            case 0:
            {
                // Firebase
                long levelId = this.levelId;
                long levelAttempt = this.levelAttempt;
                FirebaseCrashlytics.getInstance().log("Send Level Up Event: level_id: " + levelId + " levelAttempt: " + levelAttempt);
                Bundle eventArgs = new Bundle();
                eventArgs.putLong(FirebaseAnalytics.Param.LEVEL, levelId);
                eventArgs.putLong("levelAttempt", levelAttempt);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
                // Completion uses Firebase's built-in level_up event name rather than a custom one
                // like the other branches.
                analytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, eventArgs);

                // Adjust
                AdjustEvent adjustEvent = new AdjustEvent("level_complete");
                Adjust.trackEvent(adjustEvent);

                // GameAnalytics
                Map<String,Object> fields = new HashMap<String, Object>();
                fields.put("levelAttempt", levelAttempt);
                // The level id string is the progression key, and the attempt goes along only as a
                // custom field.
                GameAnalytics.addProgressionEvent(GAProgressionStatus.Complete, String.valueOf(levelId), fields);
                return;
            }

            // Level Restart
            case 1:
            {
                long levelId = this.levelId;
                long levelAttempt = this.levelAttempt;
                // Restart sends nothing to GameAnalytics, only to Firebase and Adjust.
                FirebaseCrashlytics.getInstance().log("Send Level Restart Event: level_id: " + levelId + " levelAttempt: " + levelAttempt);

                Bundle eventArgs = new Bundle();
                eventArgs.putLong(FirebaseAnalytics.Param.LEVEL, levelId);
                eventArgs.putLong("levelAttempt", levelAttempt);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
                analytics.logEvent("level_restart", eventArgs);
                Adjust.trackEvent(new AdjustEvent("level_restart"));
                return;
            }

            // Level Fail
            case 2:
            {
                // Firebase
                long levelId = this.levelId;
                long levelAttempt = this.levelAttempt;
                FirebaseCrashlytics.getInstance().log("Send Level Failed Event: level_id: " + levelId + " levelAttempt: " + levelAttempt);
                Bundle eventArgs = new Bundle();
                eventArgs.putLong(FirebaseAnalytics.Param.LEVEL, levelId);
                eventArgs.putLong("levelAttempt", levelAttempt);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
                analytics.logEvent("level_fail", eventArgs);

                // Adjust
                Adjust.trackEvent(new AdjustEvent("level_fail"));

                // GameAnalytics
                Map<String,Object> fields = new HashMap<String, Object>();
                fields.put("levelAttempt", levelAttempt);
                GameAnalytics.addProgressionEvent(GAProgressionStatus.Fail, String.valueOf(levelId), fields);
                return;
            }

            // Level Start
            case 3:
            {
                long levelId = this.levelId;
                // This breadcrumb leaves out the attempt, even though the Firebase and
                // GameAnalytics events below carry it.
                FirebaseCrashlytics.getInstance().log("Send Level Start Event: level_id: " + levelId);
                Bundle eventArgs = new Bundle();
                eventArgs.putLong(FirebaseAnalytics.Param.LEVEL, levelId);
                long levelAttempt = this.levelAttempt;
                eventArgs.putLong("levelAttempt", levelAttempt);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
                analytics.logEvent(FirebaseAnalytics.Event.LEVEL_START, eventArgs);

                // Adjust
                AdjustEvent adjustEvent = new AdjustEvent("level_start");
                Adjust.trackEvent(adjustEvent);

                // GameAnalytics
                Map<String,Object> fields = new HashMap<String, Object>();
                fields.put("levelAttempt", levelAttempt);
                // The Start status pairs with the Complete and Fail events sent above for the same
                // level id string.
                GameAnalytics.addProgressionEvent(GAProgressionStatus.Start, String.valueOf(levelId), fields);
                return;
            }

            // Level End
            default:
            {
                // Any other type sends only a Firebase level_end event, with no Adjust or
                // GameAnalytics call.
                long levelId = this.levelId;
                long levelAttempt = this.levelAttempt;
                FirebaseCrashlytics.getInstance().log("Send Level End Event: level_id: " + levelId + " levelAttempt: " + levelAttempt);
                Bundle eventArgs = new Bundle();
                eventArgs.putLong(FirebaseAnalytics.Param.LEVEL, levelId);
                eventArgs.putLong("levelAttempt", levelAttempt);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppActivity.sActivity);
                analytics.logEvent("level_end", eventArgs);
                return;
            }
        }
    }
}
