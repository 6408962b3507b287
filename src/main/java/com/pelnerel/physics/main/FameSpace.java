/*
 * Runs the game field: a brush point that follows touch input and a list of fragment points that
 * home on the brush. Each update moves the brush, then moves every fragment toward the brush's new
 * position, then resolves brush hits before fragment-pair hits. Collisions mark points DESTROYED,
 * add to score and points, play sounds, store the impact point and queue "x2" text bonuses.
 * setSize must run before any update, because it is the only place that creates fameBrush.
 */
package com.pelnerel.physics.main;

import android.graphics.Point;

import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.auxiliary.FamePointState;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.physics.graphics.FameTextBonus;
import com.pelnerel.physics.points.FameAcceleratedPoint;
import com.pelnerel.physics.points.FameCurvedAcceleratedPoint;
import com.pelnerel.physics.points.FameMovedPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class FameSpace {// Manages points

    /**
     * Collision unit: hits use 2 times ElementRadius (1.9 after the 0.95 factor), danger checks
     * use 10 times, and the on-screen test widens by one unit on each side.
     */
    protected static int ElementRadius = 1;
    public FameAcceleratedPoint fameBrush;
    /**
     * Reassigned at the start of each update pass, so frags must not gain or lose elements during
     * a pass, or the iterator throws ConcurrentModificationException.
     */
    protected Iterator<FameCurvedAcceleratedPoint> fragsIterator;// To rule fragments
    protected Iterator<FameTextBonus> textBonusIterator;// To rule text bonuses
    protected float accFb = 1000;    //TODO: Move to constants
    protected float vMaxFb = 300;
    protected float accFrag = 300;
    protected float vMaxFrag = 350;
    protected float max_frags = 30; //TODO: with enum
    protected int xSize = 1;
    protected int ySize = 1;
    protected int nextLevelPointsCount = 10; //TODO: change!!! Incapsulate the drawing level!!!
    protected FameMessage currentState = FameMessage.RUNING; // For check events FAME_RESTART
    public List<FameCurvedAcceleratedPoint> frags = new ArrayList<FameCurvedAcceleratedPoint>();// Fragments list
    public List<FameTextBonus> fameTextBonusList = new ArrayList<FameTextBonus>();// Text bonuses list
    Random rand = new Random();// Generator of random numbers
    protected float score = 0;
    /**
     * Grows by two per fragment pair collision, and by four when the pair shares a colour.
     */
    protected int points = 0; // TODO: change on inting score
    /**
     * Midpoint of the latest counted fragment collision; it stays null until one happens.
     */
    private Point impactPoint = null;

    /**
     * Size 0 by 0, so the on-screen test accepts only virtual coordinates strictly between -1 and
     * 1.
     */
    public FameSpace() {
        initSpace(0, 0);
    }

    public FameSpace(int xSize, int ySize)// TODO: refactor it. FameSpace: constants->parameters
    {
        initSpace(xSize, ySize);
    }

    /**
     * Needs fameBrush to exist already. setVMax(300) also makes vMax2 600, and JUST_CREATED means
     * two updates pass before the brush is ACTIVE and can collide.
     */
    private void initBrush()// Init the position of the FameBrush
    {
        fameBrush.setAcc(accFb);
        fameBrush.setVMax(vMaxFb);// TODO: right parameters for screens!
        fameBrush.setCoordinates(FameSpaceConstants.START_XCOOR, FameSpaceConstants.START_YCOOR);
        fameBrush.state = FamePointState.JUST_CREATED;// TODO: FamePointState- create interface IFamePoint
        fameBrush.xPrev = fameBrush.x;
        fameBrush.yPrev = fameBrush.y;
    }

    private void initSpace(int xSize, int ySize) {
        this.xSize = xSize;
        this.ySize = ySize;
    }

    public void setSize(int xSize, int ySize)// TODO: refactor it. FameSpace: constants->parameters
    {
        initSpace(xSize, ySize);
        // A fresh colour-0 brush replaces any previous one, dropping its state, speed and score.
        fameBrush = new FameAcceleratedPoint(0); // TODO: parameterize number of colors
        initBrush();
    }

    /**
     * Only the radius changes; each fragment's cAcc keeps its old value until setVMax recomputes
     * it.
     */
    public void setFragRadius(float newRadius)// Change the fragment undirectional acceleration radius
    {
        for (int i = 0; i < frags.size(); i++) {
            frags.get(i).setRadius(newRadius);
        }
    }

    public int getScore() {
        return (int) score;
    }

    public FameAcceleratedPoint getFameBrush() {
        return fameBrush;
    }

    private void vFragsChange(FameAcceleratedPoint frag, FameAcceleratedPoint brush) {
        // If both points are still ACTIVE and less than 333 apart (VIRTMAX/3 truncated), the
        // fragment's cap becomes vMax2, twice its current vMax. For a curved fragment this also
        // recomputes cAcc.
        if (isConflict1(frag, brush, (int) (FameSpaceConstants.VIRTMAX / 3))) {
            frag.setVMax(frag.getVMax2());
        }
    }



    /**
     * A hit destroys both points and sets the brush cap to 0, which zeroes its velocity on its
     * next update. Once the brush is DESTROYED, isConflict1 rejects it, so at most one fragment is
     * hit per call.
     */
    private void processBrushVsFragsConflict() {
        for (int i = 0; i < frags.size(); i++) {

            if (isConflict1(frags.get(i), fameBrush, ElementRadius * 2))// TODO: linked ELEMENT RADIUS
            {

                frags.get(i).state = FamePointState.DESTROYED;
                fameBrush.state = FamePointState.DESTROYED;
                fameBrush.setVMax(0);
                vFragsChange(frags.get(i), fameBrush);
                FameSoundEffect.playSound(R.raw.defeat_2);
                FameSoundEffect.playSound(R.raw.aliens_1);
            }
        }

    }

    /**
     * Checks each unordered pair once (j > i). A fragment destroyed earlier in the pass is no
     * longer ACTIVE, so it cannot score twice.
     */
    private void processFragsVsFragsConflict() {
        for (int i = 0; i < frags.size(); i++) {
            for (int j = i + 1; j < frags.size(); j++) {

                if (isConflict1(frags.get(i), frags.get(j), ElementRadius * 2))// TODO: linked ELEMENT RADIUS
                {
                    // Only collisions where at least one fragment is on screen count
                    if (!((frags.get(i).xVirt > 0 - ElementRadius) && (frags.get(i).xVirt < xSize + ElementRadius) && (frags.get(i).yVirt > 0 - ElementRadius) && (frags.get(i).yVirt < ySize + ElementRadius)) &&
                            !((frags.get(j).xVirt > 0 - ElementRadius) && (frags.get(j).xVirt < xSize + ElementRadius) && (frags.get(j).yVirt > 0 - ElementRadius) && (frags.get(j).yVirt < ySize + ElementRadius)))

                        continue;
                    // The cast applies to the sum before halving, so this is integer division:
                    // xVirt 10.6 and 11.0 give (int) 21.6 = 21, then 10.
                    int xFinal = (int) (frags.get(i).xVirt + frags.get(j).xVirt) / 2;
                    int yFinal = (int) (frags.get(i).yVirt + frags.get(j).yVirt) / 2;
                    impactPoint = new
                            Point(xFinal, yFinal);


                    points += 2;
                    frags.get(i).state = FamePointState.DESTROYED;
                    frags.get(j).state = FamePointState.DESTROYED;
                    // On a colour match each score counts double and points gain two more, so two
                    // fragments scored 30 add 120 instead of 60. The bonus label sits at fragment
                    // i's x, y, with text height max(xSize, ySize).
                    if (frags.get(i).fameColor == frags.get(j).fameColor) {
                        FameSoundEffect.playSound(R.raw.double_aliens_2_loud_aliens);
                        fameTextBonusList.add(new FameTextBonus(frags.get(i).x, frags.get(i).y, Math.max(xSize, ySize)).setText("x2").setColor(frags.get(i).getColor()));
                        score += (frags.get(i).getScore() * 2);
                        score += (frags.get(j).getScore() * 2);
                        points += 2;
                    } else {
                        FameSoundEffect.playSound(R.raw.aliens_1);
                        score += (frags.get(i).getScore());
                        score += (frags.get(j).getScore());
                    }
                }

            }
        }
    }

    /**
     * Order matters: a fragment destroyed by the brush is no longer ACTIVE when fragment pairs are
     * checked, so it earns no pair score.
     */
    private void processConflicts() { // Brush collisions first, then fragment collisions
        processBrushVsFragsConflict();
        processFragsVsFragsConflict();
    }


    /**
     * Distance uses x, y rather than the virtual coordinates and must be strictly below 0.95 times
     * dest, which is 1.9 for dest 2. A point that is not ACTIVE never conflicts.
     */
    private boolean isConflict1(FameMovedPoint A, FameMovedPoint B, int dest) // Both points active and closer than the distance
    {
        if ((A.state == FamePointState.ACTIVE) && (B.state == FamePointState.ACTIVE)) {
            if (Math.sqrt((A.x - B.x) * (A.x - B.x) + (A.y - B.y) * (A.y - B.y)) < dest * 0.95)// TODO: changed destination!!!
            {
                return true;
            }
        }
        return false;
    }


    public FameMessage update(float dt, float xTouch, float yTouch)    // Main update function
    {
        updateCoordinates(dt, xTouch, yTouch);
        processConflicts();
        return FameMessage.RUNING;
    }

    public FameMessage updateMenuAnimation(float dt)// For menu animation
    {
        fragsIterator = frags.iterator();
        FameCurvedAcceleratedPoint currentElement;
        if (fragsIterator.hasNext()) {
            while (fragsIterator.hasNext()) {
                currentElement = fragsIterator.next();
                // Targets sit 1000 units to the right of and below the brush, so fragments do not
                // home on it; the brush itself is not moved here.
                currentElement.update((int) dt, fameBrush.x + 1000, fameBrush.y + 1000);
            }
        }

        processConflicts();
        return FameMessage.RUNING;
    }

    public void updateCoordinates(float dt, float xTouch, float yTouch) {
        // The target is the brush plus the touch offset from the screen centre: with xSize 1000,
        // an xTouch of 700 aims 200 to the right of fameBrush.x. xSize / 2 is integer division.
        fameBrush.update((int) dt, xTouch - xSize / 2 + fameBrush.x, yTouch - ySize / 2 + fameBrush.y);
        updateFrags(dt);
    }

    protected void updateFrags(float dt) {
        fragsIterator = frags.iterator();
        FameCurvedAcceleratedPoint currentElement;
        if (fragsIterator.hasNext()) {
            while (fragsIterator.hasNext()) {
                currentElement = fragsIterator.next();
                currentElement.update((int) dt, fameBrush.x, fameBrush.y);
            }
        }
    }

    /**
     * Tutorial variant of updateFrags: fragments outside the screen margin get 1.75 times dt,
     * truncated to int, so a dt of 16 becomes 28 and they close in faster.
     */
    protected void updateFragsTutorial(float dt) {
        fragsIterator = frags.iterator();
        FameCurvedAcceleratedPoint currentElement;
        if (fragsIterator.hasNext()) {
            while (fragsIterator.hasNext()) {
                currentElement = fragsIterator.next();

                // Off-screen fragments move faster
                if (!((currentElement.xVirt > 0 - ElementRadius) && (currentElement.xVirt < xSize + ElementRadius) && (currentElement.yVirt > 0 - ElementRadius) && (currentElement.yVirt < ySize + ElementRadius)) &&
                        !((currentElement.xVirt > 0 - ElementRadius) && (currentElement.xVirt < xSize + ElementRadius) && (currentElement.yVirt > 0 - ElementRadius) && (currentElement.yVirt < ySize + ElementRadius)))
                    currentElement.update((int) (1.75 * dt), fameBrush.x, fameBrush.y);
                else
                    currentElement.update((int) dt, fameBrush.x, fameBrush.y);
            }
        }
    }

    public int getPoints() {
        return points;
    }

    public Point getImpactPoint() {
        return impactPoint;
    }

    /**
     * True when any ACTIVE fragment is within 9.5 units (10 times ElementRadius times 0.95) of an
     * ACTIVE brush.
     */
    public boolean ifDangerous() {
        for (int i = 0; i < frags.size(); i++) {

            if (isConflict1(frags.get(i), fameBrush, ElementRadius * 10))
                return true;
        }
        return false;
    }

    public void setFameBrushCoors(float initxFBX, float initFBY) {
        fameBrush.setCoordinates(initxFBX, initFBY);
    }
}
