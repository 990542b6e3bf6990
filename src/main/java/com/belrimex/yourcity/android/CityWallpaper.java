/*
 * Android's wallpaper service: each new engine first installs an AndroidFactory in Registry, then
 * runs a CityListener with GL 2.0 use taken from Registry.
 */
package com.belrimex.yourcity.android;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.GdxWallpaperService;
import com.belrimex.yourcity.CityListener;
import com.belrimex.yourcity.Registry;

/** The live wallpaper that Android starts. */
public class CityWallpaper extends GdxWallpaperService {
	@Override
	public Engine onCreateEngine () {
		// Set again for every engine, so the field holds an Android factory however many engines
		// are made.
		Registry.crossPlatform = new AndroidFactory();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useGL20 = Registry.USE_GL20;
		return new GdxEngine(new CityListener(), config);
	}
}
