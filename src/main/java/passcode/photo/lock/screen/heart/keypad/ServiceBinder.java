/*
 * Binder that carries the Lock_Services instance it was built with and returns it from
 * getLockService, giving in-process callers direct access.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.os.Binder;

public class ServiceBinder extends Binder {
    final Lock_Services lockService;

    public ServiceBinder(Lock_Services services) {
        this.lockService = services;
    }

    public Lock_Services getLockService() {
        return this.lockService;
    }
}
