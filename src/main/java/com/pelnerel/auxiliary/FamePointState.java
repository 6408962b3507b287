/*
 * Five states a point can be in, JUST_CREATED through DESTROYED, plus NONE.
 */
package com.pelnerel.auxiliary;

public enum FamePointState {
	JUST_CREATED, CREATED, ACTIVE, DESTROYED, NONE
}
