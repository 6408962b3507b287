/*
 * A single contract: advance by dt milliseconds toward a target point.
 */
package com.pelnerel.physics.points;

public interface IFamePoint {

	public abstract void update(int dt, float xTouch, float yTouch);
}
