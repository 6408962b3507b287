/*
 * Stores game progress and settings as ints in the private SharedPreferences file "drawme". Keys
 * that were never written read as 0. Score savers only ever raise the stored value, and level
 * savers write the current level and raise the maximum. Sound and music are stored as 1 for on and
 * 2 for off. A static flag marks the first extreme-mode result and is read once through
 * isFirstExtrim.
 */
package com.pelnerel.main;

import android.content.Context;
import android.content.SharedPreferences;

public class FameResultsStore {
    static final String MAX_LVL_TOUCH = "maxlvltouch";
    static final String CURRENT_LVL_TOUCH = "cyrrentlvltouch";
    static final String SCORE_LVL_TOUCH = "scorelvltouch";
    static final String SCORE_LVL_GYRO = "scorelvlgyro";
    static final String MAX_LVL_GYRO = "maxlvlgyro";
    static final String CURRENT_LVL_GYRO = "currentlvlgyro";
    static final String MAX_TOUCH_EXTRIM = "maxtouchextrim";
    static final String MAX_GYRO_EXTRIM = "maxgyroextrim";
    static final String SCORE_TOUCH_EXTRIM = "scoretouchextrim";
    static final String SCORE_GYRO_EXTRIM = "scoregyroextrim";
    static final String SOUND_STATE = "soundstate2";
    static final String MUSIC_STATE = "musicstate2";
    static final String BANNER_STATE = "bunnerstate";

    /**
     * Static, so it is shared by every instance of the store. It is set by the extreme-max savers.
     */
    static boolean isFirstExtrimAttmpt = false;
    /**
     * Returns true at most once each time the flag is set, because reading it also clears it.
     */
    boolean isFirstExtrim(){
        boolean first = false;
        if(isFirstExtrimAttmpt){
            first = true;
            isFirstExtrimAttmpt = false;
        }
        return first;

    }
    /**
     * True while neither extreme maximum has been saved as a nonzero value.
     */
    boolean isFirstExtrim2(){
        return(loadMaxGyroExtrim()==0&&loadMaxTouchExtrim()==0);
    }

    static final String PREFS_NAME = "drawme";
    private SharedPreferences prefs;
    Context context;

    public FameResultsStore(Context context) {
        this.context = context;
        // Mode 0 is MODE_PRIVATE.
        prefs = context.getSharedPreferences(PREFS_NAME, 0);
    }
    private void saveMaxLvlTouch(int level) {
        saveIntValue(MAX_LVL_TOUCH,level);
    }
    private void saveCurrentLvlTouch(int level) {
        saveIntValue(CURRENT_LVL_TOUCH ,level);
    }
    public void saveScoreLvlTouch(int score) {
        // Keeps only a higher score: with 50 stored, 40 is ignored and 60 replaces it, and an
        // equal score is ignored too.
        if(loadScoreLvlTouch()<score){
            saveIntValue(SCORE_LVL_TOUCH ,score);
        }
    }
    private void saveMaxLvlGyro(int level) {
        saveIntValue(MAX_LVL_GYRO ,level);
    }
    private void saveCurrentLvlGyro(int level) {
        saveIntValue(CURRENT_LVL_GYRO, level);
    }
    public void saveScoreLvlGyro(int score) {
        if(loadScoreLvlGyro()<score){
            saveIntValue(SCORE_LVL_GYRO ,score);
        }
    }

    public void saveMaxTouchExtrim(int max){
        // The check runs before the write, so it sees the values from before this save.
        if(isFirstExtrim2())isFirstExtrimAttmpt = true;
        saveIntValue(MAX_TOUCH_EXTRIM ,max);
    }
    public void saveMaxGyroExtrim(int max){
        if(isFirstExtrim2())isFirstExtrimAttmpt = true;
        saveIntValue(MAX_GYRO_EXTRIM ,max);
    }
    public void saveScoreTouchExtrim(int score) {
        if(loadScoreTouchExtrim()<score){
            saveIntValue(SCORE_TOUCH_EXTRIM ,score);
        }
    }
    public void saveScoreGyroExtrim(int score) {
        if(loadScoreGyroExtrim()<score){
            saveIntValue(SCORE_GYRO_EXTRIM,score);
        }
    }
    public void saveLevelTouch(int level) {
        // The current level is always written, but the maximum only rises when the level is
        // strictly greater. With a max of 5, level 3 leaves the max at 5 and sets current to 3.
        saveCurrentLvlTouch(level);
        if(level > loadMaxLvlTouch()){
            saveMaxLvlTouch(level);
        }
    }
    public void saveLevelGyro(int level) {
        saveCurrentLvlGyro(level);
        if(level > loadMaxLvlGyro()){
            saveMaxLvlGyro(level);
        }
    }
    public int loadMaxLvlTouch() {
        return loadIntValue(MAX_LVL_TOUCH);
    }
    public int loadCurrentLvlTouch() {
        return loadIntValue(CURRENT_LVL_TOUCH);
    }
    public int loadScoreLvlTouch() {
        return loadIntValue(SCORE_LVL_TOUCH);
    }

    public int loadMaxLvlGyro() {
        return loadIntValue(MAX_LVL_GYRO);
    }
    public int loadCurrentLvlGyro() {
        return loadIntValue(CURRENT_LVL_GYRO);
    }
    public int loadScoreLvlGyro() {
        return loadIntValue(SCORE_LVL_GYRO);
    }

    public int loadMaxTouchExtrim() {
        return loadIntValue(MAX_TOUCH_EXTRIM);
    }
    public int loadMaxGyroExtrim() {
        return loadIntValue(MAX_GYRO_EXTRIM);
    }
    public int loadScoreTouchExtrim() {
        return loadIntValue(SCORE_TOUCH_EXTRIM);
    }
    public int loadScoreGyroExtrim() {
        return loadIntValue(SCORE_GYRO_EXTRIM);
    }

    // 1 - on, 2 - off
    public void saveSoundState(boolean state){
        // The state is saved as 1 or 2, never 0, so 0 still means it was never set.
        if(state){
            saveIntValue(SOUND_STATE,1);
        }
        else{
            saveIntValue(SOUND_STATE,2);
        }
    }

    public void saveMusicState(boolean state){
        if(state){
            saveIntValue(MUSIC_STATE,1);
        }
        else{
            saveIntValue(MUSIC_STATE,2);
        }
    }
    public boolean loadSoundState(){

        // Both 1 and an unset 0 are below 2, so sound counts as on until it is turned off.
        return loadIntValue(SOUND_STATE)<2;
    }
    public boolean loadMusicState(){

        return loadIntValue(MUSIC_STATE)<2;
    }

    public int loadBannerState(){

        // Returns 0 if no banner state has been saved yet.
        return loadIntValue(BANNER_STATE);
    }
    public void saveBannerState(int state){

        saveIntValue(BANNER_STATE,state);
    }

    private void saveIntValue(String valueName, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(valueName, value);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
    private int loadIntValue(String valueName) {
        // A missing key gives 0, which the callers treat as "no result yet".
        return prefs.getInt(valueName, 0);
    }
    private void saveBooleanValue(String valueName, boolean state) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(valueName, state);
        editor.commit();
    }
    private boolean loadBooleanValue(String valueName) {
        return prefs.getBoolean(valueName, false);
    }
}
