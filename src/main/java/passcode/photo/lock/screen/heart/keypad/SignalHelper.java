package passcode.photo.lock.screen.heart.keypad;

import android.content.Context;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

public class SignalHelper {
    /**
     * True while the phone is registered on a mobile network.
     */
    public static boolean hasSignal(Context context) {
        // "phone" is the telephony service name. A null ServiceState counts as no signal.
        ServiceState state = ((TelephonyManager) context.getSystemService("phone")).getServiceState();
        return state != null && state.getState() == ServiceState.STATE_IN_SERVICE;
    }
}
