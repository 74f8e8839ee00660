/*
 * Runs the ad requests for one screen. Each show call creates an adapter stamped with the current
 * time in milliseconds as a string. The adapter reports back through the three callbacks, which
 * log under tag WH as class name, outcome and that time. A failed Baidu interstitial is retried
 * with the house interstitial on the activity kept from showInterstitial. A failed banner hides
 * this whole view.
 */
package com.drameria.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.drameria.ad.adapter.AdBaseAdapter;
import com.drameria.ad.adapter.BannerAdBaseAdapter;
import com.drameria.ad.adapter.defaults.BaiduBannerAdapter;
import com.drameria.ad.adapter.defaults.BaiduInterstitialAdapter;
import com.drameria.ad.adapter.defaults.WanghaoInterstitialAdapter;
import com.drameria.ad.model.entity.AppId;

/**
 * The ad aggregator (JUHE): asks the adapters for ads and takes their outcomes.
 */
public class WanghaoJUHEView extends FrameLayout {

	private AppId appid;
	/**
	 * Read only by the fallback in onAdRequestFailed; it stays null until showInterstitial has
	 * run.
	 */
	private Activity activity;

	public WanghaoJUHEView(Context context, AppId appid) {
		super(context);
		this.appid = appid;
	}

	public void showBanner() {
		String requestTime = String.valueOf(System.currentTimeMillis());
		addView(new BaiduBannerAdapter(this, appid, requestTime).getAdView());
	}

	public void showInterstitial(Activity activity) {
		this.activity = activity;
		String requestTime = String.valueOf(System.currentTimeMillis());
		new BaiduInterstitialAdapter(this, appid, requestTime).initAndShowInterstitialAd(activity);
	}

	public void onAdRequestSuccessed(AdBaseAdapter adapter, String requestTime) {
		// Log messages have the form "<adapter simple name> success <millis>", and the JUHE test
		// matches on that prefix.
		Log.i("WH", adapter.getClass().getSimpleName() + " success " + requestTime);
	}

	public void onAdRequestFailed(AdBaseAdapter adapter, String requestTime) {
		Log.i("WH", adapter.getClass().getSimpleName() + " failed " + requestTime);
		// A failed Baidu interstitial falls back to the Wanghao house ad; a failed banner hides.
		if (adapter instanceof BaiduInterstitialAdapter) {
			new WanghaoInterstitialAdapter(this, appid, requestTime).initAndShowInterstitialAd(activity);
		} else if (adapter instanceof BannerAdBaseAdapter) {
			setVisibility(GONE);
		}
	}

	public void onAdViewClicked(AdBaseAdapter adapter, String requestTime) {
		Log.i("WH", adapter.getClass().getSimpleName() + " clicked " + requestTime);
	}
}
