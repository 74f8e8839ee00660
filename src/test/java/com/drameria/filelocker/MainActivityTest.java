/*
 * Launches the app the way a device launcher would and checks the screen MainActivity builds. It
 * expects a file list of the storage root under the JUHE view, working row checkboxes and a banner
 * attached to a window. It also expects an interstitial dialog and a start of the ad service with
 * op_type 11.
 */
package com.drameria.filelocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drameria.ad.WanghaoJUHEView;
import com.drameria.ad.service.WanghaoAdDownloadService;
import com.drameria.filelocker.fileutils.FileInfo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import tw.fvh9q.wkror.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ViewGroup launch() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		// One folder and one file give a known pair of entries; the count of 2 below expects the
		// root to hold nothing else.
		new File(root, "Photos").mkdirs();
		new File(root, "notes.txt").createNewFile();
		// Started as a device's launcher starts it: through the package's launch intent.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("tw.fvh9q.wkror");
		// The test loads whatever class the launch intent names, so it follows the declared
		// launcher entry instead of naming MainActivity.
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// The layout is the only child of the content frame: child 0 is the JUHE view and child 1
		// the list.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launcherListsStorageRootAndShowsAds() throws Exception {
		ViewGroup layout = launch();
		ListView listView = (ListView) layout.getChildAt(1);
		ListAdapter adapter = listView.getAdapter();
		assertEquals(2, adapter.getCount());
		for (int i = 0; i < 2; i++) {
			FileInfo info = (FileInfo) adapter.getItem(i);
			View row = adapter.getView(i, null, listView);
			assertEquals(info.Name, ((TextView) row.findViewById(R.id.file_name)).getText().toString());
			// Photos is a directory and gets the folder icon, while notes.txt gets the doc icon.
			int icon = info.Name.equals("Photos") ? R.drawable.folder : R.drawable.doc;
			assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.file_icon)).getDrawable()).getCreatedFromResId());
			((CheckBox) row.findViewById(R.id.file_checkbox)).performClick();
			// A click on the row's checkbox must mark its FileInfo as selected.
			assertTrue(info.isSelected);
		}

		WanghaoJUHEView juheView = (WanghaoJUHEView) layout.getChildAt(0);
		assertEquals(View.VISIBLE, juheView.getVisibility());
		assertTrue(juheView.getChildAt(0).isAttachedToWindow());
		// The interstitial from the Baidu path is an AlertDialog, unlike the house ad's plain
		// Dialog.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// showOfferwallIcon is expected to start the download service with op_type 11.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(WanghaoAdDownloadService.class.getName(), service.getComponent().getClassName());
		assertEquals(11, service.getIntExtra("op_type", 0));
	}

	@Test
	public void recycledRowKeepsTheSelectionOfItsPreviousItem() throws Exception {
		ListView listView = (ListView) launch().getChildAt(1);
		ListAdapter adapter = listView.getAdapter();
		View row = adapter.getView(0, null, listView);
		((CheckBox) row.findViewById(R.id.file_checkbox)).performClick();
		// Row 0's view, with its box ticked, is passed back as convertView for item 1. The box
		// must show item 1's unticked state, while item 0 keeps its selection in its FileInfo.
		View recycled = adapter.getView(1, row, listView);
		assertFalse(((CheckBox) recycled.findViewById(R.id.file_checkbox)).isChecked());
		assertTrue(((FileInfo) adapter.getItem(0)).isSelected);
		assertFalse(((FileInfo) adapter.getItem(1)).isSelected);
	}
}
