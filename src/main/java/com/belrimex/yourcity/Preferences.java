package com.belrimex.yourcity;

/** The settings read while loading. No setting is read yet. */
public class Preferences {
}
