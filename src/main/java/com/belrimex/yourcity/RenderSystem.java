package com.belrimex.yourcity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/** Renders the city, faded in from black. There is no art yet, so only the sky's colour is drawn. */
public class RenderSystem {
	/** Brightness, from 0 (black) to 1 */
	public float fade = 1;
	/** How much the brightness grows a second */
	private float fadeSpeed;

	/** Fades the picture in from black over the given seconds. */
	public void fadeIn (float seconds) {
		fade = 0;
		fadeSpeed = 1 / seconds;
	}

	public void render (float delta) {
		fade = Math.min(1, fade + fadeSpeed * delta);
		Gdx.gl.glClearColor(.5f * fade, .7f * fade, .9f * fade, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	public void dispose () {
	}
}
