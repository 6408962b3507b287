/*
 * Five colour tags; FamePoint maps colour codes 0 to 4 onto them.
 */
package com.pelnerel.physics.points;

public enum FameColor {
    CLR1,
    CLR2,
    CLR3,
    CLR4,
    CLR5
}
