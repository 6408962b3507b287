/*
 * Fragment motion: when the last step points within 90 degrees of the target, it homes on the
 * target like its parent. Otherwise it steers toward a centre placed beside its path at turning
 * radius v squared over cAcc, using cAcc as the acceleration for that step.
 */
package com.pelnerel.physics.points;

public class FameCurvedAcceleratedPoint extends FameAcceleratedPoint {
    private float cAcc, radius, rx, ry;

    public float getCAcc() {
        return cAcc;
    }

    public void setCAcc(float newCAcc) {

        cAcc = newCAcc;

    }

    public void setVMax(float newVMax) {
        super.setVMax(newVMax);
        // cAcc is vMax squared over radius, so vMax 350 and radius 250 give 490; setRadius alone
        // does not update it.
        setCAcc(newVMax * newVMax / radius);
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float newRadius) {
        radius = newRadius;

    }

    public FameCurvedAcceleratedPoint(int color) {
        super(0, 0, 0, 0, color);
        init(1000);

    }

    public FameCurvedAcceleratedPoint(float x, float y, float vMax, int color) {
        super(x, y, 0, 0, color);
        init(vMax);
    }

    public FameCurvedAcceleratedPoint(float x, float y, float vMax, float acc, int color)
    {
        super(x, y, 0, acc, color);
        init(vMax);
    }
    public FameCurvedAcceleratedPoint(float x, float y, float vMax, float acc, float radius, int color)
    {
        super(x, y, 0, acc, color);
        init(vMax);
        setRadius(radius);
        // Recomputed here because init ran setVMax before the radius was set.
        setCAcc(vMax*vMax/radius);
    }

    private void init(float vMax) {

        setVMax(vMax);
    }

    /**
     * Scaling v to the length of fba gives two equal-length vectors whose gap is 2 times that
     * length times sin(theta/2). A gap below the length times root 2 means the angle theta is
     * under 90 degrees. Any zero component counts as heading toward the target.
     */
    private boolean trajectory(float fbax, float fbay, float vx, float vy) // TODO:Hardcode
    {
        if (vx == 0 || vy == 0) return true;
        if (fbax == 0 || fbay == 0) return true;
        float fbal = (float) Math.sqrt(fbax * fbax + fbay * fbay);
        float vl = (float) Math.sqrt(vx * vx + vy * vy);
        float k = fbal / vl;
        float vx_norm = k * vx;
        float vy_norm = k * vy;
        float res = (float) Math.sqrt((fbax - vx_norm) * (fbax - vx_norm) + (fbay - vy_norm) * (fbay - vy_norm));
        if (res < fbal * Math.sqrt(2))
            return true;
        return false;
    }


    @Override
    public void update(int dt, float dFx, float dFy)// for t += dt
    {
        float dl = (float) Math.sqrt((x - xPrev) * (x - xPrev) + (y - yPrev) * (y - yPrev));
        boolean headingToTarget = trajectory(dFx - x, dFy - y, x - xPrev, y - yPrev);
        if (headingToTarget) //If we have magnetic acceleration
        {
            setAcc(acc);
            super.update(dt, dFx, dFy);
        } //If we have ONLY gravitation
        else {
            float homingAcc = acc;
            setAcc(cAcc);
            // (drx, dry) is the last step turned 90 degrees and scaled to length v squared over
            // cAcc. This branch runs only when both step components are non-zero, so dl is
            // positive.
            float drx = (y - yPrev) * v * v / cAcc / dl;
            float dry = (x - xPrev) * v * v / cAcc / dl;
            // Places the centre on whichever perpendicular side faces the target.
            if(!trajectory(dFx-x,dFy-y,-(y-yPrev),x-xPrev))
            {
                rx = x +drx;
                ry = y -dry;
            }
            else
            {
                rx = x -drx;
                ry = y +dry;
            }
            super.update(dt, rx, ry);
            setAcc(homingAcc);

        }

    }

}
