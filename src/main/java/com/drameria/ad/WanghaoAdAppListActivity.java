/*
 * Shows every entry of the wanghao_ad_apps string array as one plain text row, in array order; the
 * house ad and the float icon open this list as the offerwall.
 */
package com.drameria.ad;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import tw.fvh9q.wkror.R;

/**
 * The offerwall: the list of offer apps.
 */
public class WanghaoAdAppListActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.wanghao_ad_apps)));
	}
}
