/*
 * Seven named colors, from WHITE to BLACK, that a point can take.
 */
package com.pelnerel.auxiliary;

public enum FamePointColor {
WHITE, YELLOW, ORANGE, RED, LIGHT_BLUE, BLUE, BLACK
}
