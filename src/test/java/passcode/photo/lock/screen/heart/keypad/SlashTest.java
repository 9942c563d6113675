/*
 * Checks the Slash splash screen against a real HTTP server on the loopback address, started on a
 * free port before each test and stopped after it. Every path the server is asked for goes into
 * served, so tests can tell which requests the screen made. launch() opens the screen and waits
 * for its background list load. offline() removes the active network before a launch. Permission
 * answers and back presses are fed to the activity by hand.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;

import ad.my.network.AdApps;
import ad.my.network.Ads;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlashTest extends LockTestBase {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private HttpServer server;
    private String base;
    /** Icon folder new to each test, so no icon comes from the image loader's caches of an earlier one. */
    private final String icons = "/" + System.nanoTime();
    /**
     * The server's handler thread adds to this list while the test thread reads it, hence the
     * synchronized list.
     */
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());

    /** The ad network: its app list at /apps, icons at /*.png, anything else 404. */
    @Before
    public void serveAppList() throws Exception {
        // Port 0 lets the system pick a free port, so tests never clash on one; the port actually
        // bound is read back on the next line.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] list = ("{\"Applications\":[{\"ap_link\":\"market://details?id=example.one\",\"ap_icon\":\"" + base + icons
                + "/one.png\"},{\"ap_link\":\"market://details?id=example.two\",\"ap_icon\":\"" + base + icons + "/two.png\"}]}")
                .getBytes(StandardCharsets.UTF_8);
        // The path is relative, so the tests must run with the module folder as their working
        // directory.
        byte[] icon = Files.readAllBytes(Paths.get("src/main/res/drawable/appicon.png"));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            served.add(path);
            // /apps gives the list, any path ending in .png gives the icon, and anything else,
            // such as /missing, gets 404 with no body.
            byte[] body = path.equals("/apps") ? list : path.endsWith(".png") ? icon : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // AppConfig.tickAdUrl is static, so each test sets it again here, and a test may still
        // change it before launch.
        AppConfig.tickAdUrl = base + "/apps";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Opens the splash and, online, waits for its background app list load to reach the grid. */
    private Slash launch() throws InterruptedException {
        Slash slash = Robolectric.buildActivity(Slash.class).setup().get();
        // Up to 50 rounds of 100 ms, about 5 s, in which the sleep gives the background load time;
        // the loop ends once gridAdapter is set, or at once when the grid is hidden, as offline.
        for (int i = 0; i < 50 && slash.gridAdapter == null && slash.gridView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        idle();
        return slash;
    }

    private void offline() {
        // With no active network info the screen sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineTheGridShowsThePublishersAppsWithIconsAndACellOpensItsLink() throws Exception {
        Slash slash = launch();
        GridView grid = slash.findViewById(R.id.slash_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getChildCount());
        List<String> wanted = Arrays.asList(icons + "/one.png", icons + "/two.png");
        // Icons load on their own after the grid shows, so poll for up to about 5 s until the
        // server has been asked for both.
        for (int i = 0; i < 50 && !served.containsAll(wanted); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(served.toString(), served.containsAll(wanted));

        // Clicking the second cell must open the second entry's link, so cells map to entries by
        // position.
        grid.getChildAt(1).performClick();
        Intent open = shadowOf(slash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=example.two", open.getDataString());
    }

    @Test
    public void aFailingAppListServerLeavesAnEmptyGridNotAStaleOne() throws Exception {
        // AdApps holds the list in static fields; filling them with a stale entry shows whether a
        // failed load clears them or leaves the old cells.
        AdApps.links = new ArrayList<>(Arrays.asList("market://details?id=stale"));
        AdApps.icons = new ArrayList<>(Arrays.asList(base + "/stale.png"));
        AppConfig.tickAdUrl = base + "/missing";
        Slash slash = launch();
        assertEquals(0, slash.gridAdapter.getCount());
        assertEquals(0, ((GridView) slash.findViewById(R.id.slash_grid)).getChildCount());
    }

    @Test
    public void offlineShowsTheNoConnectionTextAndAToastInsteadOfTheGrid() throws Exception {
        offline();
        Slash slash = launch();
        assertEquals(View.VISIBLE, slash.findViewById(R.id.moreappsby456).getVisibility());
        assertEquals(View.GONE, slash.findViewById(R.id.slash_grid).getVisibility());
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        // Offline, the screen never asks the server for the list.
        assertFalse(served.contains("/apps"));
    }

    @Test
    public void rateUsOpensThisAppsStorePageAndMoreAppsThePublishers() throws Exception {
        Slash slash = launch();
        slash.findViewById(R.id.rateus123).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(slash).getNextStartedActivity().getDataString());
        slash.findViewById(R.id.moreappss13).performClick();
        Intent more = shadowOf(slash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AppConfig.publisherMarketUrl, more.getDataString());
    }

    @Test
    public void startAsksForThePhoneStateAndOnceGrantedOpensTheSettings() throws Exception {
        Slash slash = launch();
        slash.findViewById(R.id.startapps123).performClick();
        PermissionsRequest request = shadowOf(slash).getLastRequestedPermission();
        assertArrayEquals(new String[]{PHONE}, request.requestedPermissions);
        // Robolectric records a permission request as the start of the system's permission
        // activity; the next assert shows that nothing else, Settings2 included, started before
        // the answer.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(slash).getNextStartedActivity().getAction());
        assertNull(shadowOf(slash).getNextStartedActivity());

        // Robolectric answers no permission request itself, so the grant is set on the app and the
        // result is handed to the activity by hand.
        shadowOf(app).grantPermissions(PHONE);
        slash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowDialog.getLatestDialog());
        // Once granted, the same click opens Settings2 with no new request in between, since
        // Settings2 must be the very next started activity.
        slash.findViewById(R.id.startapps123).performClick();
        assertEquals(Settings2.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusalExplainsAndTheDialogAsksAgainOrCloses() throws Exception {
        Slash slash = launch();
        slash.findViewById(R.id.startapps123).performClick();
        PermissionsRequest first = shadowOf(slash).getLastRequestedPermission();
        int[] denied = {PackageManager.PERMISSION_DENIED};
        slash.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_letdothis).performClick();
        assertFalse(dialog.isShowing());
        // btn_letdothis closes the dialog and asks again, which Robolectric records as a new
        // request object.
        PermissionsRequest again = shadowOf(slash).getLastRequestedPermission();
        assertNotSame(first, again);
        assertArrayEquals(new String[]{PHONE}, again.requestedPermissions);

        slash.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, denied);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());
        // btn_later closes the dialog without asking: the last request is still the same object.
        assertSame(again, shadowOf(slash).getLastRequestedPermission());
    }

    @Test
    public void backOnlineOpensTheExitAdAndOfflineAsksBeforeExiting() throws Exception {
        Slash slash = launch();
        slash.onBackPressed();
        // Online, back opens the Ads screen and finishes the splash at once.
        assertEquals(Ads.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slash.isFinishing());

        offline();
        // A new splash is launched so that it starts with no network; the first one is already
        // finishing.
        slash = launch();
        slash.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(slash.isFinishing());
        slash.onBackPressed();
        // A second back shows the dialog again, and its positive button finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(slash.isFinishing());
    }
}
