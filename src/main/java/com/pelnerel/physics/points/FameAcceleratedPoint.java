/*
 * Moves a point toward a target with fixed-magnitude acceleration and caps its speed at vMax. It
 * snaps onto the target when it would arrive within the step, and it adds score on every step.
 */
package com.pelnerel.physics.points;

import com.pelnerel.auxiliary.FamePointState;

public class FameAcceleratedPoint extends FameMovedPoint implements IFamePoint {

    /**
     * vMax starts at 0 because the constructors set only acc, so velocity stays zero until setVMax
     * is called; vMax2 is always twice vMax.
     */
    protected float acc, vMax, accX, accY, vMax2;
    public float dx = 0;//TODO: Debug
    public float dy = 0;//TODO: Debug

    public FameAcceleratedPoint(float x, float y, float v, float acc, int color) {
        super(x, y, v, color);
        init(acc);
    }

    public FameAcceleratedPoint(int color) {
        super(0, 0, 0, color);
        init(0);
    }

    public float getVMax() {
        return vMax;
    }
    public float getVMax2() {
        return vMax2;
    }

    private void init(float acc) {
        this.acc = acc;
    }

    @Override
    public void update(int dt, float dFx, float dFy)// for t += dt
    {
        // State advances one step per update until it reaches ACTIVE; other states are left as
        // they are.
        if (state == FamePointState.JUST_CREATED) state = FamePointState.CREATED;
        else if (state == FamePointState.CREATED) state = FamePointState.ACTIVE;
        xPrev = x;
        yPrev = y;
        float df = (float) Math.sqrt((dFx - x) * (dFx - x) + (dFy - y) * (dFy - y));
        // A target on the point leaves velocity and position unchanged; only score grows.
        if (df != 0) {
            accX = acc * (dFx - x) / df;
            accY = acc * (dFy - y) / df;

            float newVx = vx + accX * dt / 1000;
            float newVy = vy + accY * dt / 1000;
            float newV = (float) Math.sqrt(newVx * newVx + newVy * newVy);
            if (newV > vMax) {
                vx = vMax * newVx / newV;
                vy = vMax * newVy / newV;
                v = vMax;
            } else {
                vx = newVx;
                vy = newVy;
                v = newV;
            }
            // Snaps when the target lies within one step: df 2, newV 300 and dt 16 give 0.0067 s,
            // which is under 0.016 s.
            if ((df / newV < dt / 1000f) || (df / vMax < dt / 1000f)) {
                x = dFx;
                y = dFy;
            } else {
                x += vx * dt / 1000;
                y += vy * dt / 1000;
            }
            //TODO: Debug
            dx = x - xPrev;
            dy = y - yPrev;
            float d = (float) Math.sqrt(dx * dx + dy * dy);
            // Velocity is turned along the actual displacement while keeping speed v, so a snap
            // points it at the target.
            if (d != 0) {
                vx = v * dx / d;
                vy = v * dy / d;
            }



        }
        // Adds 2 per second of dt, so a dt of 500 adds 1.
        score += POINT_SCORE_PER_SEC * dt / 1000;
    }

    public void setAcc(float acc) {
        this.acc = acc;
    }

    public void setVMax(float vMax) {
        this.vMax = vMax;
        this.vMax2=2*vMax;
    }
}
