package com.belrimex.yourcity;

/** Loads the app, then starts the {@link MainLoop}. */
public class LoadingLoop extends Loop {
	/** Whether this is a reload of a running app */
	private final boolean reload;

	public LoadingLoop (boolean reload) {
		this.reload = reload;
	}

	/** There is nothing to load yet, so the main loop starts at the first frame. */
	@Override
	public void update (float delta) {
		Registry.initMain(reload);
	}
}
