/*
 * Forwards each libgdx life-cycle call to Registry's static methods, passing render the frame's
 * delta in seconds from Gdx.graphics; pause forwards nothing.
 */
package com.belrimex.yourcity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/** Hands libgdx's life cycle on to {@link Registry}. */
public class CityListener implements ApplicationListener {
	@Override
	public void create () {
		Registry.initLoad();
	}

	@Override
	public void resize (int width, int height) {
		Registry.resize(width, height);
	}

	@Override
	public void render () {
		// The delta is whatever the backend measured between the last two frames.
		Registry.update(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
		Registry.onResume();
	}

	@Override
	public void dispose () {
		Registry.dispose();
	}
}
