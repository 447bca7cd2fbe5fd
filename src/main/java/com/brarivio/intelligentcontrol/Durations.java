/*
 * Holds a shared 500 millisecond delay as a boxed Long constant.
 */
package com.brarivio.intelligentcontrol;

public class Durations {
    public static final Long delayMillis = 500L;
}
