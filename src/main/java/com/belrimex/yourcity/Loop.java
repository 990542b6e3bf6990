package com.belrimex.yourcity;

/** What the app does each frame in one of its stages. */
public abstract class Loop {
	public abstract void update (float delta);

	public void resize (int width, int height) {
	}

	public void dispose () {
	}
}
