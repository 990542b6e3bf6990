/*
 * Gives Android's settings, a new Preferences on every call.
 */
package com.belrimex.yourcity.android;

import com.belrimex.yourcity.Preferences;
import com.belrimex.yourcity.factories.CrossPlatformFactory;

/** Android's {@link CrossPlatformFactory}. */
public class AndroidFactory implements CrossPlatformFactory {
	@Override
	public Preferences preferences () {
		return new Preferences();
	}
}
