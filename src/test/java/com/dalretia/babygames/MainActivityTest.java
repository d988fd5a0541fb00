/*
 * Robolectric tests drive MainActivity by clicking its views and advancing the main looper's
 * clock, then check the outcome through shadows: the resource ids that backgrounds were inflated
 * from, and the state of the activity's private MediaPlayer fields, which are read by reflection.
 * Every test gets a fresh activity from the @Before method, after the static tap counter is reset.
 * The tests cover the numbers, animals and notes modes, the ring tones, the ad timing, the exit
 * dialog and the lifecycle. The player helper reads a field when it is called, so a test keeps a
 * shadow from before an action to check that the old player was released, and reads the field
 * again for its replacement.
 */
package com.dalretia.babygames;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import com.dalretia.babygames.Util.Util;

import java.lang.reflect.Field;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Parallel to NUMBER_IMAGES: index i pairs button i+1 with its digit drawable, so both arrays
     * must keep nine entries in the same order.
     */
    private static final int[] NUMBER_BUTTONS = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
    private static final int[] NUMBER_IMAGES = {R.drawable.one, R.drawable.two, R.drawable.three,
            R.drawable.four, R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight,
            R.drawable.nine};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startActivity() throws Exception {
        // The tap count is static, so it carries over from the tests before.
        adsMobsCounter().setInt(null, 0);
        // Without media info for its data source, MediaPlayer.create returns null here.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // setup() runs the whole start-up through resume; the controller is kept so that later
        // tests can drive pause, stop, restart and focus changes.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startsFullScreenInNumbersModeWithItsTrackPlaying() throws Exception {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(R.drawable.number_bg, resId(view(R.id.activity_main).getBackground()));
        for (int i = 0; i < NUMBER_BUTTONS.length; i++) {
            assertEquals(NUMBER_IMAGES[i], resId(view(NUMBER_BUTTONS[i]).getBackground()));
        }
        // The paw button's background is a state drawable, and getCurrent gives the image for its
        // present, unpressed state.
        assertEquals(R.drawable.numeric, resId(view(R.id.btn_a).getBackground().getCurrent()));
        assertPlaying(R.raw.numbers_bg, player("bg_MediaPlayer"));
        // The stub's loadAd marks the interstitial as loaded at once, so it is ready as soon as
        // setup returns.
        assertTrue(activity.inters.isLoaded());
    }

    @Test
    public void numberButtonPlaysItsSoundAndAnimationThenLeavesTheStillFrame() throws Exception {
        // The test expects the sound list to be zero-based, so index 2 is the sound for btn_3.
        assertButtonPlays(R.id.btn_3, Util.getNumericSoundList[2], R.drawable.three_animation,
                R.drawable.three_1);
        assertEquals(R.drawable.three_press, resId(pressed(view(R.id.btn_3))));
        ShadowMediaPlayer effect = player("mediaPlayer");
        tap(R.id.btn_4);
        // END is the state after release(), so tapping a second number frees the first effect
        // player.
        assertEquals(State.END, effect.getState());
    }

    @Test
    public void laterTapOrModeSwitchCancelsThePendingStillFrame() {
        tap(R.id.btn_1);
        // Timing: btn_2 is tapped 1000 ms after btn_1, and the check comes 2900 ms after btn_1.
        // That is the delay at which assertButtonPlays finds the still frame. The btn_2 animation
        // is still running then, so btn_1's pending still frame was cancelled.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        tap(R.id.btn_2);
        ShadowLooper.idleMainLooper(1900, MILLISECONDS);
        assertAnimating(R.drawable.two_animation);
        // This is now 2900 ms after the btn_2 tap, so its own still frame has appeared.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(R.drawable.two_1, resId(image().getBackground()));

        tap(R.id.btn_3);
        tap(R.id.btn_a);
        // The mode switch cleared the image, and 2900 ms later btn_3's still frame still has not
        // been set.
        ShadowLooper.idleMainLooper(2900, MILLISECONDS);
        assertNull(image().getBackground());
    }

    @Test
    public void btnATogglesAnimalsWhoseButtonsPlayTheirSounds() throws Exception {
        // The shadow is kept from before the switch so that the old numbers track can be checked
        // as released afterwards.
        ShadowMediaPlayer numbersTrack = player("bg_MediaPlayer");
        tap(R.id.btn_a);
        assertEquals(State.END, numbersTrack.getState());

        assertEquals(R.drawable.anima_bg, resId(view(R.id.activity_main).getBackground()));
        assertEquals(R.drawable.mobile_frame_animal, resId(view(R.id.mobile).getBackground()));
        assertEquals(R.drawable.paw_button_press, resId(pressed(view(R.id.btn_a))));
        assertEquals(R.drawable.cat, resId(view(R.id.btn_1).getBackground()));
        assertPlaying(R.raw.animals_bg, player("bg_MediaPlayer"));
        assertButtonPlays(R.id.btn_4, Util.getAnimalSoundList[3], R.drawable.dog_animation,
                R.drawable.dog_1);
        assertButtonPlays(R.id.btn_9, R.raw.squirrel, R.drawable.s_animation, R.drawable.squirrel_1);

        // A second btn_a tap toggles back from animals to numbers.
        tap(R.id.btn_a);
        assertEquals(R.drawable.number_bg, resId(view(R.id.activity_main).getBackground()));
        assertEquals(R.drawable.one, resId(view(R.id.btn_1).getBackground()));
        assertPlaying(R.raw.numbers_bg, player("bg_MediaPlayer"));
    }

    @Test
    public void btnCSwitchesToNotesWhoseFirstButtonPlaysTheFirstNote() throws Exception {
        tap(R.id.btn_c);

        assertPlaying(R.raw.notas_bg, player("bg_MediaPlayer"));
        assertEquals(R.drawable.music_bg, resId(view(R.id.activity_main).getBackground()));
        assertEquals(R.drawable.musical_button_press, resId(pressed(view(R.id.btn_c))));
        assertEquals(R.drawable.d, resId(view(R.id.btn_1).getBackground()));
        assertButtonPlays(R.id.btn_1, R.raw.xnote0, R.drawable.do_animation, R.drawable.do_2);
        assertEquals(R.drawable.d_press, resId(pressed(view(R.id.btn_1))));
        assertEquals(R.drawable.re, resId(view(R.id.btn_2).getBackground()));

        // Animals were never shown in this test, so btn_a goes from the notes to numbers; the next
        // test shows the other case.
        tap(R.id.btn_a);
        assertPlaying(R.raw.numbers_bg, player("bg_MediaPlayer"));
        assertEquals(R.drawable.one, resId(view(R.id.btn_1).getBackground()));
    }

    @Test
    public void btnAAfterTheNotesReturnsToAnimalsWhenTheyWereShown() throws Exception {
        tap(R.id.btn_a);
        tap(R.id.btn_c);
        tap(R.id.btn_a);

        assertPlaying(R.raw.animals_bg, player("bg_MediaPlayer"));
        assertEquals(R.drawable.cat, resId(view(R.id.btn_1).getBackground()));
    }

    @Test
    public void btnBPlaysTheNextRingToneAndWrapsAfterTheLast() throws Exception {
        tap(R.id.btn_a);
        ShadowMediaPlayer track = player("bg_MediaPlayer");
        tap(R.id.btn_b);
        // Unlike a mode switch, a ring tone resets the mode track to IDLE instead of releasing it.
        assertEquals(State.IDLE, track.getState());
        // The first tap plays index 1, not 0.
        assertPlaying(Util.getRingTonesList[1], player("mediaPlayer"));
        tap(R.id.btn_b);
        assertPlaying(Util.getRingTonesList[2], player("mediaPlayer"));
        // Two taps have reached index 2, and this loop adds length-2 more. For example, with five
        // tones it taps three times, through indices 3, 4 and then 0. The second check above needs
        // at least three tones.
        for (int i = 3; i <= Util.getRingTonesList.length; i++) {
            tap(R.id.btn_b);
        }
        assertPlaying(Util.getRingTonesList[0], player("mediaPlayer"));

        // The ring tones left the mode alone, so btn_5 still plays animal sound 4.
        tap(R.id.btn_5);
        assertPlaying(Util.getAnimalSoundList[4], player("mediaPlayer"));
    }

    @Test
    public void closedInterstitialMovesTheStartAppAdFiveTapsOn() throws Exception {
        for (int i = 1; i <= 3; i++) {
            tap(R.id.btn_a);
        }
        tap(R.id.btn_c);
        // After these four taps the counter reads 5 and the interstitial is still loaded, so it
        // has not been shown yet.
        assertEquals(5, adsMobsCounter().getInt(null));
        assertTrue(activity.inters.isLoaded());
        // The bounds number these taps by the counter values the test is stepping through.
        for (int i = 5; i <= 8; i++) {
            tap(R.id.btn_a);
        }
        tap(R.id.btn_1);
        ShadowMediaPlayer track = player("bg_MediaPlayer");
        ShadowMediaPlayer effect = player("mediaPlayer");
        assertEquals(State.STARTED, track.getState());

        // Unlike the plain ring-tone case, this tap leaves the track PAUSED, releases the effect
        // player and puts the counter back to 0.
        tap(R.id.btn_b);
        assertEquals(State.PAUSED, track.getState());
        assertEquals(State.END, effect.getState());
        assertEquals(0, adsMobsCounter().getInt(null));
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsWork() throws Exception {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so it closes only through its buttons.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.btn_more_app).performClick();
        assertView("https://play.google.com/store/apps/developer?id=Example%20Studio");
        dialog.findViewById(R.id.btn_rate_app).performClick();
        assertView("https://play.google.com/store/apps/details?id=com.dalretia.babygames");
        dialog.findViewById(R.id.btn_back).performClick();
        assertFalse(dialog.isShowing());

        // The dialog is reopened, and a number is tapped so that exit has an effect player as well
        // as the track to release.
        activity.onBackPressed();
        tap(R.id.btn_2);
        ShadowMediaPlayer track = player("bg_MediaPlayer");
        ShadowMediaPlayer effect = player("mediaPlayer");
        SecurityManager before = System.getSecurityManager();
        // The manager turns System.exit into a SecurityException so that the test JVM keeps
        // running. The empty checkPermission lets every other check pass, including restoring the
        // old manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
            // This is reached only if the click returns without calling System.exit.
            fail("exit did not end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The exception stops the click handler at exit, so END here shows both players were
        // released before exit was called.
        assertEquals(State.END, track.getState());
        assertEquals(State.END, effect.getState());
    }

    @Test
    public void pauseStopsThePlayersAndRestartRebuildsTheModeTrack() throws Exception {
        tap(R.id.btn_c);
        tap(R.id.btn_6);
        ShadowMediaPlayer track = player("bg_MediaPlayer");
        ShadowMediaPlayer effect = player("mediaPlayer");

        // Stopping leaves both players STOPPED, not released, and clears the image.
        controller.pause().stop();
        assertEquals(State.STOPPED, track.getState());
        assertEquals(State.STOPPED, effect.getState());
        assertNull(image().getBackground());
        controller.restart();
        // Runs whatever the restart posted before the players are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(State.END, track.getState());
        assertPlaying(R.raw.notas_bg, player("bg_MediaPlayer"));
    }

    @Test
    public void regainedFocusHidesTheSystemBarsAgain() {
        View decor = activity.getWindow().getDecorView();
        // The flags are cleared first so that the check proves gaining focus sets them. The masked
        // comparison allows other flags to be set as well.
        decor.setSystemUiVisibility(0);

        controller.windowFocusChanged(true);
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(flags, decor.getSystemUiVisibility() & flags);
    }

    /**
     * Idling without a duration runs only tasks that are due now. Delayed posts such as the still
     * frame stay pending until a test advances the clock.
     */
    private void tap(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private View image() {
        return view(R.id.imageView);
    }

    /**
     * The background must be a StateListDrawable, or the cast throws. The result is the drawable
     * used for the pressed state.
     */
    private static Drawable pressed(View button) {
        return shadowOf((StateListDrawable) button.getBackground())
                .getDrawableForState(new int[] {android.R.attr.state_pressed});
    }

    /**
     * Leaves the looper clock 2900 ms after the tap.
     */
    private void assertButtonPlays(int button, int sound, int animation, int still) throws Exception {
        tap(button);
        assertPlaying(sound, player("mediaPlayer"));
        assertAnimating(animation);
        ShadowLooper.idleMainLooper(2900, MILLISECONDS);
        assertEquals(still, resId(image().getBackground()));
    }

    private void assertAnimating(int animationId) {
        assertEquals(animationId, resId(image().getBackground()));
        // The cast fails if the background is not an AnimationDrawable.
        assertTrue(((AnimationDrawable) image().getBackground()).isRunning());
    }

    private void assertView(String url) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // activity started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * The field is static, so callers pass null as the receiver to get or set it.
     */
    private static Field adsMobsCounter() throws Exception {
        Field f = MainActivity.class.getDeclaredField("adsMobsCounter");
        f.setAccessible(true);
        return f;
    }

    private static int resId(Drawable drawable) {
        // Compares drawables by the resource id their shadow recorded, not by object identity.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private ShadowMediaPlayer player(String field) throws Exception {
        Field f = MainActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        // Reads the field's current value each time, so a shadow taken earlier still refers to the
        // old player.
        return shadowOf((MediaPlayer) f.get(activity));
    }

    private static void assertPlaying(int rawId, ShadowMediaPlayer player) {
        // getSourceResId gives the raw resource the player was created from.
        assertEquals(rawId, player.getSourceResId());
        assertEquals(State.STARTED, player.getState());
    }
}
