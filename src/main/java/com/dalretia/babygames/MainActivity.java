/*
 * Runs a full-screen sound board in which nine tile buttons play a sound and a frame animation for
 * one of three modes: numbers, animals or musical notes. The flags is_number, is_pawn and is_notes
 * pick the mode. btn_a toggles numbers and animals by the parity of counter, btn_c switches to
 * notes, and btn_b steps through ringtones. Two shared MediaPlayer fields carry the audio:
 * bg_MediaPlayer plays the mode's background track, and mediaPlayer holds the single tap effect. A
 * Handler turns each animation into a still picture 2900 ms after a tap, and a static tap counter
 * paces the interstitial and full-screen ads.
 */
package com.dalretia.babygames;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.dalretia.babygames.Util.Util;

import java.util.ArrayList;

/**
 * The back key opens an exit dialog instead of finishing the activity. onPause stops audio and
 * animation, and onRestart rebuilds the background track for whichever mode the flags name. Click
 * listeners, Handler runnables and player callbacks all read and write the same fields without
 * locking, and all of them are set up from the main thread.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * These are the exit dialog's buttons. They are looked up again each time displayExitScreen
     * builds a dialog, so they always refer to the views of the latest dialog.
     */
    private Button btn_exit,btn_back,btn_more_app,btn_rate_app;
    /**
     * This is a scratch StateListDrawable shared by many methods. Each use assigns a new instance
     * before adding states and installing it, so no value carries over between calls. The order of
     * addState matters, because the first matching entry wins: pressed is tested before focused,
     * and the empty state set matches whatever is left.
     */
    StateListDrawable states ;
    private LinearLayout main_layout;
    /**
     * btn_a toggles numbers and animals, btn_b plays ringtones, and btn_c switches to notes. btn_1
     * to btn_9 are the tiles, and what each plays and shows depends on which mode flag is set.
     */
    private Button btn_a,btn_b, btn_c, btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7,btn_8,btn_9;
    /**
     * This is the frame around the tiles. Its background is changed by each mode setup.
     */
    private RelativeLayout relativeLayout;
    /**
     * It shows the frame animation of the last tapped tile and, once the 2900 ms reset runs, that
     * tile's still picture.
     */
    private ImageView img;
    private Dialog dialog;
    /**
     * This stays null until the first tile tap, which is why several methods test it before
     * clearing img. A new Handler is created on every tile tap, and its only queued work is the
     * delayed reset runnable.
     */
    private Handler handler_playAnimation;
    /**
     * This is the background track of the current mode. Every mode switch releases it and creates
     * a new one, and onRestart does the same when it is not playing.
     */
    private MediaPlayer bg_MediaPlayer;
    /**
     * It indexes Util.getRingTonesList. It is increased before use and set to 0 when it reaches
     * the list length.
     */
    private  int ringTones_Counter = 0;
    /**
     * These are btn_a taps, and only the parity is read: an even value shows numbers and an odd
     * value shows animals. btn_c overwrites it with 1 or 2, so the next btn_a tap returns to the
     * mode shown before the notes.
     */
    private int counter = 0;
    /**
     * After onCreate exactly one of the three flags is true. onCreate, the btn_a listener and
     * setXylophoneButtonsOnCondition each set one flag and clear the other two.
     */
    private boolean is_number = false;
    private boolean is_notes = false;
    private boolean is_pawn = false;
    /**
     * This is the effect for the latest tap or ringtone. stopMediaPlayerCondition releases it and
     * sets it to null before every new create, so at most one effect player is held at a time.
     */
    private MediaPlayer mediaPlayer;
    /**
     * This is the animation most recently stored by one of the animation helpers. The delayed
     * reset runnables read the field when they run, not when they are posted.
     */
    private AnimationDrawable frameAnimation = null;
    /**
     * The field is static, so its count outlives this activity instance while the process lives.
     * Only btn_a, btn_b and btn_c increase it. At 4 an interstitial is tried, and at 10 the
     * full-screen ad is shown and the count returns to 0. Closing an interstitial moves it
     * straight to 5.
     */
    private static int adsMobsCounter = 0;
    /**
     * It is built during instance construction, before onCreate runs. onPause and onRestart pass
     * lifecycle events on to it.
     */
    private StartAppAd startAppAd =  new StartAppAd(MainActivity.this);
    /**
     * onCreate loads four native ads into it, and nativeAdListener reads the results back through
     * getNativeAds.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * This holds the first native ad received. It stays null until onReceiveAd gets a list with at
     * least one entry.
     */
    private NativeAdDetails nativeAd = null;
    /**
     * nativeAdListener enables and fills these two views only when both are non-null.
     */
    private ImageView imgFreeApp = null;
    private TextView txtFreeApp = null;
    /**
     * A new request is built and loaded each time the interstitial closes.
     */
    AdRequest adRequestInters;
    InterstitialAd inters;

    /**
     * Sets up the window, the ads, the background track and twelve button listeners. Nothing here
     * plays a tap effect; the first effect comes from a tile or btn_b tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and full-screen requests come before setContentView, because a window feature
        // cannot be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hardware acceleration is turned on for the whole window, which the frame animations and
        // full-screen drawables are drawn in.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_main);

        // The ad library is initialized ahead of the splash and native ad calls just below.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        // Shows the library's splash ad over the activity at launch.
        StartAppAd.showSplash(this, savedInstanceState);
        // Requests four content ads with 150x150 bitmaps downloaded automatically.
        // nativeAdListener later uses only the first ad in the returned list.
        startAppNativeAd.loadAd(
                new NativeAdPreferences()
                        .setAdsNumber(4)
                        .setAutoBitmapDownload(true)
                        .setContentAd(true)
                        .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150), nativeAdListener);


        // The first interstitial is requested now so that one may already be loaded when the
        // counter first reaches 4. displayInterstitial shows it only if isLoaded reports true.
        inters = new InterstitialAd(this);
        inters.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        adRequestInters = new AdRequest.Builder().build();
        inters.loadAd(adRequestInters);

        // Only onAdClosed is overridden, so a failed load does nothing here and the counter simply
        // keeps rising.
        inters.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Setting 5 rather than 0 shortens the wait for the full-screen ad. The next
                // counted taps give 6, 7, 8, 9 and 10, so five more taps show it, instead of six
                // taps from 4 when no interstitial appeared.
                adsMobsCounter = 5;
                // A new interstitial is requested so one can be ready the next time the count
                // passes 4 after its reset to 0.
                adRequestInters = new AdRequest.Builder().build();
                inters.loadAd(adRequestInters);
            }
        });

        img  = findViewById(R.id.imageView);



        // The numbers track is used because is_number is set true just below. Playback starts from
        // the prepared callback, not right after create.
        bg_MediaPlayer = MediaPlayer.create(this, R.raw.numbers_bg);
        bg_MediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                bg_MediaPlayer.start();
            }
        });
        // stopBgMusic only installs a completion listener. It does not stop the track now.
        stopBgMusic();
        // The starting mode is numbers, which matches the track above and the background and btn_a
        // drawables set further down.
        is_number = true;// it will always first time
        is_notes = false;
        is_pawn = false;


        btn_a = findViewById(R.id.btn_a);


        btn_b = findViewById(R.id.btn_b);


        btn_c = findViewById(R.id.btn_c);


        btn_1 = findViewById(R.id.btn_1);


        btn_2 = findViewById(R.id.btn_2);

        btn_3 = findViewById(R.id.btn_3);

        btn_4 = findViewById(R.id.btn_4);
        btn_5 = findViewById(R.id.btn_5);
        btn_6 = findViewById(R.id.btn_6);
        btn_7 = findViewById(R.id.btn_7);
        btn_8 = findViewById(R.id.btn_8);
        btn_9 = findViewById(R.id.btn_9);



        // The tile frame is looked up once here, and the mode setups later change its background.
        relativeLayout = findViewById(R.id.mobile);

        main_layout = findViewById(R.id.activity_main);
        // This number background goes with the initial mode flags. setAnimalButtonsOnCondition and
        // setXylophoneButtonsOnCondition replace it on a mode change.
        main_layout.setBackgroundResource(R.drawable.number_bg);

        // This gives btn_a its numbers-mode look: numeric_press while pressed and numeric
        // otherwise. setNumericButtonsOnCondition builds the same list again whenever numbers mode
        // returns.
        states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed},
                getResources().getDrawable(R.drawable.numeric_press));
        states.addState(new int[] {android.R.attr.state_focused},
                getResources().getDrawable(R.drawable.numeric));
        states.addState(new int[] { },
                getResources().getDrawable(R.drawable.numeric));
        btn_a.setBackground(states);


        // Toggles numbers and animals. The tap is counted for ads first, then the old track,
        // animation and effect are cleared before the new mode is installed.
        btn_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap is counted before its parity is tested. From 0, the first tap makes 1,
                // which is odd, so animals show; the second makes 2, which is even, so numbers
                // return.
                counter++;

                // This ad pacing is shared with btn_b and btn_c, since all three listeners raise
                // the same static counter.
                adsMobsCounter+=1;
                // If no interstitial is loaded at 4, nothing is shown and the count keeps climbing
                // toward 10.
                if(adsMobsCounter == 4){
                   displayInterstitial();

                }else if(adsMobsCounter == 10){
                    // The full-screen ad's adDisplayed callback pauses both players while it is
                    // up. adHidden, adClicked and adNotDisplayed leave the players as they are.
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad arg0) {
                            return;
                        }

                        @Override
                        public void adDisplayed(Ad arg0) {
                            if(bg_MediaPlayer != null){
                                bg_MediaPlayer.pause();
                            }

                            if(mediaPlayer != null){
                                mediaPlayer.pause();
                            }

                        }

                        @Override
                        public void adClicked(Ad arg0) {
                            return;
                        }

                        @Override
                        public void adNotDisplayed(Ad arg0) {
                            // When the ad could not be displayed, close is called on the ad
                            // object.
                            startAppAd.close();
                            return;
                        }
                    });

                    // The reset runs as soon as showAd returns, not inside a callback, so the
                    // cycle restarts at 0 whether or not the ad appears.
                    adsMobsCounter = 0;
                }

                // The track is stopped here. setNumericButtonsOnCondition or
                // setAnimalButtonsOnCondition then releases it and creates the next mode's track.
                if(bg_MediaPlayer != null && bg_MediaPlayer.isPlaying()){
                    bg_MediaPlayer.stop();
                }

                // handler_playAnimation is null until a tile has been tapped, so img is cleared
                // only after that. Removing the queued reset keeps it from later drawing the old
                // mode's still picture.
                if(handler_playAnimation != null) {
                    handler_playAnimation.removeCallbacksAndMessages(null);
                    img.clearAnimation();
                    img.setBackground(null);
                }

                // Any sounding effect is stopped and released before the mode changes, so it
                // cannot carry into the new mode.
                stopMediaPlayerCondition();
                // The flags are set here, before the setup call, and the tile listeners read them
                // on their next tap. An even count selects numbers, and any other value selects
                // animals.
                if(counter % 2 == 0) {
                    is_number = true;
                    is_pawn = false;
                    is_notes = false;
                    setNumericButtonsOnCondition();
                }else if (counter % 2 != 0) {
                    is_pawn = true;
                    is_number = false;
                    is_notes = false;
                    setAnimalButtonsOnCondition();
                }

            }
        });

        // Counts the tap for ads, gives btn_b its phone state list and plays the next ringtone.
        // The mode flags are not touched, so the tiles keep their current mode.
        btn_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsMobsCounter+=1;
                if(adsMobsCounter == 4){
                    displayInterstitial();

                }else if(adsMobsCounter == 10){
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad arg0) {
                            return;
                        }

                        @Override
                        public void adDisplayed(Ad arg0) {
                            if(bg_MediaPlayer != null){
                                bg_MediaPlayer.pause();
                            }

                            if(mediaPlayer != null){
                                mediaPlayer.pause();
                            }

                        }

                        @Override
                        public void adClicked(Ad arg0) {
                            return;
                        }

                        @Override
                        public void adNotDisplayed(Ad arg0) {
                            startAppAd.close();
                            return;
                        }
                    });

                    adsMobsCounter = 0;
                }
                // The phone state list is rebuilt on every tap with the same drawables:
                // phone_button_press while pressed and phone_button otherwise.
                states = new StateListDrawable();
                states.addState(new int[] {android.R.attr.state_pressed},
                        getResources().getDrawable(R.drawable.phone_button_press));
                states.addState(new int[] {android.R.attr.state_focused},
                        getResources().getDrawable(R.drawable.phone_button));
                states.addState(new int[] { },
                        getResources().getDrawable(R.drawable.phone_button));
                btn_b.setBackground(states);
                // playRingTones stops the background track, the animation and any effect before it
                // plays the ringtone.
                playRingTones();
            }
        });

        // Switches to notes and records in counter which mode to return to. Tapping it again while
        // notes are shown restarts the notes track.
        btn_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsMobsCounter+=1;
                if(adsMobsCounter == 4){
                    displayInterstitial();

                }else if(adsMobsCounter == 10){
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad arg0) {
                            return;
                        }

                        @Override
                        public void adDisplayed(Ad arg0) {
                            if(bg_MediaPlayer != null){
                                bg_MediaPlayer.pause();
                            }

                            if(mediaPlayer != null){
                                mediaPlayer.pause();
                            }

                        }

                        @Override
                        public void adClicked(Ad arg0) {
                            return;
                        }

                        @Override
                        public void adNotDisplayed(Ad arg0) {
                            startAppAd.close();
                            return;
                        }
                    });

                    adsMobsCounter = 0;
                }
                // Setting the parity here sends the next btn_a tap back to the mode that was
                // shown before the notes. Example: numbers were shown, so counter becomes 1, and
                // the next btn_a tap raises it to 2, which is even, so numbers return. Animals
                // were shown, so counter becomes 2, and the next tap makes 3, which is odd, so
                // animals return. A tap while the notes are shown leaves counter as it is.
                if(is_number) {
                    counter = 1;
                }else if (is_pawn) {
                    counter = 2;
                }

                // The track is stopped here first. setXylophoneButtonsOnCondition checks it again,
                // then releases it and starts notes_bg from the beginning, even when notes were
                // already shown.
                if(bg_MediaPlayer != null && bg_MediaPlayer.isPlaying()){
                    bg_MediaPlayer.stop();
                }
                // This call sets the flags to notes, so it has to run after the counter step
                // above, which reads is_number and is_pawn.
                setXylophoneButtonsOnCondition();
                // This state list replaces the one setXylophoneButtonsOnCondition has just put on
                // btn_c. The listener's version is the one that stays, with musical_button_press
                // while pressed.
                states = new StateListDrawable();
                states.addState(new int[] {android.R.attr.state_pressed},
                        getResources().getDrawable(R.drawable.musical_button_press));
                states.addState(new int[] {android.R.attr.state_focused},
                        getResources().getDrawable(R.drawable.musical_button));
                states.addState(new int[] { },
                        getResources().getDrawable(R.drawable.musical_button));
                btn_c.setBackground(states);
            }
        });

        // Tile 1 cancels the previous reset, stops the previous effect, then plays index 0 of the
        // current mode's sound list with its animation and queues the 2900 ms reset. Tiles 2 to 9
        // follow the same steps with their own index and drawables.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops an earlier tap's reset from stopping this tap's animation
                // or drawing the earlier tile's still picture over it.
                if(handler_playAnimation != null){
                    handler_playAnimation.removeCallbacksAndMessages(null);
                }
                stopMediaPlayerCondition();
                // A fresh Handler is created per tap. The reset runnable refers to the field, so
                // it uses whichever handler the field holds when it runs.
                handler_playAnimation = new Handler();
                // Exactly one branch runs, because the three flags are kept mutually exclusive.
                if(is_number) {
                    // The tile's plain background from the mode setup is replaced by a state list
                    // on the first tap, which adds the pressed image.
                    states = new StateListDrawable();
                    states.addState(new int[]{android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.one_press));
                    states.addState(new int[]{android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.one));
                    states.addState(new int[]{},
                            getResources().getDrawable(R.drawable.one));
                    btn_1.setBackground(states);

                    // Tile k uses index k-1 of the current mode's list. The one exception is btn_9
                    // in animal mode, which names its sound in R.raw directly.
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getNumericSoundList[0]);
                    // Playback starts from the prepared callback rather than straight after
                    // create.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });

                    // It must follow the create above, because it attaches its listener to
                    // whatever player mediaPlayer holds at that moment.
                    onCompleteMediaPlayer();
                    // oneAnimation sets img to the animation, stores it in frameAnimation and
                    // starts it before returning; the runnable below stops it.
                    oneAnimation();
                    // After 2900 ms this stops the animation and leaves one_1 in img as the still
                    // picture. Tapping another tile sooner removes this runnable before it runs.
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.one_1);
                        }
                    }, 2900);
                }else if(is_pawn){
                    states = new StateListDrawable();
                    states.addState(new int[]{android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.cat_press));
                    states.addState(new int[]{android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.cat));
                    states.addState(new int[]{},
                            getResources().getDrawable(R.drawable.cat));
                    btn_1.setBackground(states);
                    catAnimation();
                    // Index 0 of the animal list goes with the cat drawables set on this tile.
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getAnimalSoundList[0]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    // The same 2900 ms reset as the numbers branch, ending on the cat_1 still
                    // picture.
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.cat_1);
                        }
                    }, 2900);
                }else if(is_notes){
                    states = new StateListDrawable();
                    states.addState(new int[]{android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.d_press));
                    states.addState(new int[]{android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.d));
                    states.addState(new int[]{},
                            getResources().getDrawable(R.drawable.d));
                    btn_1.setBackground(states);
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getXylophoneNotes[0]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });

                    onCompleteMediaPlayer();
                    // Here the animation starts after the player is set up, as in the numbers
                    // branch and unlike the other note tiles.
                    doAnimation();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.do_2);
                        }
                    }, 2900);

                }

            }
        });

        // Tile 2 follows the same steps as tile 1 with index 1, showing two, chicken or re, and
        // ending on two_1, chicken_1 or re_2.
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler_playAnimation != null){
                    handler_playAnimation.removeCallbacksAndMessages(null);
                }
                stopMediaPlayerCondition();
                handler_playAnimation = new Handler();

                  // The two state lists and sound lookups below differ from tile 1 only in
                  // drawable names and in using index 1.
                  if(is_number) {
                      states = new StateListDrawable();
                      states.addState(new int[]{android.R.attr.state_pressed},
                              getResources().getDrawable(R.drawable.two_press));
                      states.addState(new int[]{android.R.attr.state_focused},
                              getResources().getDrawable(R.drawable.two));
                      states.addState(new int[]{},
                              getResources().getDrawable(R.drawable.two));
                      btn_2.setBackground(states);
                      mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getNumericSoundList[1]);
                      mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                          @Override
                          public void onPrepared(MediaPlayer mp) {
                              mediaPlayer.start();
                          }
                      });
                      onCompleteMediaPlayer();
                      twoAnimation();
                      handler_playAnimation.postDelayed(new Runnable() {
                          @Override
                          public void run() {
                              handler_playAnimation.removeCallbacksAndMessages(null);
                              frameAnimation.stop();
                              img.clearAnimation();
                              img.clearFocus();
                              img.setBackgroundResource(R.drawable.two_1);
                          }
                      }, 2900);
                  }else if(is_pawn){
                      states = new StateListDrawable();
                      states.addState(new int[]{android.R.attr.state_pressed},
                              getResources().getDrawable(R.drawable.chicken_press));

                      states.addState(new int[]{android.R.attr.state_focused},
                              getResources().getDrawable(R.drawable.chicken));
                      states.addState(new int[]{},
                              getResources().getDrawable(R.drawable.chicken));
                      btn_2.setBackground(states);
                      chickenAnimation();
                      mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getAnimalSoundList[1]);
                      mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                          @Override
                          public void onPrepared(MediaPlayer mp) {
                              mediaPlayer.start();
                          }
                      });

                      onCompleteMediaPlayer();
                      // If tile 2 is tapped again within 2900 ms, the new tap removes this
                      // runnable before it can stop the new chicken animation.
                      handler_playAnimation.postDelayed(new Runnable() {
                          @Override
                          public void run() {
                              handler_playAnimation.removeCallbacksAndMessages(null);
                              frameAnimation.stop();
                              img.clearAnimation();
                              img.clearFocus();
                              img.setBackgroundResource(R.drawable.chicken_1);
                          }
                      }, 2900);
                  }else if(is_notes){
                      states = new StateListDrawable();
                      states.addState(new int[]{android.R.attr.state_pressed},
                              getResources().getDrawable(R.drawable.re_press));
                      states.addState(new int[]{android.R.attr.state_focused},
                              getResources().getDrawable(R.drawable.re));
                      states.addState(new int[]{},
                              getResources().getDrawable(R.drawable.re));
                      btn_2.setBackground(states);
                      reAnimation();
                      mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getXylophoneNotes[1]);
                      mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                          @Override
                          public void onPrepared(MediaPlayer mp) {
                              mediaPlayer.start();
                          }
                      });
                      onCompleteMediaPlayer();
                      handler_playAnimation.postDelayed(new Runnable() {
                          @Override
                          public void run() {
                              handler_playAnimation.removeCallbacksAndMessages(null);
                              frameAnimation.stop();
                              img.clearAnimation();
                              img.clearFocus();
                              img.setBackgroundResource(R.drawable.re_2);
                          }
                      }, 2900);
                  }

            }
        });

        // Tile 3 uses index 2 with three, cow or mi. Its cow animation uses the helper that starts
        // the frames at once rather than posting the start.
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler_playAnimation != null){
                    handler_playAnimation.removeCallbacksAndMessages(null);
                }
                stopMediaPlayerCondition();
                handler_playAnimation = new Handler();
                if(is_number){
                   states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.three_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.three));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.three));
                    btn_3.setBackground(states);
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getNumericSoundList[2]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });

                    onCompleteMediaPlayer();
                    threeAnimation();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.three_1);
                        }
                    }, 2900);
                }
                else if(is_pawn){
                     states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.cow_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.cow));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.cow));
                    btn_3.setBackground(states);
                     // cowAnimation starts its frames before returning, while the other animal
                     // helpers post the start to the view's queue.
                     cowAnimation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getAnimalSoundList[2]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });

                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.cow_1);
                        }
                    }, 2900);
                }else if(is_notes){
                  states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.mi_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.mi));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.mi));
                    btn_3.setBackground(states);
                    miAnimation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getXylophoneNotes[2]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.mi_2);
                        }
                    }, 2900);
                }

            }
        });

        // Tile 4 uses index 3 with four, dog or fa, and ends on four_1, dog_1 or fa_2.
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler_playAnimation != null){
                    handler_playAnimation.removeCallbacksAndMessages(null);
                }

                stopMediaPlayerCondition();
                handler_playAnimation = new Handler();
                if(is_number){
                      states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.four_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.four));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.four));
                    btn_4.setBackground(states);
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getNumericSoundList[3]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    fourAnimation();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.four_1);
                        }
                    }, 2900);
                }
                else if(is_pawn) {
                     states = new StateListDrawable();
                    states.addState(new int[]{android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.dog_press));

                    states.addState(new int[]{android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.dog));
                    states.addState(new int[]{},
                            getResources().getDrawable(R.drawable.dog));
                    btn_4.setBackground(states);
                    // dogAnimation posts its start, so the animation begins on a later pass of the
                    // UI loop, after the player below has been created.
                    dogAnimation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getAnimalSoundList[3]);
                   mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.dog_1);
                        }
                    }, 2900);
                }
                else if(is_notes){
                   states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.fa_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.fa));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.fa));
                    btn_4.setBackground(states);
                    faAnimation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getXylophoneNotes[3]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.fa_2);
                        }
                    }, 2900);
                }
            }
        });

        // Tile 5 uses index 4 with five, duck or sol, and ends on five_1, duck_1 or sol_2.
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler_playAnimation != null){
                    handler_playAnimation.removeCallbacksAndMessages(null);
                }
                stopMediaPlayerCondition();
                handler_playAnimation = new Handler();
                if(is_number){
                     states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.five_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.five));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.five));
                    btn_5.setBackground(states);
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getNumericSoundList[4]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    fiveAnimation();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.five_1);
                        }
                    }, 2900);
                }else if(is_pawn){
                     states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.duck_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.duck));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.duck));
                    btn_5.setBackground(states);
                    // duckAnimation stores duck_animation in frameAnimation, and the reset below
                    // stops that same field after 2900 ms.
                    duckAnimation();
                   mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getAnimalSoundList[4]);
                      mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.duck_1);
                        }
                    }, 2900);
                }else if(is_notes){
                  states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.sol_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.sol));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.sol));
                    btn_5.setBackground(states);
                    solAnimation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getXylophoneNotes[4]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.sol_2);
                        }
                    }, 2900);
                }
            }
        });

        // Tile 6 uses index 5 with six, frog or la, and ends on six_1, frog_1 or la_2.
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler_playAnimation != null){
                    handler_playAnimation.removeCallbacksAndMessages(null);
                }

                stopMediaPlayerCondition();
                handler_playAnimation = new Handler();
                if(is_number){
                     states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.six_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.six));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.six));
                    btn_6.setBackground(states);
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getNumericSoundList[5]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    sixAnimation();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.six_1);
                        }
                    }, 2900);
                }else if(is_pawn){
                        states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.frog_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.frog));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.frog));
                    btn_6.setBackground(states);
                    // frogAnimation posts its start, like the other animal helpers except cow.
                    frogAnimation();
                   mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getAnimalSoundList[5]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

                            mediaPlayer.start();
                        }
                    });

                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.frog_1);
                        }
                    }, 2900);
                }else if(is_notes){
                        states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.la_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.la));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.la));
                    btn_6.setBackground(states);
                    laAnimation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getXylophoneNotes[5]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.la_2);
                        }
                    }, 2900);
                }
            }
        });


        // Tile 7 uses index 6 with seven, goat or si. Its numbers branch starts the animation
        // before creating the player.
        btn_7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(handler_playAnimation != null){
                    handler_playAnimation.removeCallbacksAndMessages(null);
                }

                stopMediaPlayerCondition();
                handler_playAnimation = new Handler();
                if(is_number){
                       states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.seven_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.seven));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.seven));
                    btn_7.setBackground(states);
                    // sevenAnimation runs before the create, unlike the numbers branches of the
                    // other tiles; both orders leave frameAnimation set before the reset is
                    // queued.
                    sevenAnimation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getNumericSoundList[6]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.seven_1);
                        }
                    }, 2900);
                }else if(is_pawn){
                     states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.goat_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.goat));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.goat));
                    btn_7.setBackground(states);
                    goatAnimation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getAnimalSoundList[6]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.goat_1);
                        }
                    }, 2900);
                }
                else if(is_notes){
                     states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.si_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.si));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.si));
                    btn_7.setBackground(states);
                    siAnimation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getXylophoneNotes[6]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.si_2);
                        }
                    }, 2900);
                }
            }
        });

        // Tile 8 uses index 7 with eight, owl or note1, and ends on eight_1, owl_1 or note_2.
        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler_playAnimation != null){
                    handler_playAnimation.removeCallbacksAndMessages(null);
                }

                stopMediaPlayerCondition();
                handler_playAnimation = new Handler();
                if(is_number){
                       states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.eight_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.eight));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.eight));
                    btn_8.setBackground(states);
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getNumericSoundList[7]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    eightAnimation();

                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.eight_1);
                        }
                    }, 2900);
                }else if(is_pawn){
                        states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.owl_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.owl));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.owl));
                    btn_8.setBackground(states);
                    owlAnimation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getAnimalSoundList[7]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.owl_1);
                        }
                    }, 2900);
                }
                else if(is_notes){
                    states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.note1_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.note1));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.note1));
                    btn_8.setBackground(states);
                    // nota1Animation loads note1_animation and starts it before returning.
                    nota1Animation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getXylophoneNotes[7]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });

                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.note_2);
                        }
                    }, 2900);
                }
            }
        });

        // Tile 9 uses index 8 with nine, squirrel or note2, and ends on nine_1, squirrel_1 or
        // note2_2.
        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler_playAnimation != null){
                    handler_playAnimation.removeCallbacksAndMessages(null);
                }

                stopMediaPlayerCondition();
                handler_playAnimation = new Handler();
                if(is_number){
                      states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.nine_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.nine));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.nine));
                    btn_9.setBackground(states);
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getNumericSoundList[8]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    nineAnimation();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.nine_1);
                        }
                    }, 2900);
                }else if(is_pawn){
                    states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.squirrel_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.squirrel));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.squirrel));
                    btn_9.setBackground(states);
                    // squirrelAnimation loads the s_animation drawable.
                    squirrelAnimation();
                    // The sound comes from R.raw.squirrel, not from Util.getAnimalSoundList, so
                    // changes to that list do not reach this tile.
                    mediaPlayer = MediaPlayer.create(MainActivity.this,R.raw.squirrel);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.squirrel_1);
                        }
                    }, 2900);
                }
                else if(is_notes){
                   states = new StateListDrawable();
                    states.addState(new int[] {android.R.attr.state_pressed},
                            getResources().getDrawable(R.drawable.note2_press));
                    states.addState(new int[] {android.R.attr.state_focused},
                            getResources().getDrawable(R.drawable.note2));
                    states.addState(new int[] { },
                            getResources().getDrawable(R.drawable.note2));
                    btn_9.setBackground(states);
                    // nota2Animation loads note2_animation for the last notes tile.
                    nota2Animation();
                    mediaPlayer = MediaPlayer.create(MainActivity.this, Util.getXylophoneNotes[8]);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    onCompleteMediaPlayer();
                    handler_playAnimation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler_playAnimation.removeCallbacksAndMessages(null);
                            frameAnimation.stop();
                            img.clearAnimation();
                            img.clearFocus();
                            img.setBackgroundResource(R.drawable.note2_2);
                        }
                    }, 2900);
                }
            }
        });


    }

    /**
     * The posted-start pattern is shared by the dog, chicken, cat, duck, frog, goat, owl and
     * squirrel helpers. The background is set, cast to AnimationDrawable and stored in
     * frameAnimation, and start runs on a later pass of the view's message queue.
     */
    private void dogAnimation() {
        img.setBackgroundResource(R.drawable.dog_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        // The cast requires dog_animation to be an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        frameAnimation = (AnimationDrawable) img.getBackground();
        // The posted runnable reads frameAnimation when it runs. If another helper replaces the
        // field before then, the later animation is the one that starts.
        img.post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
    }


    /**
     * Same as dogAnimation, with chicken_animation.
     */
    private void chickenAnimation() {
        img.setBackgroundResource(R.drawable.chicken_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        frameAnimation = (AnimationDrawable) img.getBackground();
        img.post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
    }

    /**
     * Same as dogAnimation, with cat_animation.
     */
    private void catAnimation(){
        img.setBackgroundResource(R.drawable.cat_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        frameAnimation = (AnimationDrawable) img.getBackground();
        img.post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
    }

    /**
     * Same as dogAnimation, with duck_animation.
     */
    private void duckAnimation() {
        img.setBackgroundResource(R.drawable.duck_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
       frameAnimation = (AnimationDrawable) img.getBackground();
        img.post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
    }

    /**
     * Same as dogAnimation, with frog_animation.
     */
    private void frogAnimation() {
        img.setBackgroundResource(R.drawable.frog_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        frameAnimation = (AnimationDrawable) img.getBackground();
        img.post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
    }

    /**
     * Same as dogAnimation, with goat_animation.
     */
    private void goatAnimation() {
        img.setBackgroundResource(R.drawable.goat_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        frameAnimation = (AnimationDrawable) img.getBackground();
        img.post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
    }

    /**
     * Same as dogAnimation, with owl_animation.
     */
    private void owlAnimation() {
        img.setBackgroundResource(R.drawable.owl_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        frameAnimation = (AnimationDrawable) img.getBackground();
        img.post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
    }

    /**
     * Same as dogAnimation, with s_animation.
     */
    private void squirrelAnimation() {
        img.setBackgroundResource(R.drawable.s_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
       frameAnimation = (AnimationDrawable) img.getBackground();
        img.post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
    }

    /**
     * The immediate-start pattern is shared by cow and every number and note helper. The
     * background is set and a redraw is requested, then the Runnable is called through Thread.run,
     * which executes it on the calling thread, so frameAnimation.start has happened by the time
     * the method returns.
     */
    private void cowAnimation() {
        img.setBackgroundResource(R.drawable.cow_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        // postInvalidate asks for a redraw of img with its new background.
        img.postInvalidate();
        frameAnimation = (AnimationDrawable) img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        // Calling run, not start, executes the body right here on the current thread; no new
        // thread is started.
        tRun_Animation.run();
    }

    /**
     * Number helper for tile 1, with one_animation.
     */
    private void oneAnimation() {
        img.setBackgroundResource(R.drawable.one_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable) img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Number helper for tile 2, with two_animation.
     */
    private void twoAnimation() {
        img.setBackgroundResource(R.drawable.two_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable) img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Number helper for tile 3, with three_animation.
     */
    private void threeAnimation() {
        img.setBackgroundResource(R.drawable.three_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable) img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });

        tRun_Animation.run();
    }

    /**
     * Number helper for tile 4, with four_animation.
     */
    private void fourAnimation() {
        img.setBackgroundResource(R.drawable.four_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable) img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });

        tRun_Animation.run();
    }

    /**
     * Number helper for tile 5, with five_animation.
     */
    private void fiveAnimation() {
        img.setBackgroundResource(R.drawable.five_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Number helper for tile 6, with six_animation.
     */
    private void sixAnimation() {
        img.setBackgroundResource(R.drawable.six_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Number helper for tile 7, with seven_animation.
     */
    private void sevenAnimation() {
        img.setBackgroundResource(R.drawable.seven_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Number helper for tile 8, with eight_animation.
     */
    private void eightAnimation() {
        img.setBackgroundResource(R.drawable.eight_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Number helper for tile 9, with nine_animation.
     */
    private void nineAnimation() {
        img.setBackgroundResource(R.drawable.nine_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Note helper for tile 1, with do_animation.
     */
    private void doAnimation() {
        img.setBackgroundResource(R.drawable.do_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Note helper for tile 2, with re_animation.
     */
    private void reAnimation() {
        img.setBackgroundResource(R.drawable.re_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Note helper for tile 3, with mi_animation.
     */
    private void miAnimation() {
        img.setBackgroundResource(R.drawable.mi_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable) img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Note helper for tile 4, with fa_animation.
     */
    private void faAnimation() {
        img.setBackgroundResource(R.drawable.fa_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Note helper for tile 5, with sol_animation.
     */
    private void solAnimation() {
        img.setBackgroundResource(R.drawable.sol_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Note helper for tile 6, with la_animation.
     */
    private void laAnimation() {
        img.setBackgroundResource(R.drawable.la_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Note helper for tile 7, with si_animation.
     */
    private void siAnimation() {
        img.setBackgroundResource(R.drawable.si_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Note helper for tile 8, with note1_animation.
     */
    private void nota1Animation() {
        img.setBackgroundResource(R.drawable.note1_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Note helper for tile 9, with note2_animation.
     */
    private void nota2Animation()
    {
        img.setBackgroundResource(R.drawable.note2_animation);
        img.getDrawingCache(true);
        img.setDrawingCacheEnabled(true);
        img.postInvalidate();
        frameAnimation = (AnimationDrawable)img.getBackground();
        Thread tRun_Animation = new Thread(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });
        tRun_Animation.run();
    }

    /**
     * Installs numbers-mode visuals and a new numbers_bg track. The caller sets the flags and has
     * already stopped the old track; this method releases it.
     */
    private void setNumericButtonsOnCondition() {
            relativeLayout.setBackgroundResource(R.drawable.mobile_number_frame);
            main_layout.setBackgroundResource(R.drawable.number_bg);
            // A new player replaces the one the caller stopped, which is released first.
            bg_MediaPlayer.release();
            bg_MediaPlayer = MediaPlayer.create(MainActivity.this,R.raw.numbers_bg);
            bg_MediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    bg_MediaPlayer.start();
                }
            });
            // The completion listener stops the track only if isPlaying still reports true. It is
            // not set to loop, so the track plays once per mode switch.
            bg_MediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(bg_MediaPlayer != null && bg_MediaPlayer.isPlaying()) {
                        bg_MediaPlayer.stop();
                    }
                }
            });
            // btn_a gets the numeric state list back, matching the one onCreate set.
            states = new StateListDrawable();
            states.addState(new int[] {android.R.attr.state_pressed},
                    getResources().getDrawable(R.drawable.numeric_press));
            states.addState(new int[] {android.R.attr.state_focused},
                    getResources().getDrawable(R.drawable.numeric));
            states.addState(new int[] { },
                    getResources().getDrawable(R.drawable.numeric));
            btn_a.setBackground(states);

            //Setup Numeric buttons
            btn_1.setBackgroundResource(R.drawable.one);
            // Plain drawables are used, so the tiles have no pressed image until each is tapped
            // once in this mode.
            btn_2.setBackgroundResource(R.drawable.two);
            btn_3.setBackgroundResource(R.drawable.three);
            btn_4.setBackgroundResource(R.drawable.four);
            btn_5.setBackgroundResource(R.drawable.five);
            btn_6.setBackgroundResource(R.drawable.six);
            btn_7.setBackgroundResource(R.drawable.seven);
            btn_8.setBackgroundResource(R.drawable.eight);
            btn_9.setBackgroundResource(R.drawable.nine);
        }

    /**
     * Posts to the UI thread and shows the interstitial only when one has finished loading.
     * Otherwise the tap passes with no ad and adsMobsCounter keeps counting toward 10.
     */
    private void displayInterstitial() {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(inters.isLoaded()){
                   inters.show();
                }

            }
        });
    }

    /**
     * Same steps as the numbers setup, with the animal frame, the anima_bg background, the
     * animals_bg track and the paw state list on btn_a.
     */
    private void setAnimalButtonsOnCondition() {
        relativeLayout.setBackgroundResource(R.drawable.mobile_frame_animal);
        main_layout.setBackgroundResource(R.drawable.anima_bg);
        // It is released with no stop check of its own, because the btn_a listener has just
        // stopped it if it was playing.
        bg_MediaPlayer.release();
        bg_MediaPlayer = MediaPlayer.create(MainActivity.this,R.raw.animals_bg);
        bg_MediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                bg_MediaPlayer.start();
            }
        });
        bg_MediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(bg_MediaPlayer != null && bg_MediaPlayer.isPlaying()){
                    bg_MediaPlayer.stop();
                }
            }
        });
        states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed},
                getResources().getDrawable(R.drawable.paw_button_press));
        states.addState(new int[] {android.R.attr.state_focused},
                getResources().getDrawable(R.drawable.paw_button));
        states.addState(new int[] { },
                getResources().getDrawable(R.drawable.paw_button));
        // btn_a shows the paw button while animals are shown, and numeric again when
        // setNumericButtonsOnCondition runs.
        btn_a.setBackground(states);

        //Setup Animal button
        btn_1.setBackgroundResource(R.drawable.cat);
        // These are plain animal drawables; each tile gets a pressed state only when tapped.
        btn_2.setBackgroundResource(R.drawable.chicken);
        btn_3.setBackgroundResource(R.drawable.cow);
        btn_4.setBackgroundResource(R.drawable.dog);
        btn_5.setBackgroundResource(R.drawable.duck);
        btn_6.setBackgroundResource(R.drawable.frog);
        btn_7.setBackgroundResource(R.drawable.goat);
        btn_8.setBackgroundResource(R.drawable.owl);
        btn_9.setBackgroundResource(R.drawable.squirrel);
    }

    /**
     * Unlike the other two mode setups, this one sets the mode flags itself and also clears img
     * and the effect player.
     */
    private void setXylophoneButtonsOnCondition() {
        if(bg_MediaPlayer != null && bg_MediaPlayer.isPlaying()){
            bg_MediaPlayer.stop();
        }

        // The release runs whether or not the track was playing, so the old player is freed before
        // notas_bg replaces it.
        bg_MediaPlayer.release();
        bg_MediaPlayer = MediaPlayer.create(MainActivity.this,R.raw.notas_bg);
        bg_MediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                bg_MediaPlayer.start();
            }
        });

        bg_MediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(bg_MediaPlayer != null && bg_MediaPlayer.isPlaying()){
                    bg_MediaPlayer.stop();
                }
            }
        });

        is_pawn = false;
        is_number = false;
        is_notes = true;

        // img is cleared only once a tile tap has created the handler; before that there is no
        // animation or queued reset to remove.
        if(handler_playAnimation != null) {
            handler_playAnimation.removeCallbacksAndMessages(null);
            img.clearAnimation();
            img.setBackground(null);
        }

        stopMediaPlayerCondition();
        // Notes mode reuses the animal frame and changes only the outer background to music_bg.
        relativeLayout.setBackgroundResource(R.drawable.mobile_frame_animal);
        main_layout.setBackgroundResource(R.drawable.music_bg);
        // Change the button Background
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed},
                getResources().getDrawable(R.drawable.musical_button));
        states.addState(new int[] {android.R.attr.state_focused},
                getResources().getDrawable(R.drawable.musical_button_press));
        states.addState(new int[] { },
                getResources().getDrawable(R.drawable.musical_button));
        btn_c.setBackground(states);
        //Setup Notas Buttons
        btn_1.setBackgroundResource(R.drawable.d);
        // These are plain note drawables; btn_8 and btn_9 use note1 and note2.
        btn_2.setBackgroundResource(R.drawable.re);
        btn_3.setBackgroundResource(R.drawable.mi);
        btn_4.setBackgroundResource(R.drawable.fa);
        btn_5.setBackgroundResource(R.drawable.sol);
        btn_6.setBackgroundResource(R.drawable.la);
        btn_7.setBackgroundResource(R.drawable.si);
        btn_8.setBackgroundResource(R.drawable.note1);
        btn_9.setBackgroundResource(R.drawable.note2);

    }

    /**
     * The counter is increased before use, so the first call plays index 1. With a three-entry
     * list, successive calls play 1, 2, 0, 1 and so on. With one entry, the counter goes 1 then 0,
     * so index 0 always plays. The list must not be empty.
     */
    private void playRingTones() {
        ringTones_Counter++;
        // Removing the queued reset keeps it from drawing a still picture over img after this call
        // has cleared it.
        if (handler_playAnimation != null) {
            handler_playAnimation.removeCallbacksAndMessages(null);
        }
         // frameAnimation is checked here instead of the handler, so img is cleared whenever any
         // animation has been started before.
         if(frameAnimation != null){
            frameAnimation.stop();
            img.setBackground(null);
            img.clearAnimation();
            img.clearFocus();
        }
        // stop followed by reset leaves the player idle without releasing it. A later mode switch
        // or onRestartActivityCondition releases it.
        if(bg_MediaPlayer != null && bg_MediaPlayer.isPlaying()){
            bg_MediaPlayer.stop();
            bg_MediaPlayer.reset();
        }
        stopMediaPlayerCondition();
        // The wrap is tested after the increment and before the lookup, so the index used is
        // always in range for a non-empty list.
        if(ringTones_Counter == Util.getRingTonesList.length){
            ringTones_Counter = 0;
        }

        mediaPlayer = MediaPlayer.create(MainActivity.this,Util.getRingTonesList[ringTones_Counter]);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
        // The completion listener is attached to the ringtone player, just as the tiles attach it
        // to theirs.
        onCompleteMediaPlayer();
    }

    /**
     * Stops the current effect only while it is playing, then releases it. The next tap creates a
     * new one.
     */
    private void stopMediaPlayerCondition(){
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        // The release runs even when the player has finished or is idle, so no effect player is
        // left allocated; setting the field to null lets callers test it.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
    /**
     * It must be called after mediaPlayer is assigned, because it dereferences the field. The
     * listener's parameter hides the field, so its checks apply to the player that finished and
     * not to whatever the field holds later.
     */
    private void onCompleteMediaPlayer(){
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
            }
        });
    }

    /**
     * Builds a new non-cancelable dialog on every back press. Its Back button dismisses it, Exit
     * ends the app, and the two store buttons leave it open.
     */
    private void displayExitScreen() {
            dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_exit_screen);
            // Because it is not cancelable, the back key and taps outside the dialog leave it
            // open.
            dialog.setCancelable(false);
            btn_more_app = dialog.findViewById(R.id.btn_more_app);
            btn_rate_app = dialog.findViewById(R.id.btn_rate_app);
            btn_exit = dialog.findViewById(R.id.btn_exit);
            btn_back = dialog.findViewById(R.id.btn_back);

            btn_more_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the developer's store page through an ACTION_VIEW intent; the dialog
                    // stays open behind it.
                    String url = "https://play.google.com/store/apps/developer?id=Example%20Studio";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });

            btn_rate_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens this app's own store page through an ACTION_VIEW intent.
                    String url = "https://play.google.com/store/apps/details?id=com.dalretia.babygames";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });

            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btn_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Releases what is playing and ends the process.
                    disposeAllResourcesOnExit();
                }
            });
            dialog.show();

    }

    /**
     * Both players are stopped rather than paused, so nothing resumes where it left off.
     * onRestartActivityCondition rebuilds the background track, and the next tap creates a new
     * effect.
     */
    private void stopResourcesInOnPauseActivity() {
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
           mediaPlayer.stop();
        }

        if(bg_MediaPlayer != null && bg_MediaPlayer.isPlaying()){
           bg_MediaPlayer.stop();
        }

        // Animation cleanup runs only once a tile tap has created the handler.
        if(handler_playAnimation != null && img != null) {
            if(frameAnimation == null){
                System.out.print("frame Animation is null");
            }else if(frameAnimation.isRunning() || frameAnimation != null){
                frameAnimation.stop();
            }

            img.setBackground(null); // Release image resource while MainActivity onPause .
            img.clearAnimation();
            img.clearFocus();
        }
    }

    /**
     * Installs a completion listener that stops the track if it still reports playing; it does not
     * stop anything itself.
     */
    private void stopBgMusic(){
        bg_MediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(bg_MediaPlayer != null && bg_MediaPlayer.isPlaying()) {
                    bg_MediaPlayer.stop();
                }
            }
        });
    }

    /**
     * onPause has stopped the track, so on return it is not playing. It is then released and
     * rebuilt for whichever flag is set; a track that is still playing is left alone.
     */
    private void onRestartActivityCondition(){
        if(!bg_MediaPlayer.isPlaying()){
            bg_MediaPlayer.release();
            if( is_number){
                // The same create, prepared-start and completion-listener sequence that onCreate
                // uses, with the track chosen by the mode flags.
                bg_MediaPlayer = MediaPlayer.create(MainActivity.this,R.raw.numbers_bg);
                bg_MediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        bg_MediaPlayer.start();
                    }
                });
                // stopBgMusic attaches the same completion listener used at startup. The mode
                // setup methods instead attach an equivalent listener inline.
                stopBgMusic();
            }else if(is_pawn){
                bg_MediaPlayer = MediaPlayer.create(MainActivity.this,R.raw.animals_bg);
                bg_MediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        bg_MediaPlayer.start();
                    }
                });
                stopBgMusic();

            }else if(is_notes){
                bg_MediaPlayer = MediaPlayer.create(MainActivity.this,R.raw.notas_bg);
                bg_MediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        bg_MediaPlayer.start();
                    }
                });
                stopBgMusic();
            }
        }
    }

    /**
     * Removes the queued reset, stops and releases whichever players are playing at that moment,
     * clears img, and then ends the process.
     */
    private void disposeAllResourcesOnExit() {
        if(handler_playAnimation != null){
            handler_playAnimation.removeCallbacksAndMessages(null);
        }
        if(bg_MediaPlayer != null && bg_MediaPlayer.isPlaying()){
            bg_MediaPlayer.stop();
            bg_MediaPlayer.release();
            bg_MediaPlayer = null;
        }

        if(img != null){
            img.clearAnimation();
            img.clearFocus();
            img.removeCallbacks(null);
        }

        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer =  null;
        }
         // Ends the process with status 0.
         System.exit(0);
        System.gc();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }

    }

    /**
     * Audio and animation stop before the superclass call, and the ad object is informed after it.
     */
    @Override
    protected void onPause() {
        stopResourcesInOnPauseActivity();
        super.onPause();
        startAppAd.onPause();
    }

    /**
     * Runs only when the activity returns from being stopped, not at first launch. The background
     * track is rebuilt before super.onRestart, and the ad object is resumed after it.
     */
    @Override
    protected void onRestart() {
        onRestartActivityCondition();
        super.onRestart();
        startAppAd.onResume();
    }

    /**
     * super is never called, so the back key never finishes the activity directly; it always opens
     * the exit dialog.
     */
    @Override
    public void onBackPressed() {
       displayExitScreen();
    }

    /**
     * Reapplies the full-screen system UI flags every time the window regains focus, for example
     * after the exit dialog closes.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // IMMERSIVE_STICKY is used from KitKat on. Older versions get the same flags without
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        |View.SYSTEM_UI_FLAG_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        |View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }
    /**
     * Field initializers run while the instance is constructed, so this listener exists before
     * onCreate passes it to loadAd even though it is declared last.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad arg0) {
            ArrayList<NativeAdDetails> nativeAdsList  = startAppNativeAd.getNativeAds();

            // An empty list leaves nativeAd as it was, which is null unless an earlier call set
            // it.
            if (nativeAdsList.size() > 0) {
                nativeAd = nativeAdsList.get(0);
            }
            if (nativeAd != null) {
                nativeAd.sendImpression(MainActivity.this); // if sending the impression manually

                // Both views must be non-null before either is enabled or filled, so a partly set
                // up pair is skipped.
                if (imgFreeApp != null && txtFreeApp != null) {
                    // make the button clickable
                    imgFreeApp.setEnabled(true);
                    txtFreeApp.setEnabled(true);
                    imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
                    txtFreeApp.setText(nativeAd.getTitle());

                }
            }

        }

        // Shows a fixed error text when the text view exists; nativeAd and the image view are left
        // unchanged.
        @SuppressLint("SetTextI18n")
        @Override
        public void onFailedToReceiveAd(Ad arg0) {
            if (txtFreeApp != null) {
                txtFreeApp.setText("Error while loading Native Ad");
            }
        }
    };
}
