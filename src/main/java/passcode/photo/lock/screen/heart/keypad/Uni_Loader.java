/*
 * Application subclass that, when the process starts, binds to Lock_Services and configures the
 * shared Universal Image Loader. enableLock and disableLock reach the lock service through the
 * static serviceBinder without a null check, so they require it to be assigned before they are
 * called.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class Uni_Loader extends Application {
    static ServiceBinder serviceBinder;

    // Configures and initializes the shared image loader.
    public static void initImageLoader(Context context) {
        // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB disk cache whose file names are MD5 hashes
        // of the image URIs. LIFO order loads the most recently requested images first, and only
        // one size of each image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(52428800).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    public static void disableLock() {
        serviceBinder.getLockService().disableLock();
    }

    public static void enableLock() {
        serviceBinder.getLockService().enableLock();
    }

    private void bindLockService() {
        // Flag value 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running; a UniLoaderConnection built with this application handles the connection.
        bindService(new Intent(this, Lock_Services.class), new UniLoaderConnection(this), 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindLockService();
        initImageLoader(getApplicationContext());
    }
}
