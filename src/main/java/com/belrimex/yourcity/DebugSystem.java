package com.belrimex.yourcity;

/** Not created yet: {@link Registry} disposes of it when set. */
public class DebugSystem {
	public void dispose () {
	}
}
