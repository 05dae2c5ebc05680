/*
 * Runnable that looks up whether consent was given for the advertising purpose and, when run,
 * passes that flag with the activity to PrivacyCenterActivity.setAdConsent.
 */
package com.zenrilix.finders.sweepers;

import com.zenrilix.finders.sweepers.gdprmanager.GdprManager;
import com.zenrilix.finders.sweepers.gdprmanager.PrivacyCenterActivity;

public final class ConsentUpdateTask implements Runnable {
    public final AppActivity activity;

    public ConsentUpdateTask(AppActivity appActivity) {
        this.activity = appActivity;
    }

    @Override
    public final void run() {
        // Apply the stored consent choice to the ad networks
        PrivacyCenterActivity.setAdConsent(GdprManager.hasGivenConsentFor(activity.getString(R.string.purpose_advertising)), activity);
    }
}
