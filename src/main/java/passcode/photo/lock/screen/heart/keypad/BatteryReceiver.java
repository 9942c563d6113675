/*
 * Updates the lock screen's battery icon and percentage text from battery-change broadcasts.
 * LockScreenView registers it for ACTION_BATTERY_CHANGED only after it has found chargeIconView
 * and batteryText, which this class writes directly through its LockScreenView reference. Because
 * that broadcast is sticky, registering delivers the current state at once. On battery power the
 * icon is chosen by level band, while any plugged source shows the charging icon.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class BatteryReceiver extends BroadcastReceiver {
    final LockScreenView lockScreenView;

    BatteryReceiver(LockScreenView lockScreenView) {
        this.lockScreenView = lockScreenView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The raw level extra is shown with a percent sign without dividing by the scale extra, so
        // the text is a true percentage only when scale is 100; a missing extra reads as 0.
        int level = intent.getIntExtra("level", 0);
        // A plugged value of 0 means no power source; AC, USB or wireless charging give a non-zero
        // value and take the charging branch at the end.
        if (intent.getIntExtra("plugged", 0) == 0) {
            Bitmap icon;
            int res;
            Resources resources;
            // Bands are tested top to bottom with inclusive lower bounds: 0–9, 10–19, 20–34,
            // 35–49, 50–69 and 70–89. For example, level 35 fails 35 < 35 and lands in the
            // charge_40 band, and a negative level falls into this first band.
            if (level < 10) {
                res = R.drawable.charge_10;
                resources = this.lockScreenView.context.getResources();
                // Each drawable is cast to BitmapDrawable, so every charge drawable must be a
                // bitmap image or the cast throws ClassCastException.
                icon = ((BitmapDrawable) resources.getDrawable(res)).getBitmap();
                this.lockScreenView.chargeIconView.setImageBitmap(icon);
                this.lockScreenView.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 10 && level < 20) {
                res = R.drawable.charge_20;
                resources = this.lockScreenView.context.getResources();
                icon = ((BitmapDrawable) resources.getDrawable(res)).getBitmap();
                this.lockScreenView.chargeIconView.setImageBitmap(icon);
                this.lockScreenView.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 20 && level < 35) {
                res = R.drawable.charge_30;
                resources = this.lockScreenView.context.getResources();
                icon = ((BitmapDrawable) resources.getDrawable(res)).getBitmap();
                this.lockScreenView.chargeIconView.setImageBitmap(icon);
                this.lockScreenView.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 35 && level < 50) {
                res = R.drawable.charge_40;
                resources = this.lockScreenView.context.getResources();
                icon = ((BitmapDrawable) resources.getDrawable(res)).getBitmap();
                this.lockScreenView.chargeIconView.setImageBitmap(icon);
                this.lockScreenView.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 50 && level < 70) {
                res = R.drawable.charge_50;
                resources = this.lockScreenView.context.getResources();
                icon = ((BitmapDrawable) resources.getDrawable(res)).getBitmap();
                this.lockScreenView.chargeIconView.setImageBitmap(icon);
                this.lockScreenView.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 70 && level < 90) {
                res = R.drawable.charge_60;
                resources = this.lockScreenView.context.getResources();
                icon = ((BitmapDrawable) resources.getDrawable(res)).getBitmap();
                this.lockScreenView.chargeIconView.setImageBitmap(icon);
                this.lockScreenView.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level < 90 || level > 100) {
                res = R.drawable.charge_40;
                resources = this.lockScreenView.context.getResources();
                icon = ((BitmapDrawable) resources.getDrawable(res)).getBitmap();
                this.lockScreenView.chargeIconView.setImageBitmap(icon);
                this.lockScreenView.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else {
                res = R.drawable.charge_full;
                resources = this.lockScreenView.context.getResources();
                icon = ((BitmapDrawable) resources.getDrawable(res)).getBitmap();
                this.lockScreenView.chargeIconView.setImageBitmap(icon);
                this.lockScreenView.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            }
        } else {
            int res = R.drawable.charge_progress;
            Resources resources = this.lockScreenView.context.getResources();
            Bitmap icon = ((BitmapDrawable) resources.getDrawable(res)).getBitmap();
            this.lockScreenView.chargeIconView.setImageBitmap(icon);
            this.lockScreenView.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
        }
    }
}
