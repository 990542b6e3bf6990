package com.belrimex.yourcity;

/** The app's clock. */
public class TimeSystem {
	/** Seconds the clock has run */
	public float time;
	/** Whether the next frame starts from zero */
	private boolean restart;

	/** Starts the next frame from zero, so that time spent paused is left out. */
	public void init () {
		restart = true;
	}

	public void update (float delta) {
		if (!restart) time += delta;
		restart = false;
	}
}
