/*
 * Main-thread handler that writes the adapter's current time and date strings into its two text
 * views whenever a message arrives.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint({"HandlerLeak"})
class RefreshHandler extends Handler {
    final PasscodeAdapter screen;

    RefreshHandler(PasscodeAdapter screen) {
        this.screen = screen;
    }

    // Always reposts after 40 ms; the argument is not used.
    public void scheduleUpdate(long delayMs) {
        // Dropping pending what-0 messages first keeps at most one update queued, however often
        // this is called.
        removeMessages(0);
        sendMessageDelayed(obtainMessage(0), 40);
    }

    @Override
    public void handleMessage(Message msg) {
        screen.time.setText(screen.getTime());
        screen.date.setText(screen.getDate());
    }
}
