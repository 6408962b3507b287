package com.pelnerel.physics.main;

/**
 * Shared constants for the space; initBrush places the brush at START_XCOOR/START_YCOOR.
 */
public class FameSpaceConstants {

	public static final int ELEMENT_RADIUS = 34; 		// TODO: Change - not in pixels
	public static final float START_XCOOR = 1000; 		// TODO: Change - not in pixels
	public static final float START_YCOOR = 1000; 		// TODO: Change - not in pixels
	public static final float RADIUS_FRAG = 250; 			// TODO: Change - not in pixels
	/**
	 * FameSpace uses VIRTMAX/3 as the fragment speed-up distance.
	 */
	public static final float VIRTMAX = 1000;
}
