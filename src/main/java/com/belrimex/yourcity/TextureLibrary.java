package com.belrimex.yourcity;

/** Not created yet: {@link Registry} disposes of it when set. */
public class TextureLibrary {
	public void dispose () {
	}
}
