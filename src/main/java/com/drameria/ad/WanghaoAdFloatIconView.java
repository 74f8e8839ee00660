/*
 * Shows a draggable overlay icon in a system window that opens the app-list activity on a short
 * tap, and checks once a second whether another package's activity is on top, taking the icon down
 * if so. One shared instance holds the window manager, the inflated icon view and a single layout
 * params object. showFloatIconView adds the view and starts the check; removeFloatAdView or the
 * check itself removes it and clears the field, so a later show can add it again.
 * showOfferwallIcon never touches the overlay and instead starts WanghaoAdDownloadService with
 * op_type 11.
 */
package com.drameria.ad;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.drameria.ad.service.WanghaoAdDownloadService;

import tw.fvh9q.wkror.R;

/**
 * 悬浮窗
 */
public class WanghaoAdFloatIconView {

	private Context context;
	private ActivityManager activityManager;
	private WindowManager wm;
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
	/**
	 * Created lazily by getInstanse; the first caller's context is kept for the object's lifetime
	 * and contexts passed later are ignored.
	 */
	private static WanghaoAdFloatIconView floatIconView = null;
	private WanghaoAdFloatIconView(Context context) {
		this.context = context;
		wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	}

	/**
	 * The null check and creation are not synchronized, so they rely on being called from one
	 * thread.
	 */
	public static WanghaoAdFloatIconView getInstanse(Context context){
		if(floatIconView == null){
			floatIconView = new WanghaoAdFloatIconView(context);
		}
		return floatIconView;
	}
	/**
	 * 显示悬浮窗
	 */
	public static void showOfferwallIcon(Context context) {

			Intent startService = new Intent();
			startService.setClass(context, WanghaoAdDownloadService.class);
			startService.putExtra("op_type", 11);
			context.startService(startService);

	}

	/**
	 * 检查悬浮窗线程
	 */
	private Handler checkFloatIconHandler = new Handler();
	/**
	 * Removes any pending copy of itself first so only one check is queued, then either removes
	 * the icon and stops, or reposts itself one second later. A SecurityException from
	 * getRunningTasks ends the checks without a repost.
	 */
	private Runnable checkFloatIconThread = new Runnable() {
		@SuppressLint("NewApi")
		public void run() {

			try {
				checkFloatIconHandler.removeCallbacks(checkFloatIconThread);
				ActivityManager.RunningTaskInfo foregroundTaskInfo = activityManager.getRunningTasks(1).get(0);
				ComponentName cn = foregroundTaskInfo.topActivity;
				// If another package is on top but floatAdView is already null, control falls
				// through and checking goes on.
				if (!context.getPackageName().equals(cn.getPackageName()) && floatAdView != null) {
					wm.removeView(floatAdView);
					floatAdView = null;
					return;
				}
				checkFloatIconHandler.postDelayed(checkFloatIconThread, 1000);
			}catch (SecurityException e){
				e.printStackTrace();
			}


		}
	};

	/**
	 * Set when showFloatIconView adds the icon and cleared wherever it is removed;
	 * showFloatIconView uses it to avoid adding the view twice.
	 */
	private View floatAdView;

	@SuppressLint("NewApi")
	public void removeFloatAdView(){
		//移除悬浮框
		try{
			if(floatAdView != null) {
				wm.removeView(floatAdView);
				floatAdView = null;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	/**
	 * 显示悬浮窗
	 */
	@SuppressLint("NewApi")
	public void showFloatIconView() {

		try{
			// Returning here keeps a second call from adding another view or queuing a second
			// check.
			if(floatAdView != null){
				return;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		floatAdView = LayoutInflater.from(context).inflate(R.layout.wanghao_ad_float_icon,
				null);


		floatAdView.setOnTouchListener(new View.OnTouchListener() {
			private int lastX = 0;
			private int paramX = 0;
			private int paramY = 0;
			private int lastY = 0;
			private int dx = 0;
			private int dy = 0;
			private boolean positionMovedFlag = false;
			private long lastTouchTime = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					// Records the raw press point and the window position at press, so each move
					// is measured from the press rather than added up step by step.
					case MotionEvent.ACTION_DOWN:
						lastX = (int) event.getRawX();
						lastY = (int) event.getRawY();
						paramX = wmParams.x;
						paramY = wmParams.y;
						lastTouchTime = System.currentTimeMillis();
						break;
					case MotionEvent.ACTION_MOVE:
						dx = (int) event.getRawX() - lastX;
						dy = (int) event.getRawY() - lastY;
						// A move beyond 4 pixels on either axis counts as a drag; e.g. a press at
						// (100,200) and a finger at (103,210) give dy 10, so the icon moves by
						// (3,10) from where it started.
						if (Math.abs(dx) > 4 || Math.abs(dy) > 4) {
							positionMovedFlag = true;
							wmParams.x = paramX + dx;
							wmParams.y = paramY + dy;
							wm.updateViewLayout(floatAdView, wmParams);
						}
						break;
					case MotionEvent.ACTION_UP:
						long touchTime = System.currentTimeMillis() - lastTouchTime;
						// A tap is any press lasting more than 40 and less than 200 ms; only time
						// is checked, so a quick drag also opens the list.
						if (touchTime > 40 && touchTime < 200) {
							Intent listIntent = new Intent(context, WanghaoAdAppListActivity.class);
							// NEW_TASK is needed because the activity is started from the
							// application context rather than an activity.
							listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.getApplicationContext().startActivity(listIntent);
						}
						lastTouchTime = System.currentTimeMillis();
						positionMovedFlag = false;
						break;
				}
				return true;
			}
		});
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		wmParams.format = PixelFormat.RGBA_8888;
		// NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input and touches outside the icon reach the
		// app underneath.
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// With LEFT|TOP gravity, wmParams.x and y are offsets from the top-left corner, which is
		// what the drag code changes.
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;
		wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wm.addView(floatAdView, wmParams);
		// Starts the foreground check; within this class only the check itself stops it.
		checkFloatIconHandler.postDelayed(checkFloatIconThread, 1000);
	}

}
