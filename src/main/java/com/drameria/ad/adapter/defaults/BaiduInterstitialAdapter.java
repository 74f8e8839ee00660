/*
 * Loads a Jvqpdr interstitial for the given activity and shows it as soon as it is ready, passing
 * ready, failure and click events on to InterstitialAdBaseAdapter. initAndShowInterstitialAd sets
 * the keys, keeps the activity, registers the listener and starts the load; onAdReady then shows
 * the ad, reports success and clears the listener.
 */
package com.drameria.ad.adapter.defaults;

import android.app.Activity;
import android.util.Log;

import com.drameria.ad.WanghaoJUHEView;
import com.drameria.ad.adapter.InterstitialAdBaseAdapter;
import com.drameria.ad.model.entity.AppId;

import fm.t.Aaogrg;
import fm.t.Jvqpdr;
import fm.t.JvqpdrListener;

public class BaiduInterstitialAdapter extends InterstitialAdBaseAdapter implements
        JvqpdrListener {

    Jvqpdr interstitialAd = null;
    Activity activity = null;

    public BaiduInterstitialAdapter(WanghaoJUHEView juheView, AppId appid, String requestTime) {
        super(juheView, appid, requestTime);
    }

    @Override
    public void initAndShowInterstitialAd(Activity activity) {
        this.activity = activity;
        Aaogrg.setAppSec(juheView.getContext(), appid.baidu.getApp_id());
        Aaogrg.setAppSid(juheView.getContext(), appid.baidu.getApp_sec());
        interstitialAd = new Jvqpdr(activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onAdReady() {
        // activity is assigned in initAndShowInterstitialAd, so it is null here only if that
        // method was given null.
        if (activity != null) {
            interstitialAd.showAd(activity);
        }
        // Success is reported even when activity is null and nothing was shown.
        super.onAdRequestSuccessed();
        interstitialAd.setListener(null);
    }

    @Override
    public void onAdPresent() {

    }

    @Override
    public void onAdFailed(String reason) {
        // Unlike onAdReady, a failure leaves the listener attached.
        super.onAdRequestFailed();
    }

    @Override
    public void onAdDismissed() {
        Log.e("WH", "Baidu InterstitialAd onAdDismissed");
    }

    @Override
    public void onAdClick(Jvqpdr interstitialAd) {
        super.onAdViewClicked();
    }


}
