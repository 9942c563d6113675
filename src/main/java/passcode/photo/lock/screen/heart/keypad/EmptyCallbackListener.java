/*
 * A callback handed out by Set_lock_BG whose completion handler takes no action when it is called.
 */
package passcode.photo.lock.screen.heart.keypad;

import photo.lockscreen1.star.Callback;

class EmptyCallbackListener implements Callback {
    final Set_lock_BG background;
    EmptyCallbackListener(Set_lock_BG bg) { this.background = bg; }
    @Override public void onDone() {}
}
