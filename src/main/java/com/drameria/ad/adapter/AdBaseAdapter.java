/*
 * Holds what every ad request needs: the JUHE view, the platform ids and the request time. It
 * forwards each outcome to the view together with the adapter itself, so the view can branch on
 * the adapter's class and log its name with that time. Subclasses choose which of getAdView and
 * initAndShowInterstitialAd does the work.
 */
package com.drameria.ad.adapter;

import android.app.Activity;
import android.view.View;

import com.drameria.ad.WanghaoJUHEView;
import com.drameria.ad.model.entity.AppId;

/**
 * Base of every ad adapter: it hands the outcome of its request, with itself, to the JUHE view.
 */
public abstract class AdBaseAdapter {
    protected WanghaoJUHEView juheView;
    protected AppId appid;
    protected String requestTime;

    public AdBaseAdapter(WanghaoJUHEView juheView, AppId appid, String requestTime) {
        this.juheView = juheView;
        this.appid = appid;
        this.requestTime = requestTime;
    }

    public abstract View getAdView();

    public abstract void initAndShowInterstitialAd(Activity activity);

    protected void onAdRequestFailed() {
        juheView.onAdRequestFailed(this, requestTime);
    }

    protected void onAdRequestSuccessed() {
        juheView.onAdRequestSuccessed(this, requestTime);
    }

    protected void onAdViewClicked() {
        juheView.onAdViewClicked(this, requestTime);
    }
}
