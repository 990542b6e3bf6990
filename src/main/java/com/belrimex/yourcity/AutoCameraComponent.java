package com.belrimex.yourcity;

/** Moves the camera by itself over the world, turning back at its edges. */
public class AutoCameraComponent {
	/** Speed in world units a second */
	public static final float SPEED = 32;
	/** Direction on each axis, 1 or -1 */
	private int dirX = 1, dirY = 1;

	public void update (Camera camera, float delta) {
		camera.x += dirX * SPEED * delta;
		// slower across, so that the path does not run back on itself
		camera.y += dirY * SPEED / 2 * delta;
		if (camera.x <= 0) dirX = 1;
		if (camera.x >= Registry.WORLD_SIZE) dirX = -1;
		if (camera.y <= 0) dirY = 1;
		if (camera.y >= Registry.WORLD_SIZE) dirY = -1;
	}
}
