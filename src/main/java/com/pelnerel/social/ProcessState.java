package com.pelnerel.social;

/**
 * Progress of one social step (sign-in or post).
 */
public enum ProcessState {
	TASK_NOT_STARTED, TASK_IN_PROGRESS, TASK_DONE, TASK_FAILED
}
