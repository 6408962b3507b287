/*
 * Checks two rules of FameSocialState: its setters let a done or failed state replace only a
 * started step, apart from the failed post the test notes, and getState folds the sign-in and post
 * steps into one state.
 */
package com.pelnerel.social;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FameSocialStateTest {

    /**
     * Sets the fields directly, bypassing the setters' rules, so getState can be tried on any
     * pair.
     */
    private static FameSocialState state(ProcessState auth, ProcessState post) {
        FameSocialState state = new FameSocialState();
        state.authState = auth;
        state.postState = post;
        return state;
    }

    @Test
    public void aFinalStateOnlyClosesAStepThatWasStarted() {
        FameSocialState state = new FameSocialState();
        state.setAuthState(ProcessState.TASK_DONE);
        assertEquals(ProcessState.TASK_NOT_STARTED, state.getAuthState());
        state.setAuthState(ProcessState.TASK_IN_PROGRESS);
        state.setAuthState(ProcessState.TASK_DONE);
        assertEquals(ProcessState.TASK_DONE, state.getAuthState());
        // A step that is already done keeps its state after a later failure.
        state.setAuthState(ProcessState.TASK_FAILED);
        assertEquals(ProcessState.TASK_DONE, state.getAuthState());

        state.setPostState(ProcessState.TASK_DONE);
        assertEquals(ProcessState.TASK_NOT_STARTED, state.getPostState());
        // after a done sign-in a failed post is taken even when it was not started
        state.setPostState(ProcessState.TASK_FAILED);
        assertEquals(ProcessState.TASK_FAILED, state.getPostState());

        state.setState(ProcessState.TASK_NOT_STARTED);
        assertEquals(ProcessState.TASK_NOT_STARTED, state.getState());
    }

    @Test
    public void combinedStateRunsFromNotStartedThroughInProgressToDoneOrFailed() {
        ProcessState none = ProcessState.TASK_NOT_STARTED;
        ProcessState running = ProcessState.TASK_IN_PROGRESS;
        ProcessState done = ProcessState.TASK_DONE;
        ProcessState failed = ProcessState.TASK_FAILED;
        assertEquals(none, state(none, none).getState());
        assertEquals(running, state(running, none).getState());
        // A done sign-in with no post yet still reads as in progress; only both steps done reads
        // done.
        assertEquals(running, state(done, none).getState());
        assertEquals(running, state(done, running).getState());
        assertEquals(done, state(done, done).getState());
        assertEquals(failed, state(done, failed).getState());
        // A failed step makes the whole failed, even while the post is not started.
        assertEquals(failed, state(failed, none).getState());
    }
}
