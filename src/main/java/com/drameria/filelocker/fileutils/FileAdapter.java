/*
 * Shows FileInfo entries as rows with a name, an icon and a checkbox, and writes each checkbox
 * change back into that entry's isSelected field, so the caller's list holds the selection. Rows
 * are recycled, and each row's widgets are looked up once and kept in a ViewHolder stored as the
 * view's tag.
 */
package com.drameria.filelocker.fileutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tw.fvh9q.wkror.R;

public class FileAdapter extends BaseAdapter {
	/**
	 * The list is held by reference, so changes from the caller and from the checkboxes are
	 * shared.
	 */
	private List<FileInfo> _files;
	private LayoutInflater _inflater;
	
	public FileAdapter(Context context, List<FileInfo> files) {
		_files = files;
		_inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return _files.size();
	}

	@Override
	public Object getItem(int position) {
		return _files.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView == null){
			convertView = _inflater.inflate(R.layout.file_item, null);
			viewHolder = new ViewHolder();
			viewHolder.name = convertView.findViewById(R.id.file_name);
			viewHolder.icon = convertView.findViewById(R.id.file_icon);
			viewHolder.checkbox = convertView.findViewById(R.id.file_checkbox);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		final FileInfo info = _files.get(position);
		// The listener is replaced before setChecked; otherwise setting a recycled checkbox would
		// fire the previous row's listener and overwrite that row's isSelected.
		viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// position is captured at this bind, and the listener is replaced at each bind, so
				// it points at the row currently shown.
				_files.get(position).isSelected = isChecked;
			}
		});
		viewHolder.checkbox.setChecked(info.isSelected);
		viewHolder.name.setText(info.Name);
		viewHolder.icon.setImageResource(info.getIconResourceId());
		
		return convertView;
	}
	
	private class ViewHolder {
		TextView name;
		ImageView icon;
		CheckBox checkbox;
	}
}
