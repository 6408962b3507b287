/*
 * Adds a velocity to FamePoint. The base update moves by vx, vy per second of dt and ignores the
 * target.
 */
package com.pelnerel.physics.points;

public class FameMovedPoint extends FamePoint implements IFamePoint {

    public float a, b;
    protected float vx = 0, vy = 0, v = 0;// Velocity coordinates

    public FameMovedPoint(float x, float y, float v, int color) {
        super(x, y, color);
        init(v);
    }

    public FameMovedPoint(int color) {
        super(0, 0, color);
        init(0);
    }

    /**
     * Speed v is stored, but vx and vy start at zero, so the base update moves nothing until they
     * change.
     */
    private void init(float v) {
        this.v = v;
        this.vx = 0;
        this.vy = 0;// Initialise velocity coordinates to zero
    }

    @Override
    public void update(int dt, float dFx, float dFy)// for t += dt
    {
        x += vx * dt / 1000;
        y += vy * dt / 1000;
    }

    public void setV(float v) {
        this.v = v;
    }

}
