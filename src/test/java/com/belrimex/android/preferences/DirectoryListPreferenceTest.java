/*
 * Checks that preparing the preference's dialog fills both entries and entry values with the
 * folders directly under external storage, sorted ignoring case, and with nothing when that
 * directory can't be listed.
 */
package com.belrimex.android.preferences;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectoryListPreferenceTest {
	Context context = RuntimeEnvironment.getApplication();
	DirectoryListPreference preference = new DirectoryListPreference(context);

	@Test
	public void listsTopFoldersSortedWithoutCaseOrNoneWhenUnreadable () throws Exception {
		File root = Environment.getExternalStorageDirectory();
		// "a/inner" is nested, so only a, b and C are top-level folders.
		for (String name : new String[] {"b", "C", "a", "a/inner"})
			new File(root, name).mkdir();
		// A plain file, which must not appear among the entries.
		new File(root, "file").createNewFile();
		preference.onPrepareDialogBuilder(new AlertDialog.Builder(context));
		// Case-blind order puts C after b, where a plain string sort would put it first.
		String[] sorted = {"a", "b", "C"};
		assertArrayEquals(sorted, preference.getEntries());
		assertArrayEquals(sorted, preference.getEntryValues());

		// Storage pointed at a path that doesn't exist must leave no entries.
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/nonexistent"));
		preference.onPrepareDialogBuilder(new AlertDialog.Builder(context));
		assertEquals(0, preference.getEntries().length);
	}
}
