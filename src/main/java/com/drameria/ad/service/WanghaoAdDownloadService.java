/*
 * Acts on start commands by their op_type extra, where 11 shows the float icon and any other or
 * missing value does nothing. The service cannot be bound and is not restarted after it is killed.
 */
package com.drameria.ad.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.drameria.ad.WanghaoAdFloatIconView;

/**
 * Carries out the ad SDK's operations, told apart by the op_type extra.
 */
public class WanghaoAdDownloadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// op_type 11: show the offerwall float icon.
		if (intent != null && intent.getIntExtra("op_type", 0) == 11) {
			WanghaoAdFloatIconView.getInstanse(this).showFloatIconView();
		}
		return START_NOT_STICKY;
	}
}
