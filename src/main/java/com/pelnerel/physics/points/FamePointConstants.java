package com.pelnerel.physics.points;

/**
 * Splash sizes in thousandths of canvas width, read by FamePoint.drawSplash. Each MAX must stay
 * above its MIN so that the scaled nextInt bounds remain positive. The distance ranges are
 * symmetric, so blots spread on both sides.
 */
public class FamePointConstants {

	public static final int SPLASH1_COUNT = 5;			// TODO: rename
	public static final int SPLASH1_DISTANCE_MIN = -41; // TODO: Change - not in pixels
	public static final int SPLASH1_DISTANCE_MAX = 41; 	// TODO: Change - not in pixels
	public static final int SPLASH1_RADIUS_MIN = 25; 	// TODO: Change - not in pixels
	public static final int SPLASH1_RADIUS_MAX = 31; 	// TODO: Change - not in pixels
	public static final int SPLASH2_COUNT = 10;
	public static final int SPLASH2_DISTANCE_MIN = -125;// TODO: Change - not in pixels
	public static final int SPLASH2_DISTANCE_MAX = 125; // TODO: Change - not in pixels
	public static final int SPLASH2_RADIUS_MIN = 6; 	// TODO: Change - not in pixels
	public static final int SPLASH2_RADIUS_MAX = 18; 	// TODO: Change - not in pixels
	public static final int SPLASH3_COUNT = 25;
	public static final int SPLASH3_DISTANCE_MIN = -166;// TODO: Change - not in pixels
	public static final int SPLASH3_DISTANCE_MAX = 166; // TODO: Change - not in pixels
	public static final int SPLASH3_RADIUS_MIN = 1; 	// TODO: Change - not in pixels
	public static final int SPLASH3_RADIUS_MAX = 6; 	// TODO: Change - not in pixels
}
