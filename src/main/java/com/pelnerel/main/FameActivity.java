/*
 * Main game activity: it builds the layout around the game surface, loads a banner and an
 * interstitial ad, starts a Flurry analytics session and creates the social sharing helper. It
 * keeps itself, the ad views and a main-thread handler in static fields, so code on other threads
 * can call showBanner and showAd, which post their view changes to the UI thread. A banner state
 * saved in the results store decides whether the banner may ever be shown. Lifecycle callbacks
 * pause and resume music and pause the surface. onCreate must run before any static method here,
 * since those methods use thisStatic, adView and interstitial.
 */
package com.pelnerel.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.Session;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.effects.FameSoundEffect;
import com.pelnerel.social.SocialShare;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FameActivity extends Activity implements AdListener {

    /**
     * Created in onCreate on the main thread, so runnables posted to it run on the UI thread.
     */
    public static Handler mainThreadFameHandler;
    /**
     * Null until onCreate runs, and every static method here uses it.
     */
    static FameActivity thisStatic ;
    /**
     * Counter that showAd keeps at 0 or 1 to alternate its calls.
     */
    static int invokeNum = 0;
    private static InterstitialAd interstitial = null;
    public static SocialShare socialShare = null;
    public static AdView adView=null;
    /**
     * Takes the values 1 or 2 once onCreate has resolved it, and only 2 lets showBanner change the
     * banner's visibility.
     */
    private static int bannerState = 2;

    public static FameSurfaceView mainSurface;
    public static ViewGroup mainGroupView;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainThreadFameHandler= new Handler();
        thisStatic = this;

        // init social share
        socialShare = new SocialShare(this);
        FameResultsStore resultStore =new FameResultsStore(this.getBaseContext());

        //set banner_state
        bannerState = resultStore.loadBannerState();
        // A stored 0 means no banner state was ever saved. If all four saved maxima are still 0,
        // the state becomes 2; otherwise it becomes 1, for example when the saved touch maximum is
        // 3. The result is saved, so later launches skip this branch.
        if(bannerState == 0){
            if(	resultStore.loadMaxLvlGyro()==0&&
                    resultStore.loadMaxLvlTouch()==0&&
                    resultStore.loadMaxTouchExtrim()==0&&
                    resultStore.loadMaxGyroExtrim()==0   ){
                resultStore.saveBannerState(2);
                bannerState = 2;
            }
            else{
                resultStore.saveBannerState(1);
                bannerState = 1;
            }
        }

        // The layout must be set before findViewById can find the surface and the banner.
        setContentView(R.layout.main_relative_layout);

        mainSurface = (FameSurfaceView)findViewById(R.id.mainSurface);

        adView = (AdView) findViewById(R.id.adView);

        // Initiate a generic request to load it with an ad.
        adView.loadAd(new AdRequest());
        // The banner loads now but stays hidden until showBanner(true) is called while the state
        // is 2.
        adView.setVisibility(View.INVISIBLE);

        mainSurface.setKeepScreenOn(true);

        thisStatic = this;
        // Create the interstitial.
        interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
        // The activity gets the interstitial's callbacks, but all of its handlers below are empty.
        interstitial.setAdListener(this);

        // Create ad request.
        AdRequest adRequest = new AdRequest();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        FlurryAgent.onStartSession(getApplicationContext(), "YOUR_FLURRY_API_KEY");
        Map<String, String> localeParams = new HashMap<String, String>();
        // getISO3Language gives a three-letter code, such as "eng", which is sent as the event's
        // locale parameter.
        String eLang = thisStatic.getApplicationContext().getResources().getConfiguration().locale.getISO3Language();
        localeParams.put("locale", eLang);
        FlurryAgent.logEvent("Start session locale",localeParams);
    }

    public static FameActivity getFameActivity() {
        return thisStatic;
    }

    /**
     * Writes the current logcat buffer (-d) to a file on external storage. It returns true as soon
     * as the command has been started, not when the dump has finished, and false if creating the
     * file or starting the process throws.
     */
    private boolean enableLogCat() {
        try
        {
            File filename = new File(Environment.getExternalStorageDirectory()+"/drawem_test_1.txt") ;
            filename.createNewFile();
            String cmd = "logcat -d -f "+filename.getAbsolutePath() ;
            Runtime.getRuntime().exec(cmd);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (FameSoundEffect.isMusicOn()) {
            FameSoundEffect.resumeMusic();
        }
    }

    /**
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (FameSoundEffect.isMusicOn()) {
            FameSoundEffect.pauseMusic();
        }
        // The surface only reacts if the game is running, and then it opens the exit menu.
        mainSurface.pause();
    }

    /**
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (FameSoundEffect.isMusicOn()) {
            FameSoundEffect.pauseMusic();
        }
        mainSurface.pause();
    }

    /**
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (FameSoundEffect.isMusicOn()) {
            FameSoundEffect.resumeMusic();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the analytics session that onCreate started.
        FlurryAgent.onEndSession(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the active Facebook session so that its login or permission flow
        // can complete.
        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
    }
    /**
     * Does nothing unless the banner state is 2. Otherwise the change runs on the UI thread, so
     * the game thread may call this.
     */
    public static void showBanner(final boolean toShow){
        if(bannerState == 2){
            thisStatic.runOnUiThread(new Runnable() {
                public void run() {
                    if(!toShow){
                        adView.setVisibility(View.INVISIBLE);
                    }else{
                        adView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Only a device language of ZHO or KOR with a loaded interstitial qualifies. Every second
     * qualifying call shows the ad: the first call moves invokeNum from 0 to 1 and shows it, and
     * the second gives (1+1)%2 = 0 and skips it. It returns true when the ad has been posted,
     * before it is actually on screen. A new ad starts loading right after show so that the next
     * qualifying call has one ready.
     */
    public static boolean showAd(){
        boolean shown = false;
        String eLang = thisStatic.getApplicationContext().getResources().getConfiguration().locale.getISO3Language();
        if((eLang.equalsIgnoreCase("ZHO")||eLang.equalsIgnoreCase("KOR"))&&interstitial.isReady()){
            // the interstitial is shown on every second call
            invokeNum ++;
            invokeNum = invokeNum % 2;
            if(invokeNum==1){
                thisStatic.runOnUiThread(new Runnable() {
                    public void run() {
                        // The banner is hidden while the interstitial covers the screen.
                        adView.setVisibility(View.INVISIBLE);
                        FlurryAgent.logEvent("Show AD");
                        interstitial.show();
                        // Create ad request.
                        AdRequest adRequest = new AdRequest();
                        // Begin loading your interstitial.
                        interstitial.loadAd(adRequest);
                    }
                });
                shown = true;
            }
        }
        return shown;
    }

    /**
     * The ad callbacks are left empty, and ad events cause no action.
     */
    @Override
    public void onDismissScreen(Ad arg0) {
    }

    @Override
    public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
    }

    @Override
    public void onLeaveApplication(Ad arg0) {
    }

    @Override
    public void onPresentScreen(Ad arg0) {
    }

    @Override
    public void onReceiveAd(Ad arg0) {
    }
}
