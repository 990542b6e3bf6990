package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.service.wallpaper.WallpaperService.Engine;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GLCommon;

import java.lang.reflect.Proxy;

/**
 * Stand-in for libgdx's live-wallpaper backend, which no registry serves: runs a listener on the
 * engine's surface, a frame every 16 ms, with a GL that draws nothing (there is no GL driver here).
 */
public class AndroidApplication implements Runnable {
	/** The engine whose surface it runs on */
	private final Engine engine;
	/** Runs the frames on the main looper */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	/** Uptime of the last frame, in milliseconds */
	private long last;
	/** Seconds between the last two frames */
	private float delta;

	public AndroidApplication (WallpaperService service, Engine engine) {
		this.engine = engine;
	}

	public void initialize (ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		Gdx.graphics = (Graphics)Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class[] {Graphics.class},
			(proxy, method, args) -> switch (method.getName()) {
			case "isGL20Available" -> config.useGL20;
			case "getWidth" -> engine.getSurfaceHolder().getSurfaceFrame().width();
			case "getHeight" -> engine.getSurfaceHolder().getSurfaceFrame().height();
			case "getDeltaTime" -> delta;
			default -> throw new UnsupportedOperationException();
			});
		Gdx.gl = (GLCommon)Proxy.newProxyInstance(GLCommon.class.getClassLoader(), new Class[] {GLCommon.class},
			(proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
		listener.create();
		listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public void onResume () {
		last = SystemClock.uptimeMillis();
		listener.resume();
		handler.post(this);
	}

	/** Renders one frame and asks for the next. */
	@Override
	public void run () {
		long now = SystemClock.uptimeMillis();
		delta = (now - last) / 1000f;
		last = now;
		listener.render();
		handler.postDelayed(this, 16);
	}

	public void onPause () {
		handler.removeCallbacks(this);
		listener.pause();
	}

	public void onDestroy () {
		handler.removeCallbacks(this);
		listener.dispose();
	}
}
