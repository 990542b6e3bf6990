package com.belrimex.yourcity;

/** Moves the camera and renders the city. */
public class MainLoop extends Loop {
	@Override
	public void update (float delta) {
		Registry.camera.update(delta);
		Registry.renderSystem.render(delta);
	}

	@Override
	public void resize (int width, int height) {
		Registry.camera.resize(width, height);
	}
}
