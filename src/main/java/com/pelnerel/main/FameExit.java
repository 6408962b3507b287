/*
 * Finishes the activity given to its constructor when exit is called.
 */
package com.pelnerel.main;

public class FameExit {
    static FameActivity act;

    public FameExit() {}

    public FameExit(FameActivity actIn) {
        this.act = actIn;
    }
    public void exit(){
        this.act.finish();
    }
}
