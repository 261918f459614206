package com.alrotix.photoditor.lovephotoeditor;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the home screen under Robolectric against the ad server that the JVM's http proxy points
 * at, and prints what it shows once the list has arrived. Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenLauncher {

    @Test
    public void start() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.out.println(shown(waitForList(Robolectric.setupActivity(MainActivity.class))));
    }

    /** The grid's app names in order, the drawer list's names and the number of slides. */
    static String shown(MainActivity activity) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerViewGrid);
        ListView list = (ListView) activity.findViewById(R.id.lvApps_v2);
        List<CharSequence> gridNames = new ArrayList<>(), listNames = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            gridNames.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvnameApp)).getText());
        }
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            listNames.add(((Data.App) list.getAdapter().getItem(i)).getName());
        }
        ViewPagerEx slides = (ViewPagerEx) activity.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        return "grid: " + gridNames + "\ndrawer: " + listNames
                + "\nslides: " + ((InfinitePagerAdapter) slides.getAdapter()).getRealCount();
    }

    /** Runs the main looper until the ad server's answer has filled the grid, for ten seconds at most. */
    static MainActivity waitForList(MainActivity activity) throws InterruptedException {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerViewGrid);
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
        return activity;
    }
}
