/*
 * Robolectric tests of the sharing step after a failed extreme game: the Facebook dialog, its
 * upload and sign-in, and the Twitter send intent. Each test starts from failedExtreme. It seeds
 * the stored extreme results, makes two fragments collide, keeps the score and fails into the
 * second fail menu. The test then taps menu buttons and drives frames, and reads the share states
 * held in FameActivity.socialShare. Sign-in and upload finish off the test thread, so runUntil and
 * the polling loops mix frames with short sleeps. Private progress arcs of the fail menu are read
 * through ReflectionHelpers.
 */
package com.pelnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.Session;
import com.pelnerel.auxiliary.FameMessage;
import com.pelnerel.drawemfeel.R;
import com.pelnerel.fameui.FameProgressArc;
import com.pelnerel.main.FameActivity;
import com.pelnerel.social.FameSocialState;
import com.pelnerel.social.ProcessState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ShareTest {
    /**
     * Score of the game, read in failedExtreme just before it fails; the tests check that the
     * shared text contains it, so failedExtreme must run first.
     */
    private int score;

    /** An extreme game that scored and failed; fail menu 2 is open and takes taps. */
    private GameHost failedExtreme() {
        // The extreme results are written to the store before atStartMenu builds the host.
        GameHost.store().saveMaxTouchExtrim(1);
        GameHost.store().saveScoreTouchExtrim(1);
        GameHost host = GameHost.atStartMenu();
        host.tapCentre(750, 500);
        host.frame();
        // Forces a collision in the running space so the game scores; the score is read only after
        // two more frames.
        GameHost.collidePair(host.space(), 2, 2);
        host.frames(2);
        score = host.space().getScore();
        // Ends the game in the second fail menu, the one whose buttons the share tests tap.
        host.failInto(FameMessage.FAILED_MENU2);
        return host;
    }

    /**
     * Reads a progress arc by field name, for example "progressButtonFacebook", from the
     * fameFailMenu2 object of the state machine; callers poll its if100percent.
     */
    private static FameProgressArc arc(GameHost host, String name) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(host.machine, "fameFailMenu2"), name);
    }

    /** Frames until the share step reaches the state, with time for the sign-in thread. */
    private static void runUntil(GameHost host, FameSocialState share, ProcessState wanted) throws Exception {
        // At most 500 rounds of one frame and a 2 ms sleep; if the state never arrives, the
        // assertion below fails with the last state seen.
        for (int i = 0; i < 500 && share.getState() != wanted; i++) {
            host.frame();
            Thread.sleep(2);
        }
        assertEquals(wanted, share.getState());
    }

    private static void installTwitter(boolean present) throws Exception {
        // With activity checking on, starting an intent that no installed activity answers fails,
        // so with present false the Twitter share has nowhere to go and ends in TASK_FAILED.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        if (present) {
            // Registers a composer under the Twitter package with a filter for ACTION_SEND, the
            // default category and any image type, which is the intent the Twitter test later
            // inspects.
            ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.android.Composer");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(twitter);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(twitter, filter);
        }
    }

    /** Opens the Facebook dialog from the menu. */
    private static AlertDialog openFacebookDialog(GameHost host) {
        host.tapCentre(150, 850);
        // Lets pending main-thread work run so the dialog opened by the tap is showing before it
        // is fetched.
        host.idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void facebookPostsThePictureWithTheEditedText() throws Exception {
        GameHost host = failedExtreme();
        FameSocialState facebook = FameActivity.socialShare.getFacebook();
        AlertDialog dialog = openFacebookDialog(host);
        EditText text = dialog.findViewById(R.id.editText1);
        // The dialog's text comes prefilled with the score of the failed game.
        assertTrue(text.getText().toString().contains(String.valueOf(score)));
        Bitmap preview = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.imageView2)).getDrawable()).getBitmap();
        assertEquals(240, preview.getWidth());
        assertEquals(240, preview.getHeight());

        // A tap on the game screen while the dialog is open must not leave the fail menu.
        host.tapCentre(500, 500);
        assertEquals(FameMessage.FAILED_MENU2, host.state());

        text.setText("My extreme picture");
        dialog.findViewById(R.id.button2).performClick();
        runUntil(host, facebook, ProcessState.TASK_DONE);
        // The first log line under the tag "Request" holds the message that was posted with the
        // photo.
        assertTrue(ShadowLog.getLogsForTag("Request").get(0).msg
                .contains("photo with message: My extreme picture"));
        // The arc may take up to 400 frames to fill after the upload is done.
        for (int i = 0; i < 400 && !arc(host, "progressButtonFacebook").if100percent(); i++) {
            host.frame();
        }
        assertTrue(arc(host, "progressButtonFacebook").if100percent());

        // Once the share is done, the same tap starts a new game, the session is closed and the
        // Facebook state is back at its start.
        host.tapCentre(500, 500);
        assertEquals(FameMessage.RUNING, host.state());
        assertTrue(Session.getActiveSession().isClosed());
        assertEquals(ProcessState.TASK_NOT_STARTED, facebook.getState());
    }

    @Test
    public void cancellingTheFacebookDialogBringsThePlainButtonBack() {
        GameHost host = failedExtreme();
        AlertDialog dialog = openFacebookDialog(host);
        // button1 cancels: the dialog closes and no upload is started.
        dialog.findViewById(R.id.button1).performClick();
        host.frame();
        assertFalse(dialog.isShowing());
        assertEquals(ProcessState.TASK_NOT_STARTED, FameActivity.socialShare.getFacebook().getState());

        dialog = openFacebookDialog(host);
        // Closing with the back key must also leave the Facebook state untouched.
        dialog.onBackPressed();
        host.frame();
        assertFalse(dialog.isShowing());
        assertEquals(ProcessState.TASK_NOT_STARTED, FameActivity.socialShare.getFacebook().getState());
        host.tapCentre(150, 150);
        assertEquals(FameMessage.START_MENU, host.state());
    }

    @Test
    public void aSessionNotYetOpenSignsInBeforeTheUpload() throws Exception {
        GameHost host = failedExtreme();
        // A session that is built but not opened, so the share has to open it before the upload
        // can end in TASK_DONE.
        Session.setActiveSession(new Session.Builder(host.activity).build());
        openFacebookDialog(host).findViewById(R.id.button2).performClick();
        runUntil(host, FameActivity.socialShare.getFacebook(), ProcessState.TASK_DONE);
        assertTrue(Session.getActiveSession().isOpened());
    }

    @Test
    public void aFailedFacebookUploadShowsFailedAndATapResetsIt() throws Exception {
        GameHost host = failedExtreme();
        FameSocialState facebook = FameActivity.socialShare.getFacebook();
        AlertDialog dialog = openFacebookDialog(host);
        dialog.findViewById(R.id.button2).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time, sleeping 2 ms when the looper is idle so the
        // background work can advance, until the post is in progress or 1000 rounds pass.
        for (int i = 0; i < 1000 && facebook.getPostState() != ProcessState.TASK_IN_PROGRESS; i++) {
            if (looper.isIdle()) {
                Thread.sleep(2);
            } else {
                looper.runOneTask();
            }
        }
        // Dropping the session and its token while the post is in progress makes the upload end in
        // TASK_FAILED.
        Session.getActiveSession().closeAndClearTokenInformation();
        runUntil(host, facebook, ProcessState.TASK_FAILED);

        // A tap on the Facebook button after the failure resets its state and stays in the fail
        // menu.
        host.tapCentre(150, 850);
        assertEquals(ProcessState.TASK_NOT_STARTED, facebook.getState());
        assertEquals(FameMessage.FAILED_MENU2, host.state());
    }

    @Test
    public void twitterGetsThePictureAndTheText() throws Exception {
        installTwitter(true);
        GameHost host = failedExtreme();
        FameSocialState twitter = FameActivity.socialShare.getTwitter();
        // The tap at (850, 850) starts the Twitter share.
        host.tapCentre(850, 850);
        runUntil(host, twitter, ProcessState.TASK_DONE);
        Intent sent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.twitter.android", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(String.valueOf(score)));
        // The stream extra carries the picture that goes with the text.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        for (int i = 0; i < 400 && !arc(host, "progressButtonTwitter").if100percent(); i++) {
            host.frame();
        }
        assertTrue(arc(host, "progressButtonTwitter").if100percent());

        // Going home from the fail menu resets the Twitter state.
        host.tapCentre(150, 150);
        assertEquals(FameMessage.START_MENU, host.state());
        assertEquals(ProcessState.TASK_NOT_STARTED, twitter.getState());
    }

    @Test
    public void withoutTheTwitterAppTheFailedIconShowsAndATapResetsIt() throws Exception {
        installTwitter(false);
        GameHost host = failedExtreme();
        FameSocialState twitter = FameActivity.socialShare.getTwitter();
        host.tapCentre(850, 850);
        runUntil(host, twitter, ProcessState.TASK_FAILED);
        // With no Twitter app, a second tap on the same button clears the failed state.
        host.tapCentre(850, 850);
        assertEquals(ProcessState.TASK_NOT_STARTED, twitter.getState());
    }
}
