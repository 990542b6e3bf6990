package com.badlogic.gdx.backends.android;

/** Stand-in for libgdx's live-wallpaper backend configuration: only what the wallpaper sets. */
public class AndroidApplicationConfiguration {
	/** Whether to use OpenGL 2.0 if available */
	public boolean useGL20;
}
