// Stand-in for the mobile ads service's rewarded ad: loading always gives an ad, and showing it
// shows nothing but reports a reward of REWARD_AMOUNT and then the ad's dismissal, all on the main
// looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public static final int REWARD_AMOUNT = 10;

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * The events come after this call returns, so a callback set right after show() still gets
     * the dismissal.
     */
    public void show(Activity activity, OnUserEarnedRewardListener userEarnedRewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            userEarnedRewardListener.onUserEarnedReward(() -> REWARD_AMOUNT);
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
