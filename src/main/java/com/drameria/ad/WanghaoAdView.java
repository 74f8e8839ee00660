/*
 * Builds a house interstitial: a text view that shows the first offer name, placed in a dialog
 * that is created and shown in a later main-thread message. Load success or failure and taps go to
 * an OnAdListener, which may be swapped in after getAdView returns but before that message runs. A
 * tap dismisses the dialog and opens the offerwall activity.
 */
package com.drameria.ad;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import tw.fvh9q.wkror.R;

/**
 * Wanghao house ad: an offer of the offer list, shown in a dialog for adType 2 (interstitial).
 */
public class WanghaoAdView extends TextView implements View.OnClickListener {

	public interface OnAdListener {
		void onAdLoadSuccessed(View view);

		void onAdLoadFailed(String desc);

		void onAdLoadClickedd();
	}

	private OnAdListener listener;
	private int adType;
	private Dialog dialog;

	public WanghaoAdView(Context context, OnAdListener listener, int adType) {
		super(context);
		this.listener = listener;
		this.adType = adType;
	}

	public void setAdListeneer(OnAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns null when there is no ad of this type. The dialog is shown after the caller has had
	 * the chance to set its listener.
	 */
	public WanghaoAdView getAdView() {
		String[] apps = getResources().getStringArray(R.array.wanghao_ad_apps);
		// Only adType 2 is served; any other type, or an empty offer array, yields null and no
		// dialog, as with adType 1.
		if (adType != 2 || apps.length == 0) {
			return null;
		}
		setText(apps[0]);
		setOnClickListener(this);
		// Posting to a Handler on the calling thread defers the dialog, so a listener set right
		// after this returns still hears the outcome.
		new Handler().post(new Runnable() {
			public void run() {
				// The dialog uses the view's own context, which must be able to host a window, as
				// an activity can; otherwise show throws and the exception text goes to
				// onAdLoadFailed.
				dialog = new Dialog(getContext());
				dialog.setContentView(WanghaoAdView.this);
				try {
					dialog.show();
				} catch (RuntimeException e) {
					// The activity is gone.
					if (listener != null) {
						listener.onAdLoadFailed(e.toString());
					}
					return;
				}
				if (listener != null) {
					listener.onAdLoadSuccessed(WanghaoAdView.this);
				}
			}
		});
		return this;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onAdLoadClickedd();
		}
		dialog.dismiss();
		Intent listIntent = new Intent(getContext(), WanghaoAdAppListActivity.class);
		// The context need not be an activity, and starting an activity from a context that is not
		// an activity needs a new task.
		listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(listIntent);
	}
}
