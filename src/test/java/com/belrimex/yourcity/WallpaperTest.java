/*
 * Runs CityWallpaper's engines under Robolectric and checks Registry's loop, clock, camera and
 * fade as frames pass. SystemEngine shadows the Android engine: a static flag decides preview and
 * a proxy surface holder serves a bitmap canvas. Each test builds engines through start, then
 * moves the main looper's clock with idle, which runs the backend's frames posted every 16 ms.
 */
package com.belrimex.yourcity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.service.wallpaper.WallpaperService.Engine;
import android.view.SurfaceHolder;

import com.belrimex.yourcity.android.CityWallpaper;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Runs the wallpaper as Android does; {@link SystemEngine} plays the system's part. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.SystemEngine.class)
public class WallpaperTest {
	/**
	 * Static so the shadow, which cannot reach the test instance, can read it; cleared before each
	 * test.
	 */
	static boolean preview;
	/**
	 * Recreated at 320 by 480 before each test, so drawn text and surface size start fresh.
	 */
	static Canvas canvas;
	CityWallpaper service;

	@Implements(WallpaperService.Engine.class)
	public static class SystemEngine {
		@Implementation
		protected boolean isPreview () {
			return preview;
		}

		@Implementation
		protected SurfaceHolder getSurfaceHolder () {
			// Only lockCanvas and getSurfaceFrame give values; every other holder call returns
			// null.
			return (SurfaceHolder)Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class[] {SurfaceHolder.class},
				(proxy, method, args) -> switch (method.getName()) {
				case "lockCanvas" -> canvas;
				case "getSurfaceFrame" -> new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
				default -> null;
				});
		}
	}

	@Before
	public void setUp () {
		preview = false;
		canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		service = Robolectric.setupService(CityWallpaper.class);
	}

	/**
	 * Creates an engine; visible decides whether it is also shown at once.
	 */
	Engine start (boolean visible) {
		Engine engine = service.onCreateEngine();
		engine.onCreate(null);
		if (visible) engine.onVisibilityChanged(true);
		return engine;
	}

	static void idle (long millis) {
		// Advances the main looper's clock, running each callback due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void showsTheCity () {
		Engine engine = start(false);
		engine.onVisibilityChanged(true);
		idle(1000);
		assertTrue(Registry.loop instanceof MainLoop);
		assertEquals(320, Registry.camera.width);
		assertTrue(Registry.camera.x > Camera.START && Registry.camera.y > Camera.START);
		// Fade 0.5 after one second means it grows about 0.5 a second, so full brightness takes
		// about two seconds.
		assertEquals(.5f, Registry.renderSystem.fade, .02f);
		assertEquals(1, Registry.time.time, .02f);
		idle(2000);
		// A frame every 16 ms gives about 1000 / 16 ≈ 62 a second.
		assertEquals(62, Registry.frameCounter.fps, 1);
		assertEquals(1, Registry.renderSystem.fade, 0);

		engine.onVisibilityChanged(false);
		float time = Registry.time.time;
		idle(1000);
		assertEquals(time, Registry.time.time, 0);
		// The hidden second is left out: only the half second since showing again is added.
		engine.onVisibilityChanged(true);
		idle(500);
		assertEquals(time + .5f, Registry.time.time, .02f);
	}

	@Test
	public void newWallpaperReplacesTheRunningOne () {
		Engine first = start(true);
		idle(100);
		// While the first engine runs, the second stays in LoadingLoop.
		Engine second = start(false);
		assertTrue(Registry.loop instanceof LoadingLoop);
		idle(100);
		assertTrue(Registry.loop instanceof LoadingLoop);
		// Destroying the replaced engine must leave Registry.time for the second.
		first.onDestroy();
		assertNotNull(Registry.time);
		second.onVisibilityChanged(true);
		idle(100);
		assertTrue(Registry.loop instanceof MainLoop);
	}

	@Test
	public void previewRunsOnlyWhenNothingElseDoes () {
		preview = true;
		start(true);
		idle(100);
		assertTrue(Registry.loop instanceof MainLoop);
		preview = false;
		Engine wallpaper = start(true);
		assertTrue(Registry.loop instanceof LoadingLoop);
		idle(100);
		Loop running = Registry.loop;
		float time = Registry.time.time;

		preview = true;
		// A preview started while a wallpaper runs keeps the running loop and draws a notice at
		// the centre of the 320 by 480 canvas, 160 and 240.
		Engine refused = start(true);
		assertSame(running, Registry.loop);
		var text = shadowOf(canvas).getDrawnTextEvent(0);
		assertEquals("Preview is disabled when wallpaper is running", text.text);
		assertEquals(160, text.x, 0);
		assertEquals(240, text.y, 0);
		refused.onVisibilityChanged(false);
		refused.onDestroy();
		idle(100);
		// The wallpaper's clock kept counting through the refused preview: 100 ms more.
		assertEquals(time + .1f, Registry.time.time, .02f);
		wallpaper.onDestroy();
		// Once the wallpaper is gone, a new engine gets a loop again.
		start(true);
		assertNotNull(Registry.loop);
	}

	@Test
	public void resetReloadsOnlyTheMainLoop () {
		Engine engine = start(false);
		Registry.reset();
		engine.onVisibilityChanged(true);
		idle(0);
		Loop main = Registry.loop;
		assertTrue(main instanceof MainLoop);
		idle(1000);
		assertSame(main, Registry.loop);

		Object time = Registry.time;
		Camera camera = Registry.camera;
		Registry.reset();
		// One frame later a new MainLoop runs, while the same camera and clock objects are kept,
		// the camera back at START and the fade restarted from black.
		idle(16);
		assertTrue(Registry.loop instanceof MainLoop);
		assertNotSame(main, Registry.loop);
		assertSame(camera, Registry.camera);
		assertEquals(Camera.START, camera.x, 0);
		assertEquals(0, Registry.renderSystem.fade, 0);
		assertSame(time, Registry.time);
	}

	@Test
	public void capsLongFramesResizesAndStartsAgainAfterDispose () {
		start(true);
		idle(100);
		float time = Registry.time.time;
		// A 5 s delta adds only 1 s to the clock.
		Registry.update(5);
		assertEquals(time + 1, Registry.time.time, 0);
		Registry.resize(100, 200);
		assertEquals(100, Registry.camera.width);

		// After dispose, Registry can load again, and one update hands LoadingLoop over to
		// MainLoop.
		Registry.dispose();
		Registry.initLoad();
		Registry.update(.1f);
		assertTrue(Registry.loop instanceof MainLoop);
	}

	@Test
	public void cameraTurnsBackAtTheWorldsEdges () {
		Camera camera = new Camera(new AutoCameraComponent());
		// One unit short of the far corner: the first second moves x by 32 and y by 16, past
		// WORLD_SIZE, turning both back; three more seconds end at WORLD_SIZE - 65 and WORLD_SIZE
		// - 33.
		camera.x = camera.y = Registry.WORLD_SIZE - 1;
		for (int i = 0; i < 4; i++)
			camera.update(1);
		assertTrue(camera.x < Registry.WORLD_SIZE && camera.y < Registry.WORLD_SIZE);
	}
}
