package com.belrimex.yourcity;

/** A view of the world from a position that its component moves each frame. */
public class Camera {
	/** Position where the camera starts, the middle of the world */
	public static final float START = Registry.WORLD_SIZE / 2f;
	/** Moves the camera */
	private final AutoCameraComponent component;
	/** Position in the world */
	public float x = START, y = START;
	/** Size of the view in pixels */
	public int width, height;

	public Camera (AutoCameraComponent component) {
		this.component = component;
	}

	public void update (float delta) {
		component.update(this, delta);
	}

	public void resize (int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Puts the camera back where it started. */
	public void reset () {
		x = y = START;
	}
}
