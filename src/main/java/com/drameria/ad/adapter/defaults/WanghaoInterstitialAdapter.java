/*
 * Builds an interstitial through WanghaoAdView, passing 2 as its third argument, and maps its
 * load-success, load-failure and click callbacks onto InterstitialAdBaseAdapter's reports. The
 * listener is set only when getAdView returns a view.
 */
package com.drameria.ad.adapter.defaults;

import android.app.Activity;
import android.view.View;

import com.drameria.ad.WanghaoAdView;
import com.drameria.ad.WanghaoJUHEView;
import com.drameria.ad.adapter.InterstitialAdBaseAdapter;
import com.drameria.ad.model.entity.AppId;

public class WanghaoInterstitialAdapter extends InterstitialAdBaseAdapter implements WanghaoAdView.OnAdListener {
    WanghaoAdView adView = null;

    public WanghaoInterstitialAdapter(WanghaoJUHEView juheView, AppId appid, String requestTime) {
        super(juheView, appid, requestTime);
    }

    @Override
    public void initAndShowInterstitialAd(Activity activity) {
        // If getAdView returns null, nothing is tagged or listened to and this method reports
        // nothing.
        adView = new WanghaoAdView(activity,null,2).getAdView();
        if(adView != null){
            // The request time from the constructor is replaced by the current time in
            // milliseconds, which becomes the view's tag.
            requestTime = String.valueOf(System.currentTimeMillis());
            adView.setTag(requestTime);
            adView.setAdListeneer(this);
        }
    }


    @Override
    public void onAdLoadSuccessed(View view) {
        // The listener is cleared only on success; a failure leaves it attached.
        adView.setAdListeneer(null);
        super.onAdRequestSuccessed();
    }

    @Override
    public void onAdLoadFailed( String desc) {
        super.onAdRequestFailed();
    }

    @Override
    public void onAdLoadClickedd() {
        super.onAdViewClicked();
    }

}
