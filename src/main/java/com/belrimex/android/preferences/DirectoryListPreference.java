/*
 * A ListPreference whose choices are rebuilt each time its dialog is prepared, listing the
 * directories directly under external storage; each entry and its stored value are the same bare
 * name, not a full path.
 */
package com.belrimex.android.preferences;

import android.app.AlertDialog.Builder;
import android.content.Context;
import android.os.Environment;
import android.preference.ListPreference;
import android.util.AttributeSet;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;

public class DirectoryListPreference extends ListPreference {

    public DirectoryListPreference(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }

    public DirectoryListPreference(Context context) {
    	super(context);
    }

    @Override
    protected void onPrepareDialogBuilder(Builder builder) {

        File root = Environment.getExternalStorageDirectory();
        	String[] rootDirs = root.list(new FilenameFilter() {
        		@Override
        		public boolean accept(File dir, String filename) {
        			return new File(dir, filename).isDirectory();
        		}
        	});
            // list() returns null when the storage can't be read
            if (rootDirs == null) rootDirs = new String[0];
            // Arrays.asList is backed by the array, so sorting it sorts rootDirs in place:
            // "music", "DCIM", "Android" becomes "Android", "DCIM", "music".
            Collections.sort(Arrays.asList(rootDirs), String.CASE_INSENSITIVE_ORDER);
            setEntries(rootDirs);
            setEntryValues(rootDirs);
            // Entries are set first because the superclass builds the dialog's list from them.
            super.onPrepareDialogBuilder(builder);
        }
}
