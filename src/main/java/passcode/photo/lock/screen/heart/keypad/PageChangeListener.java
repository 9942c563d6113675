/*
 * Runs the unlock step when the lock screen's pager selects a page. It re-reads active_passcodessf
 * into LockApp.passcodeActive. With no passcode set, it may play the chosen tune and then calls
 * Uni_Loader.disableLock; with a passcode set, it only sets LockScreenView.passcodeShown. The
 * player is kept in LockScreenView.mediaPlayer, so the next selection can release it.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final LockScreenView lockScreenView;

    PageChangeListener(LockScreenView lockScreenView) {
        this.lockScreenView = lockScreenView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is never checked, so selecting any page, even returning to the start page,
        // runs this. Preferences are read fresh each time, so switching a passcode on or off
        // applies without rebuilding the view.
        this.lockScreenView.prefs = this.lockScreenView.context.getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
        LockApp.passcodeActive = Boolean.valueOf(this.lockScreenView.prefs.getBoolean("active_passcodessf", false));
        if (!LockApp.passcodeActive.booleanValue()) {
            // soundEnabled is refreshed from preferences each time LockScreenView is attached to a
            // window.
            if (LockApp.soundEnabled.booleanValue()) {
                this.lockScreenView.tuneIndex = PrefsHelper.getTunePosition(this.lockScreenView.context);
                // Tune positions 1 to 10 map to tunea through tunej. Any other value leaves the
                // previous, released player, or null, which makes start() throw.
                if (this.lockScreenView.mediaPlayer != null) {
                    // Releasing the earlier player frees its native resources before a new player
                    // replaces it.
                    this.lockScreenView.mediaPlayer.release();
                }
                if (this.lockScreenView.tuneIndex == 1) {
                    this.lockScreenView.mediaPlayer = MediaPlayer.create(this.lockScreenView.context, R.raw.tunea);
                } else if (this.lockScreenView.tuneIndex == 2) {
                    this.lockScreenView.mediaPlayer = MediaPlayer.create(this.lockScreenView.context, R.raw.tuneb);
                } else if (this.lockScreenView.tuneIndex == 3) {
                    this.lockScreenView.mediaPlayer = MediaPlayer.create(this.lockScreenView.context, R.raw.tunec);
                } else if (this.lockScreenView.tuneIndex == 4) {
                    this.lockScreenView.mediaPlayer = MediaPlayer.create(this.lockScreenView.context, R.raw.tuned);
                } else if (this.lockScreenView.tuneIndex == 5) {
                    this.lockScreenView.mediaPlayer = MediaPlayer.create(this.lockScreenView.context, R.raw.tunee);
                } else if (this.lockScreenView.tuneIndex == 6) {
                    this.lockScreenView.mediaPlayer = MediaPlayer.create(this.lockScreenView.context, R.raw.tunef);
                } else if (this.lockScreenView.tuneIndex == 7) {
                    this.lockScreenView.mediaPlayer = MediaPlayer.create(this.lockScreenView.context, R.raw.tuneg);
                } else if (this.lockScreenView.tuneIndex == 8) {
                    this.lockScreenView.mediaPlayer = MediaPlayer.create(this.lockScreenView.context, R.raw.tuneh);
                } else if (this.lockScreenView.tuneIndex == 9) {
                    this.lockScreenView.mediaPlayer = MediaPlayer.create(this.lockScreenView.context, R.raw.tunei);
                } else if (this.lockScreenView.tuneIndex == 10) {
                    this.lockScreenView.mediaPlayer = MediaPlayer.create(this.lockScreenView.context, R.raw.tunej);
                }
                // start() returns without waiting for playback, so disableLock below runs while
                // the tune is still playing.
                this.lockScreenView.mediaPlayer.start();
            }
            // Takes the lock screen away once unlocking goes ahead without a passcode.
            Uni_Loader.disableLock();
            return;
        }
        // With a passcode set, nothing is unlocked here; setting this flag is the only effect.
        LockScreenView.passcodeShown = Boolean.valueOf(true);
    }
}
