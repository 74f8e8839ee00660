/*
 * Builds the launcher screen. Each entry of the external storage root becomes a FileInfo row, and
 * the JUHE ad view sits above the list in a vertical layout. The activity then asks for a banner,
 * an interstitial and the offerwall icon.
 */
package com.drameria.filelocker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.drameria.ad.WanghaoAdFloatIconView;
import com.drameria.ad.WanghaoJUHEView;
import com.drameria.ad.model.entity.AppId;
import com.drameria.ad.model.entity.PlatformId;
import com.drameria.filelocker.fileutils.FileAdapter;
import com.drameria.filelocker.fileutils.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.fvh9q.wkror.R;

/**
 * The launcher: the entries of the storage root, with the banner above them.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<FileInfo> files = new ArrayList<FileInfo>();
		File[] entries = Environment.getExternalStorageDirectory().listFiles();
		// listFiles gives null when the root cannot be listed, which leaves the list empty instead
		// of throwing.
		if(entries != null) {
			for(File entry : entries) {
				FileInfo info = new FileInfo();
				info.Name = entry.getName();
				info.Path = entry.getPath();
				// For a directory, File.length is unspecified, so Size carries no meaning for
				// folders.
				info.Size = entry.length();
				info.IsDirectory = entry.isDirectory();
				files.add(info);
			}
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new FileAdapter(this, files));

		AppId appid = new AppId();
		appid.baidu = new PlatformId(getString(R.string.baidu_app_id), getString(R.string.baidu_app_sec));
		WanghaoJUHEView juheView = new WanghaoJUHEView(this, appid);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(juheView);
		layout.addView(listView);
		setContentView(layout);

		// The ad calls come after setContentView, so the banner goes into a view already in the
		// layout and attaches with it. showInterstitial gets this activity to host the dialog and
		// any fallback.
		juheView.showBanner();
		juheView.showInterstitial(this);
		WanghaoAdFloatIconView.showOfferwallIcon(this);
	}
}
