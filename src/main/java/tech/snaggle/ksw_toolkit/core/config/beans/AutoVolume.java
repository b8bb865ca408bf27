package tech.snaggle.ksw_toolkit.core.config.beans;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The auto-volume strategy of the core service: the max speed and one volume raise (0 to 100,
 * a seek bar's progress) per point, the points spread evenly from 0 to the max speed.
 * Written in the shape of a Kotlin data class with two defaulted parameters.
 */
public final class AutoVolume {
    private static final int DEFAULT_MAX_SPEED = 120;
    private static final byte[] DEFAULT_STRATEGY = {0, 10, 20, 30, 40};

    private int maxSpeed;
    private byte[] strategy;

    public AutoVolume(int maxSpeed, byte[] strategy) {
        this.maxSpeed = maxSpeed;
        this.strategy = strategy;
    }

    /** Kotlin's default-arguments constructor: bit 0 of mask defaults maxSpeed, bit 1 strategy. */
    public AutoVolume(int maxSpeed, byte[] strategy, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DEFAULT_MAX_SPEED : maxSpeed,
                (mask & 2) != 0 ? DEFAULT_STRATEGY.clone() : strategy);
    }

    public final int getMaxSpeed() {
        return maxSpeed;
    }

    public final void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final byte[] getStrategy() {
        return strategy;
    }

    public final void setStrategy(byte[] strategy) {
        this.strategy = strategy;
    }
}
