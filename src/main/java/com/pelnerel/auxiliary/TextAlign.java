/*
 * Five alignment values for text: CENTER, RIGHT and LEFT, then BOTTOM and TOP.
 */
package com.pelnerel.auxiliary;

public enum TextAlign {
	CENTER, RIGHT, LEFT,
	BOTTOM,TOP
}
