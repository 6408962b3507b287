/*
 * Two modes of play, LVL and EXTRIM, with no other data attached.
 */
package com.pelnerel.auxiliary;

public enum GameMode {
LVL, EXTRIM
}
