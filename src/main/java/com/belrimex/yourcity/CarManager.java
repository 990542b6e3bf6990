package com.belrimex.yourcity;

/** Not created yet: {@link Registry} only holds it. */
public class CarManager {
}
