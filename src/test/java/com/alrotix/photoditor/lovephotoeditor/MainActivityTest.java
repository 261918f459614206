/*
 * Runs MainActivity under Robolectric with a MockWebServer answering the ad list request, reached
 * because the JVM's http proxy properties point at it. The body field is read at request time, so
 * a test changes it before loaded() to serve an empty list or, with null, a 404. Tests pump the
 * main looper by hand and read started intents from the activity's shadow.
 */
package com.alrotix.photoditor.lovephotoeditor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MockWebServer server = new MockWebServer();
    private String body;

    /** The ad server answers with the stand-in's sample list, through the JVM's http proxy. */
    @Before
    public void setUp() throws Exception {
        body = new String(Files.readAllBytes(Paths.get("stubs/adserver/ads.json")), "UTF-8");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Through a proxy the request line carries the full URL, hence contains rather
                // than a path comparison; the trailing space anchors the path's end, so longer
                // paths or query strings get 404.
                return request.getRequestLine().contains("/ads/api_ads/get_all_ads.php/.json ") && body != null
                        ? new MockResponse().setBody(body) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set before any activity starts, so the app's first request already goes to this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static MainActivity loaded() throws InterruptedException {
        return HomeScreenLauncher.waitForList(start());
    }

    /** A click, then the looper run that lets ButterKnife's debouncer take the next one. */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String nextStarted(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Store intents carry a data uri and explicit ones a component, so one string covers both;
        // if nothing was started the intent is null and the test fails here.
        return intent.getData() != null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void startsWithBoundViewsAndAdAreaAtRatio() {
        MainActivity activity = start();
        assertNotNull(activity.mToolbarView);
        assertNotNull(activity.drawer);
        // The ad area's height is the screen width times 293 over 600 with integer division, e.g.
        // a 320-pixel width gives 93760 / 600 = 156.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels * 293 / 600, activity.findViewById(R.id.relativeLayoutAds).getLayoutParams().height);
    }

    @Test
    public void onlyAppsReachGridDrawerAndSlider() throws Exception {
        MainActivity activity = loaded();
        String apps = "[Frame Blender, Sticker Camera, Photo Frames, Collage Maker]";
        // The same four names, in the same order, must appear in the grid and the drawer, and the
        // slider must hold four slides.
        assertEquals("grid: " + apps + "\ndrawer: " + apps + "\nslides: 4", HomeScreenLauncher.shown(activity));
        assertNotEquals(View.GONE, activity.findViewById(R.id.includeMain_v2).getVisibility());
    }

    @Test
    public void emptyListHidesDrawerList() throws Exception {
        body = "{\"data\":[]}";
        assertEquals(View.GONE, loaded().findViewById(R.id.includeMain_v2).getVisibility());
    }

    @Test
    public void serverErrorLeavesListsEmpty() throws Exception {
        // A null body makes the dispatcher answer 404; if the grid never gets an adapter,
        // waitForList gives up after its hundred rounds.
        body = null;
        assertEquals("grid: []\ndrawer: []\nslides: 0", HomeScreenLauncher.shown(loaded()));
    }

    @Test
    public void gridDrawerAndDialogOpenTheirAppsStorePage() throws Exception {
        MainActivity activity = loaded();
        // Child 1 is the second app, drawer row 2 the third and the dialog's page 0 the first, so
        // the three expected package ids follow the list's order.
        click(((RecyclerView) activity.findViewById(R.id.recyclerViewGrid)).getChildAt(1).findViewById(R.id.btnInstall_v2));
        assertEquals("market://details?id=com.example.stickers", nextStarted(activity));
        ListView list = (ListView) activity.findViewById(R.id.lvApps_v2);
        // getView with no recycled row builds a fresh row whose own click listener is what is
        // tested, so it need not be attached to the list.
        click(list.getAdapter().getView(2, null, list));
        assertEquals("market://details?id=com.example.frames", nextStarted(activity));
        activity.onBackPressed();
        // The looper run lets the shown dialog lay out its pager, so page 0 exists as a child when
        // read.
        shadowOf(getMainLooper()).idle();
        ViewPager pager = (ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.viewPagerDialog);
        click(pager.getChildAt(0).findViewById(R.id.btnPageInstall));
        assertEquals("market://details?id=com.example.blender", nextStarted(activity));
    }

    @Test
    public void exitDialogDotsFollowPagerAndOnlyExitFinishes() throws Exception {
        MainActivity activity = loaded();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewPager) dialog.findViewById(R.id.viewPagerDialog)).setCurrentItem(2, false);
        LinearLayout dots = (LinearLayout) dialog.findViewById(R.id.dots);
        assertEquals(4, dots.getChildCount());
        for (int i = 0; i < dots.getChildCount(); i++) {
            assertEquals(i == 2 ? R.drawable.tab_indicator_selected : R.drawable.tab_indicator_default,
                    shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        // Cancel only dismisses the dialog; a second back press shows a new dialog, whose exit
        // button is what finishes the activity.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void squareAndCollageNeedStoragePermission() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // Whatever request exists after start is the baseline; each button press must record a new
        // one.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        shadow.clearNextStartedActivities();
        click(activity.findViewById(R.id.btnSquare));
        // The old value is taken before the assignment replaces it, so each press is compared with
        // the request before it.
        assertNotSame(asked, asked = shadow.getLastRequestedPermission());
        click(activity.findViewById(R.id.btnCollage));
        assertNotSame(asked, shadow.getLastRequestedPermission());
        assertNull(shadow.getNextStartedActivity());

        String folder = Environment.getExternalStorageDirectory() + Config.PATH_FOLDER;
        // Answering with the request code the app used makes BaseAppCompat create both folders.
        activity.onRequestPermissionsResult(asked.requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(new File(folder + Config.PATH_EFFECT).isDirectory());
        assertTrue(new File(folder + Config.PATH_IMAGE).isDirectory());

        // With the permission now held, the same buttons skip the request and start the picker in
        // their mode.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.btnSquare));
        Intent square = shadow.getNextStartedActivity();
        assertEquals(PickImageActivity.class.getName(), square.getComponent().getClassName());
        assertEquals(MainActivity.SQUARE, square.getStringExtra(MainActivity.MODE));
        click(activity.findViewById(R.id.btnCollage));
        Intent collage = shadow.getNextStartedActivity();
        assertEquals(PickImageActivity.class.getName(), collage.getComponent().getClassName());
        assertEquals(MainActivity.COLLAGE, collage.getStringExtra(MainActivity.MODE));
        // The default true makes a missing extra fail the check, so the collage intent must carry
        // false explicitly.
        assertFalse(collage.getBooleanExtra(Config.IS_SCRAP_BOOK, true));
    }

    @Test
    public void albumAndBestAppsOpenTheirScreens() {
        MainActivity activity = start();
        click(activity.findViewById(R.id.btnAlbumMain));
        assertEquals(MyAlbumActivity.class.getName(), nextStarted(activity));
        click(activity.findViewById(R.id.btnBestApp));
        assertEquals("market://search?q=pub:" + activity.getString(R.string.developer_name), nextStarted(activity));
    }

    @Test
    public void giftOpensDrawerBackClosesItThenShowsExitDialog() {
        MainActivity activity = start();
        click(activity.findViewById(R.id.btnToolbarGift));
        settle(activity);
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.END));
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawer.isDrawerVisible(GravityCompat.END));
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogOnPressed);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Lets the drawer's slide end: nothing draws here, so its scroller is pumped by hand. */
    private static void settle(MainActivity activity) {
        // 100 steps of 16 ms move the clock 1.6 seconds, and computeScroll after each step
        // advances the drawer's scroller as a frame would.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawer.computeScroll();
        }
    }

    @Test
    public void gridSpacingSplitsGapsWithAndWithoutEdges() throws Exception {
        MainActivity activity = loaded();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerViewGrid);
        // left, top, right, bottom of the items 0 to 3 (the second row's first), with edges, then without
        int[] expected = {24, 24, 8, 24, 16, 24, 16, 24, 8, 24, 24, 24, 24, 0, 8, 24,
                0, 0, 16, 0, 8, 0, 8, 0, 16, 0, 0, 0, 0, 24, 16, 0};
        // With three columns and spacing 24, edges give each item left 24 minus column times 8 and
        // right (column+1) times 8, e.g. item 1 gets 16 and 16, and top 24 only in the first row;
        // without edges left is column times 8, right 24 minus (column+1) times 8, and only later
        // rows get top 24.
        for (int i = 0; i < 8; i++) {
            Rect offsets = new Rect();
            // i < 4 as the edge flag makes the first four rounds check with edges and the last
            // four without, reusing children 0 to 3, so the grid needs at least four items.
            activity.new GridSpacingItemDecoration(3, 24, i < 4).getItemOffsets(offsets, grid.getChildAt(i % 4), grid, null);
            assertEquals(new Rect(expected[4 * i], expected[4 * i + 1], expected[4 * i + 2], expected[4 * i + 3]), offsets);
        }
    }
}
