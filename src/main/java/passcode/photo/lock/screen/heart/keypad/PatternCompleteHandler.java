/*
 * Handles a finished pattern gesture, either setting a new pattern or checking it against the
 * stored one. With changePasscodeFlag set, the first gesture is kept in firstPattern and the
 * second must equal it before it is saved under patternclassdf with pinpatternview 3. Without the
 * flag, the gesture is compared with storedPattern. A match calls Uni_Loader.disableLock and may
 * play the chosen tune; a mismatch shows "Wrong Pattern", shakes that text, vibrates and clears
 * the grid. Paging on the shared pager is turned back on at the start of every result, the reverse
 * of PagingDisableCallback.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

class PatternCompleteHandler implements ResultCallback {
    final PasscodeAdapter screen;

    PatternCompleteHandler(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void onResult() {
        // Paging is re-enabled before any branch, so it holds whether the gesture matches or not.
        LockScreenView.viewPager.setPagingEnabled(true);
        // changePasscodeFlag is set true by VerifyAnswerPatternListener after a correct security
        // answer.
        if (screen.changePasscodeFlag) {
            // A null firstPattern means this is the first of the two gestures, and the grid is
            // cleared so it can be drawn again.
            if (screen.firstPattern == null) {
                screen.firstPattern = screen.patternView.getPatternString();
                screen.patternHintText.setText("Conform Pattern");
                screen.patternView.clearPattern();
                return;
            } else if (screen.firstPattern.equals(screen.patternView.getPatternString())) {
                LockScreenView.passcodeShown = false;
                // changelockpass is cleared and pinpatternview becomes 3, where the PIN paths
                // write 2.
                SharedPreferences.Editor editor = screen.prefs.edit();
                editor.putBoolean("changelockpass", false);
                editor.putString("patternclassdf", screen.firstPattern);
                editor.putInt("pinpatternview", 3);
                editor.commit();
                Toast.makeText(screen.context, "Pattern set  Successfully", Toast.LENGTH_SHORT).show();
                screen.patternView.clearPattern();
                // The lock is disabled before the tune starts, so the sound plays after unlocking.
                Uni_Loader.disableLock();
                if(LockApp.soundEnabled)
                {
                    // Positions 1 through 10 map in order to tunea through tunej; any earlier
                    // player is released before a new one is created so only one is kept.
                    screen.selectedIndex = PrefsHelper.getTunePosition(screen.context);
                    if (screen.mediaPlayer != null) {
                        screen.mediaPlayer.release();
                    }
                    if (screen.selectedIndex == 1) {
                        screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunea);
                    } else if (screen.selectedIndex == 2) {
                        screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tuneb);
                    } else if (screen.selectedIndex == 3) {
                        screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunec);
                    } else if (screen.selectedIndex == 4) {
                        screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tuned);
                    } else if (screen.selectedIndex == 5) {
                        screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunee);
                    } else if (screen.selectedIndex == 6) {
                        screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunef);
                    } else if (screen.selectedIndex == 7) {
                        screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tuneg);
                    } else if (screen.selectedIndex == 8) {
                        screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tuneh);
                    } else if (screen.selectedIndex == 9) {
                        screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunei);
                    } else if (screen.selectedIndex == 10) {
                        screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunej);
                    }
                    screen.mediaPlayer.start();
                }
                return;
            } else {
                // firstPattern is kept on a mismatch, so the next gesture is checked against the
                // same first one again rather than starting over.
                screen.patternWrongText.setText("Wrong Pattern");
                // Replaces the static errorAnimation that is shared with the PIN path, which plays
                // whatever was last stored there.
                PasscodeAdapter.errorAnimation = AnimationUtils.loadAnimation(screen.context, R.anim.anim4);
                screen.patternWrongText.startAnimation(PasscodeAdapter.errorAnimation);
                ((Vibrator) screen.context.getSystemService("vibrator")).vibrate(500);
                screen.patternView.clearPattern();
                return;
            }
        }
        // Normal unlock path: the gesture string is compared with storedPattern, which has to be
        // non-null here.
        if (screen.storedPattern.equals(screen.patternView.getPatternString())) {
            LockScreenView.passcodeShown = false;
            // The grid and error text are reset before unlocking so no old gesture or message
            // remains if the screen is shown again.
            screen.patternView.clearPattern();
            screen.patternWrongText.setText("");
            Uni_Loader.disableLock();
            // Same tune choice as the set path, after the lock is disabled.
            if (LockApp.soundEnabled) {
                screen.selectedIndex = PrefsHelper.getTunePosition(screen.context);
                if (screen.mediaPlayer != null) {
                    screen.mediaPlayer.release();
                }
                if (screen.selectedIndex == 1) {
                    screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunea);
                } else if (screen.selectedIndex == 2) {
                    screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tuneb);
                } else if (screen.selectedIndex == 3) {
                    screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunec);
                } else if (screen.selectedIndex == 4) {
                    screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tuned);
                } else if (screen.selectedIndex == 5) {
                    screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunee);
                } else if (screen.selectedIndex == 6) {
                    screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunef);
                } else if (screen.selectedIndex == 7) {
                    screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tuneg);
                } else if (screen.selectedIndex == 8) {
                    screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tuneh);
                } else if (screen.selectedIndex == 9) {
                    screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunei);
                } else if (screen.selectedIndex == 10) {
                    screen.mediaPlayer = MediaPlayer.create(screen.context, R.raw.tunej);
                }
                screen.mediaPlayer.start();
            }
        } else {
            // Same failure feedback as the set path: message, shake, 500 ms vibration and a
            // cleared grid.
            screen.patternWrongText.setText("Wrong Pattern");
            PasscodeAdapter.errorAnimation = AnimationUtils.loadAnimation(screen.context, R.anim.anim4);
            screen.patternWrongText.startAnimation(PasscodeAdapter.errorAnimation);
            ((Vibrator) screen.context.getSystemService("vibrator")).vibrate(500);
            screen.patternView.clearPattern();
        }
    }
}
