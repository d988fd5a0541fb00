package com.dalretia.babygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] NUMBER_BUTTONS = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
    private static final int[] NUMBER_IMAGES = {R.drawable.one, R.drawable.two, R.drawable.three,
            R.drawable.four, R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight,
            R.drawable.nine};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startActivity() {
        // Without media info for its data source, MediaPlayer.create returns null here.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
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
        assertEquals(R.drawable.numeric, resId(view(R.id.btn_a).getBackground().getCurrent()));
        assertPlaying(R.raw.numbers_bg, player("bg_MediaPlayer"));
        assertTrue(activity.inters.isLoaded());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private ShadowMediaPlayer player(String field) throws Exception {
        Field f = MainActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        return shadowOf((MediaPlayer) f.get(activity));
    }

    private static void assertPlaying(int rawId, ShadowMediaPlayer player) {
        assertEquals(rawId, player.getSourceResId());
        assertEquals(State.STARTED, player.getState());
    }
}
