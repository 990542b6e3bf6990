package com.belrimex.yourcity.factories;

import com.belrimex.yourcity.Preferences;

/** Makes the objects that each platform provides in its own way. */
public interface CrossPlatformFactory {
	/** @return the settings read while loading */
	public Preferences preferences ();
}
