package com.belrimex.yourcity.utils;

import java.util.Random;

/** The app's random generator, shared with libgdx. */
public class MyRandom extends Random {
}
