/*
 * Lists the two control schemes a game can use: TOUCH and GYRO.
 */
package com.pelnerel.auxiliary;

public enum ControlType {
TOUCH, GYRO
}
