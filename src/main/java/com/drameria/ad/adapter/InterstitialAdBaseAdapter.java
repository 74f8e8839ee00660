/*
 * Leaves getAdView null for every interstitial and passes outcome reports straight to the base
 * class, which hands them to the JUHE view.
 */
package com.drameria.ad.adapter;

import android.view.View;

import com.drameria.ad.WanghaoJUHEView;
import com.drameria.ad.model.entity.AppId;

/**
 * Base for interstitials: they are loaded and shown through initAndShowInterstitialAd, so no
 * embeddable view exists.
 */
public abstract class InterstitialAdBaseAdapter extends AdBaseAdapter {

    public InterstitialAdBaseAdapter(WanghaoJUHEView juheView, AppId appid, String requestTime) {
        super(juheView, appid, requestTime);
    }

    @Override
    public View getAdView() {
        // Callers must handle null here.
        return null;
    }

    /**
     * Both overrides only call the base method, so an outcome reaches the JUHE view exactly as in
     * AdBaseAdapter.
     */
    @Override
    protected void onAdRequestFailed() {
        super.onAdRequestFailed();
    }

    @Override
    protected void onAdRequestSuccessed() {
        super.onAdRequestSuccessed();
    }
}
