/*
 * Runs a libGDX application inside live wallpaper engines, with the service-wide `last` field
 * pointing at the one engine that currently owns a running AndroidApplication. A non-preview
 * engine, or a preview created while no engine owns an app, pauses and destroys the previous owner
 * and then starts its own app. A preview created while another engine owns the app gets no app: it
 * is marked destroyed and only draws a text placeholder when it becomes visible. Visibility
 * changes pause or resume the owned app.
 */
package com.badlogic.gdx.backends.android;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;

/**
 * An implementation of the live wallpaper service which will use the parameters and wallpaper listener specified in the constructor.
 */
public abstract class GdxWallpaperService extends WallpaperService {
	private static final String placeHolderText = "Preview is disabled when wallpaper is running";
	/**
	 * Engine whose app is live, or null; shared by every engine this service creates.
	 */
	private GdxEngine last;

	protected class GdxEngine extends Engine {
		private ApplicationListener listener;
		private AndroidApplicationConfiguration config;
		public AndroidApplication app;
		private Paint paint;
		/**
		 * True when this engine never received an app or has already torn it down, so app is never
		 * touched while null or destroyed twice.
		 */
		private boolean destroyed;

		public GdxEngine (ApplicationListener listener, AndroidApplicationConfiguration config) {
			this.listener = listener;
			this.config = config;
		}

		@SuppressLint("NewApi")
		@Override
		public void onCreate (SurfaceHolder surfaceHolder) {
			boolean isPreview = isPreview();
			// a preview only runs when no other engine is running
			if ((isPreview && last == null) || !isPreview) {
				if (last != null) {
					// The previous owner is paused before being destroyed; its onDestroy then
					// clears last before this engine replaces it.
					last.onPause();
					last.onDestroy();
				}
				this.app = new AndroidApplication(GdxWallpaperService.this, this);
				this.app.initialize(listener, config);
				last = this;
			} else
				destroyed = true;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) setOffsetNotificationsEnabled(false);
			setTouchEventsEnabled(false);
			// Listener and config are only needed for initialize, so both references are dropped
			// once onCreate finishes.
			listener = null;
			config = null;
		}

		private void onPause () {
			if (!destroyed) this.app.onPause();
		}

		private void onResume () {
			if (!destroyed)
				this.app.onResume();
			else // draw a placeholder
				drawPlaceholder();
		}

		private void drawPlaceholder () {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas c = holder.lockCanvas();
			if (c != null) {
				int w = c.getWidth();
				int h = c.getHeight();
				if (paint == null) {
					paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint.setColor(Color.WHITE);
					paint.setTextAlign(Align.CENTER);
					float size = 40;
					paint.setTextSize(size);
					// Shrinks the size by half a point until the text fits the canvas width less
					// 32 pixels; paint is cached, so this fit is computed only once.
					while (paint.measureText(placeHolderText) >= w - 32) {
						size -= .5f;
						paint.setTextSize(size);
					}
				}
				c.drawText(placeHolderText, w / 2, h / 2, paint);
				holder.unlockCanvasAndPost(c);
			}
		}

		@Override
		public void onDestroy () {
			if (!destroyed) {
				destroyed = true;
				if (last == this) last = null;
				this.app.onDestroy();
			}
		}

		@Override
		public void onVisibilityChanged (boolean visible) {
			if (visible)
				onResume();
			else
				onPause();
		}
	}
}
