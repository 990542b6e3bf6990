package com.belrimex.yourcity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.belrimex.yourcity.factories.CrossPlatformFactory;
import com.belrimex.yourcity.utils.MyRandom;

/**
 * Stores references and values which can be globally accessed.
 */
public class Registry {

	/** Whether to use OpenGL 2.0 if available */
	public static final boolean USE_GL20 = true;
	/** Whether to use mipmaps */
	public static final boolean USE_MIPMAPS = true;
	/** Whether to use texture cache when loading textures */
	public static final boolean USE_TEX_CACHE = true;
	/** Max possible world size for the app */
	public static final int WORLD_SIZE = 1024;
	/** World size for devices with low heap size */
	public static final int LOW_HEAP_WORLD_SIZE = 768;
	/** Heap limit to use LOW_HEAP_WORLD_SIZE instead of WORLD_SIZE */
	public static final int LOW_HEAP = 24;
	/** Extension to use for textures */
	public static final String TEX_FORMAT = ".cim";
	/** Compile time flag that specifies if we are in debug mode or not. */
	public static final boolean DEBUG = false;

	/** Whether OpenGL 2.0 is available on this device */
	public static boolean gl20Available;
	/** Flag for resetting the app */
	public static volatile boolean reset;

	/** {@link Preferences} object */
	public static Preferences preferences;
	/** {@link MyRandom} object */
	public static MyRandom rnd;
	/** {@link TimeSystem} object */
	public static TimeSystem time;
	/** {@link FrameCounter} object */
	public static FrameCounter frameCounter;
	/** {@link TextureLibrary} object */
	public static TextureLibrary textures;
	/** {@link FontLibrary} object */
	public static FontLibrary fonts;
	/** {@link CrossPlatformFactory} object */
	public static CrossPlatformFactory crossPlatform;

	/** Base {@link Camera} object which can manipulated using components */
	public static Camera camera;
	/** {@link RenderSystem} object */
	public static RenderSystem renderSystem;
	/** {@link World} object */
	public static World world;
	/** {@link CarManager} object */
	public static CarManager carManager;
	/** {@link DebugSystem} object */
	public static DebugSystem debugSystem;
	/** {@link Loop} object */
	public static Loop loop;

	/** Whether this is the free version */
	public static boolean FREE;

	/**
	 * On reload, gl20Available, rnd, time and frameCounter are kept. Only preferences and the loop
	 * are replaced. crossPlatform must be set before the first call.
	 */
	public static void initLoad (boolean reload) {
		preferences = crossPlatform.preferences();
		if (!reload) {
			gl20Available = Gdx.graphics.isGL20Available();
			rnd = new MyRandom();
			// Gives libgdx random calls the same generator as the app.
			MathUtils.random = rnd;
			time = new TimeSystem();
			frameCounter = new FrameCounter();
		}
		if (loop != null) loop.dispose();
		loop = new LoadingLoop(reload);
		loop.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public static void initLoad () {
		initLoad(false);
	}

	/**
	 * A reload reuses the camera and renderSystem created by an earlier non-reload call, so they
	 * must already exist.
	 */
	public static void initMain (boolean reload) {
		if (!reload) {
			camera = new Camera(new AutoCameraComponent());
			renderSystem = new RenderSystem();
		} else
			camera.reset();
		renderSystem.fadeIn(2f);
		if (loop != null) loop.dispose();
		loop = new MainLoop();
		loop.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		// Preferences are only needed while loading, so they are released here before the
		// collection request.
		preferences = null;
		System.gc();
	}

	public static void update (float delta) {
		// The flag is volatile so a reset() from another thread is seen here. It is honoured only
		// while MainLoop runs. Otherwise it is cleared, so a reset requested during loading is
		// dropped.
		if (reset) {
			if (loop instanceof MainLoop) initLoad(true);
			reset = false;
		}
		// Caps a frame at one second. A 5 s stall advances time by only 1 s.
		if (delta > 1) delta = 1;
		time.update(delta);
		frameCounter.update();
		loop.update(delta);
	}

	public static void onResume () {
		time.init();
	}

	public static void reset () {
		reset = true;
	}

	public static void dispose () {
		if (renderSystem != null) renderSystem.dispose();
		if (textures != null) textures.dispose();
		if (fonts != null) fonts.dispose();
		if (world != null) world.dispose();
		if (debugSystem != null) debugSystem.dispose();
		if (loop != null) loop.dispose();

		// crossPlatform is kept so initLoad can run again. Until it does, update and resize would
		// hit null fields.
		preferences = null;
		loop = null;
		rnd = null;
		time = null;
		frameCounter = null;
		camera = null;
		renderSystem = null;
		textures = null;
		fonts = null;
		world = null;
		carManager = null;
		debugSystem = null;
	}

	public static void resize (int width, int height) {
		loop.resize(width, height);
	}

}
