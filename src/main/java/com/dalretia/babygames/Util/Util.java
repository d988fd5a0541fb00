/*
 * Collects raw audio resource IDs into static int arrays, so a sound is chosen by array position
 * instead of by resource name.
 */
package com.dalretia.babygames.Util;

import com.dalretia.babygames.R;

public class Util {

    /**
     * Holds 35 entries and is not in file-number order (ringtone3 is at index 30). R.raw.harp sits
     * at both index 10 and index 11, so those two indices give the same clip.
     */
    public static int[] getRingTonesList = {R.raw.ringtone0, R.raw.ringtone1, R.raw.ringtone2, R.raw.ringtone6,
            R.raw.ringtone7, R.raw.ringtone8, R.raw.ringtone9, R.raw.ringtone10, R.raw.ringtone11, R.raw.flute,
            R.raw.harp, R.raw.harp, R.raw.synth8, R.raw.synth7, R.raw.synth6, R.raw.synth5, R.raw.synth4,
            R.raw.synth3,R.raw.synth2, R.raw.synth1, R.raw.synth0, R.raw.orchestra, R.raw.orchestra2, R.raw.orchestra5, R.raw.stretch0,
            R.raw.stretch1, R.raw.stretch2, R.raw.stretch3, R.raw.stretch4, R.raw.stretch5, R.raw.ringtone3, R.raw.ringtone4, R.raw.ringtone5,
            R.raw.ringtone12, R.raw.ringtone13};

    /**
     * Holds nine entries at indices 0 to 8. asound3 is absent, so index 3 gives asound4 and index
     * 8 gives squirrel.
     */
    public static int[] getAnimalSoundList = {R.raw.asound0,R.raw.asound1,R.raw.asound2,R.raw.asound4,R.raw.asound5,R.raw.asound6,R.raw.asound7,R.raw.asound8,R.raw.squirrel};
    /**
     * Holds nine notes in name order, from xnote0 at index 0 to xnote8 at index 8.
     */
    public static int[] getXylophoneNotes = {R.raw.xnote0,R.raw.xnote1,R.raw.xnote2,R.raw.xnote3,R.raw.xnote4,R.raw.xnote5,R.raw.xnote6,R.raw.xnote7,R.raw.xnote8};
    public static int[] getNumericSoundList = {R.raw.snd0,R.raw.snd1,R.raw.snd2,R.raw.snd3,R.raw.snd4,R.raw.snd5,R.raw.snd6,R.raw.snd7,R.raw.snd8};
}
