/*
 * Runs the app once for a person to read the output, with no asserts. A loopback server answers
 * every path with the same two-app list, and a created Lock_Services is connected to each
 * connection the app has bound. Then the activity named by the manifest's launcher intent is
 * started. After waiting for a Slash grid, the view tree, the grid's cell count and the latest
 * toast are printed.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app as Android does, in Robolectric, and prints what its screen shows.
 * It plays the host's part: it starts the lock service for the app's binding, and serves the ad
 * network's app list from this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] list = ("{\"Applications\":[{\"ap_link\":\"market://details?id=example.one\",\"ap_icon\":\"" + base
                + "/one.png\"},{\"ap_link\":\"market://details?id=example.two\",\"ap_icon\":\"" + base + "/two.png\"}]}")
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            // Every path, /apps included, gets the same 200 response with the list.
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        server.start();
        AppConfig.tickAdUrl = base + "/apps";

        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate; each connection Robolectric recorded from the
        // app's bindService calls then gets the binder that onBind returns for a null intent.
        Lock_Services service = Robolectric.buildService(Lock_Services.class).create().get();
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, Lock_Services.class), service.onBind(null));
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name from the intent, so the start follows the manifest;
        // setup() takes it through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Each round sleeps 100 ms for the background load, then runs 100 ms of main-looper time
        // with idleFor.
        for (int i = 0; i < 50 && loading(activity); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (application " + app.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
        if (activity instanceof Slash && ((Slash) activity).gridAdapter != null) {
            System.out.println("  More apps in the grid: " + ((Slash) activity).gridAdapter.getCount());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        server.stop(0);
    }

    private static boolean loading(Activity activity) {
        // True for any screen other than Slash, so another launcher screen waits all 50 rounds,
        // about 5 s.
        return !(activity instanceof Slash) || ((Slash) activity).gridAdapter == null;
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree prints
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Buttons print here too, being TextViews; empty texts and images without a content
        // description are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + view.getContentDescription());
        }
        // Children print depth-first in child order, so the lines follow the layout.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
