/*
 * Device admin receiver that overrides no callbacks, so every admin event gets
 * DeviceAdminReceiver's default handling.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.admin.DeviceAdminReceiver;

public class PasscodeAdminReceiver extends DeviceAdminReceiver {
}
