/*
 * Handles each keypad digit press: it lights the dots, appends the digit, and at four digits
 * either sets a new PIN or checks the stored one. When changelockpass is true in the laxmi_apps
 * preferences, the first four digits go to LockApp.firstPin and the next four must equal them
 * before userpinnns is saved; otherwise the entry is compared with screen.pinStored.
 * LockApp.confirmingPin carries the set-PIN step between presses. Presses are ignored while
 * firstFlag is set; a wrong PIN raises it and ClearPatternTask clears it.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class DigitClickListener implements View.OnClickListener {
    final PasscodeAdapter screen;

    DigitClickListener(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // firstFlag marks the pause after a wrong PIN, and the whole press is dropped until
        // ClearPatternTask resets it.
        if (!screen.firstFlag) {
            Button clickedBtn = (Button) v;
            // Dots are drawn from the length before the digit is added, so the filled count equals
            // the new length: with "12" entered, pressing 5 fills dots 0 to 2 and makes "125".
            if (screen.enteredPin.length() == 0) {
                screen.pinDot0.setBackgroundResource(R.drawable.fell_full);
                screen.pinDot1.setBackgroundResource(R.drawable.pattern_4);
                screen.pinDot2.setBackgroundResource(R.drawable.pattern_4);
                screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
            } else if (screen.enteredPin.length() == 1) {
                screen.pinDot0.setBackgroundResource(R.drawable.fell_full);
                screen.pinDot1.setBackgroundResource(R.drawable.fell_full);
                screen.pinDot2.setBackgroundResource(R.drawable.pattern_4);
                screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
            } else if (screen.enteredPin.length() == 2) {
                screen.pinDot0.setBackgroundResource(R.drawable.fell_full);
                screen.pinDot1.setBackgroundResource(R.drawable.fell_full);
                screen.pinDot2.setBackgroundResource(R.drawable.fell_full);
                screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
            } else if (screen.enteredPin.length() == 3) {
                screen.pinDot0.setBackgroundResource(R.drawable.fell_full);
                screen.pinDot1.setBackgroundResource(R.drawable.fell_full);
                screen.pinDot2.setBackgroundResource(R.drawable.fell_full);
                screen.pinDot3.setBackgroundResource(R.drawable.fell_full);
            }
            // Below four characters the digit is appended, and the branches under it run only when
            // this press makes the fourth.
            if (screen.enteredPin.length() < 4) {
                screen.enteredPin = screen.enteredPin + clickedBtn.getText();
                if (screen.enteredPin.length() == 4) {
                    SharedPreferences prefs = screen.context.getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    // Set-PIN mode: the first full entry is held, and a second one has to confirm
                    // it.
                    if (prefs.getBoolean("changelockpass", false)) {
                        if (LockApp.confirmingPin) {
                            // Once confirmed, the PIN is saved, the mode flag cleared, the active
                            // flag set and pinpatternview set to 2, then the dots and title are
                            // reset before the lock is disabled.
                            if (screen.enteredPin.equals(LockApp.firstPin)) {
                                LockApp.confirmingPin = false;
                                editor = prefs.edit();
                                editor.putString("userpinnns", screen.enteredPin);
                                editor.putBoolean("changelockpass", false);
                                editor.putBoolean("active_passcodessf", true);
                                editor.putInt("pinpatternview", 2);
                                editor.commit();
                                Toast.makeText(screen.context, "Set PIN Successfully", Toast.LENGTH_SHORT).show();
                                screen.pinDot0.setBackgroundResource(R.drawable.pattern_4);
                                screen.pinDot1.setBackgroundResource(R.drawable.pattern_4);
                                screen.pinDot2.setBackgroundResource(R.drawable.pattern_4);
                                screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
                                screen.passTitleText.setText("Enter Passode");
                                screen.enteredPin = "";
                                Uni_Loader.disableLock();
                                return;
                            }
                            // A confirmation mismatch returns to the choose step; firstPin keeps
                            // its value but is overwritten by the next four digits.
                            screen.passTitleText.setText("Choose Passode");
                            LockApp.confirmingPin = false;
                            Toast.makeText(screen.context, "Please Try Again", Toast.LENGTH_SHORT).show();
                            screen.pinDot0.setBackgroundResource(R.drawable.pattern_4);
                            screen.pinDot1.setBackgroundResource(R.drawable.pattern_4);
                            screen.pinDot2.setBackgroundResource(R.drawable.pattern_4);
                            screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
                            screen.enteredPin = "";
                            return;
                        }
                        // First entry in set-PIN mode: remember it and ask for the same digits
                        // again.
                        screen.passTitleText.setText("Conform Passode");
                        LockApp.firstPin = screen.enteredPin;
                        LockApp.confirmingPin = true;
                        screen.pinDot0.setBackgroundResource(R.drawable.pattern_4);
                        screen.pinDot1.setBackgroundResource(R.drawable.pattern_4);
                        screen.pinDot2.setBackgroundResource(R.drawable.pattern_4);
                        screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
                        screen.enteredPin = "";
                    } else if (screen.enteredPin.equals(screen.pinStored)) {
                        screen.pinDot0.setBackgroundResource(R.drawable.pattern_4);
                        screen.pinDot1.setBackgroundResource(R.drawable.pattern_4);
                        screen.pinDot2.setBackgroundResource(R.drawable.pattern_4);
                        screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
                        if (LockApp.soundEnabled) {
                            // Positions 1 through 10 from PrefsHelper pick tunea through tunej in
                            // order; any earlier player is released first so only one is held.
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
                        Uni_Loader.disableLock();
                        return;
                    } else {
                        // Wrong PIN: shake the delete area with the shared errorAnimation, vibrate
                        // for 500 ms and block input through firstFlag.
                        screen.deleteLayout.startAnimation(PasscodeAdapter.errorAnimation);
                        ((Vibrator) screen.context.getSystemService("vibrator")).vibrate(500);
                        screen.firstFlag = true;
                        screen.pinDot0.setBackgroundResource(R.drawable.pattern_4);
                        screen.pinDot1.setBackgroundResource(R.drawable.pattern_4);
                        screen.pinDot2.setBackgroundResource(R.drawable.pattern_4);
                        screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
                        // The task blanks the entry and clears firstFlag about 200 ms later, which
                        // reopens the keypad.
                        new ClearPatternTask(screen).execute(new String[]{""});
                        return;
                    }
                }
                // Still short of four digits, so the code waits for more presses.
                return;
            }
            // Reached when the PIN already holds four or more characters, such as after a correct
            // unlock left it filled: entry restarts with this digit as its first character, and
            // all four dots stay blank.
            screen.enteredPin = "";
            screen.pinDot0.setBackgroundResource(R.drawable.pattern_4);
            screen.pinDot1.setBackgroundResource(R.drawable.pattern_4);
            screen.pinDot2.setBackgroundResource(R.drawable.pattern_4);
            screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
            screen.enteredPin += clickedBtn.getText();
        }
    }
}
