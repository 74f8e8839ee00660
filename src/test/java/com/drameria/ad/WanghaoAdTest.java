/*
 * Tests the house ad, the offerwall and the float icon under Robolectric, driving the main looper
 * by hand so posted work runs when the test chooses. The icon test replays the service intent that
 * showOfferwallIcon sends. It then inspects the windows held by the shadow window manager.
 */
package com.drameria.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;

import com.drameria.ad.service.WanghaoAdDownloadService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import tw.fvh9q.wkror.R;

@RunWith(RobolectricTestRunner.class)
public class WanghaoAdTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void houseInterstitialShowsFirstOfferAndTapOpensOfferwall() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> reported = new ArrayList<String>();
		// The view is built with a null listener and adType 2, and the listener is set afterwards.
		// It still hears success because the dialog is only shown when the looper is idled below.
		WanghaoAdView adView = new WanghaoAdView(activity, null, 2).getAdView();
		adView.setAdListeneer(new WanghaoAdView.OnAdListener() {
			public void onAdLoadSuccessed(View view) { reported.add("success"); }
			public void onAdLoadFailed(String desc) { reported.add("failed"); }
			public void onAdLoadClickedd() { reported.add("clicked"); }
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getResources().getStringArray(R.array.wanghao_ad_apps)[0], adView.getText().toString());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		adView.performClick();
		// The list is exactly success then clicked: the dialog showed, and the tap reported before
		// it dismissed the dialog and opened the offerwall.
		assertEquals(Arrays.asList("success", "clicked"), reported);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(WanghaoAdAppListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Any adType other than 2 gives no view.
		assertNull(new WanghaoAdView(activity, null, 1).getAdView());
	}

	@Test
	public void offerwallListsTheOffers() {
		ListAdapter adapter = Robolectric.setupActivity(WanghaoAdAppListActivity.class).getListAdapter();
		String[] apps = app.getResources().getStringArray(R.array.wanghao_ad_apps);
		assertEquals(apps.length, adapter.getCount());
		// The count and the last row together show that every offer is listed, down to the end of
		// the array.
		assertEquals(apps[apps.length - 1], adapter.getItem(apps.length - 1));
	}

	@Test
	public void offerwallIconShowsOnceFollowsDragsOpensOnTapAndGoesAway() throws Exception {
		WanghaoAdFloatIconView.showOfferwallIcon(app);
		Intent intent = shadowOf(app).getNextStartedService();
		WanghaoAdDownloadService service = Robolectric.setupService(WanghaoAdDownloadService.class);
		// Two starts with the same intent must still leave exactly one icon window.
		service.onStartCommand(intent, 0, 1);
		service.onStartCommand(intent, 0, 2);
		assertEquals(1, iconWindows().size());
		View icon = iconWindows().get(0);

		// A 300 ms press must open nothing, while the 80 ms press below opens the offerwall, so
		// the icon tells a tap from a long press by its length.
		press(icon, 300);
		assertNull(shadowOf(app).getNextStartedActivity());
		press(icon, 80);
		assertEquals(WanghaoAdAppListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// Moving the finger from (100, 100) to (50, 60) is a shift of (-50, -40), and the window's
		// x and y are expected to equal that shift.
		touch(icon, MotionEvent.ACTION_DOWN, 100, 100);
		touch(icon, MotionEvent.ACTION_MOVE, 50, 60);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) icon.getLayoutParams();
		assertEquals(-50, params.x);
		assertEquals(-40, params.y);

		// Once another package's activity is on top, the icon must be gone within one second of
		// looper time.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.other.app", "com.other.app.Main");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, iconWindows().size());

		// A fresh start after that removal shows the icon again, and removeFloatAdView then takes
		// it away.
		service.onStartCommand(intent, 0, 3);
		assertEquals(1, iconWindows().size());
		WanghaoAdFloatIconView.getInstanse(app).removeFloatAdView();
		assertEquals(0, iconWindows().size());
	}

	private List<View> iconWindows() {
		return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	/**
	 * All event times are zero, so the press length can reach the icon only through the real time
	 * slept between the two events.
	 */
	private static void press(View icon, long millis) throws InterruptedException {
		touch(icon, MotionEvent.ACTION_DOWN, 100, 100);
		Thread.sleep(millis);
		touch(icon, MotionEvent.ACTION_UP, 100, 100);
	}

	/**
	 * Every event has down time and event time 0 and no meta state; only the action and position
	 * vary.
	 */
	private static void touch(View icon, int action, float x, float y) {
		icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}
}
