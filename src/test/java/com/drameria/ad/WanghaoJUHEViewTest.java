/*
 * Checks the JUHE view's fallback path with an empty Baidu id. The banner request fails and the
 * view goes GONE. The Baidu interstitial also fails, so the house interstitial is shown in a
 * dialog holding the first offer.
 */
package com.drameria.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.drameria.ad.model.entity.AppId;
import com.drameria.ad.model.entity.PlatformId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import tw.fvh9q.wkror.R;

@RunWith(RobolectricTestRunner.class)
public class WanghaoJUHEViewTest {

	@Test
	public void emptyBaiduIdHidesBannerAndFallsBackToHouseInterstitial() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppId appid = new AppId();
		appid.baidu = new PlatformId("", "sec");
		WanghaoJUHEView juheView = new WanghaoJUHEView(activity, appid);
		activity.setContentView(juheView);
		juheView.showBanner();
		// Idling lets any posted work finish before the visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, juheView.getVisibility());

		juheView.showInterstitial(activity);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// setContentView puts the ad view as the first child of the dialog's content frame.
		WanghaoAdView adView = (WanghaoAdView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getResources().getStringArray(R.array.wanghao_ad_apps)[0], adView.getText().toString());
		// The last WH log must be the house adapter's success, in the format WanghaoJUHEView
		// writes: class name, outcome, request time.
		String last = ShadowLog.getLogsForTag("WH").get(ShadowLog.getLogsForTag("WH").size() - 1).msg;
		assertTrue(last, last.startsWith("WanghaoInterstitialAdapter success"));
	}
}
