package com.belrimex.yourcity;

/** Counts the frames of each second of the app's clock. */
public class FrameCounter {
	/** Frames of the last whole second */
	public int fps;
	/** Frames so far in the current second */
	private int frames;
	/** The current second */
	private int second;

	public void update () {
		int now = (int)Registry.time.time;
		if (now != second) {
			fps = frames;
			frames = 0;
			second = now;
		}
		frames++;
	}
}
