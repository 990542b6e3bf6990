/*
 * Checks that SystemProperties.getInt, given a class loader, returns the platform's property or
 * else the default.
 */
package com.badlogic.gdx.backends.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemPropertiesTest {
	ClassLoader loader = getClass().getClassLoader();

	@Test
	public void readsThePlatformsPropertyOrGivesTheDefault () {
		// Expects the SDK level 35 that the emulated platform reports.
		assertEquals(35, (int)SystemProperties.getInt(loader, "ro.build.version.sdk", -1));
		assertEquals(-1, (int)SystemProperties.getInt(loader, "no.such.key", -1));
		// A loader with no parent reaches only the bootstrap classes, not the platform's, so even
		// a real key gives the default.
		assertEquals(-1, (int)SystemProperties.getInt(new ClassLoader(null) {}, "ro.build.version.sdk", -1));
	}
}
