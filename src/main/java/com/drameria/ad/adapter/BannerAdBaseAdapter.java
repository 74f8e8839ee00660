/*
 * Turns the interstitial call into a no-op for banners. The JUHE view recognises this class and
 * answers a failed request by hiding itself.
 */
package com.drameria.ad.adapter;

import android.app.Activity;

import com.drameria.ad.WanghaoJUHEView;
import com.drameria.ad.model.entity.AppId;

/**
 * Base for banners: they are shown through the view from getAdView, so there is no interstitial
 * to show.
 */
public abstract class BannerAdBaseAdapter extends AdBaseAdapter {

    public BannerAdBaseAdapter(WanghaoJUHEView juheView, AppId appid, String requestTime) {
        super(juheView, appid, requestTime);
    }

    /**
     * With an empty body, a call on a banner neither loads nor reports anything.
     */
    @Override
    public void initAndShowInterstitialAd(Activity activity) {
    }
}
