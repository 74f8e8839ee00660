/*
 * Holds a file or folder's name, path, size and counts plus a selection flag, and chooses a folder
 * or document icon from IsDirectory.
 */
package com.drameria.filelocker.fileutils;

import tw.fvh9q.wkror.R;

public class FileInfo {
	public String Name;
	public String Path;
	public long Size;
	public boolean IsDirectory = false;
	public int FileCount = 0;
	public int FolderCount = 0;
	
	public boolean isSelected;
	
	public int getIconResourceId() {
		if(this.IsDirectory) {
			return R.drawable.folder;
		}
		
		return R.drawable.doc;
	}
}
