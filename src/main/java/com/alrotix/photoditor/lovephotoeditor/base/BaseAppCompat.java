/*
 * Gives every screen the shared pieces: checking and asking for external-storage write permission,
 * making the app's folders once it is granted, opening store pages with a web fallback, and adding
 * a banner ad to a container. A grant reaches createFolderLoadData through
 * onRequestPermissionsResult, which reacts only to this class's own request code.
 */
package com.alrotix.photoditor.lovephotoeditor.base;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.alrotix.photoditor.lovephotoeditor.Config;
import com.alrotix.photoditor.lovephotoeditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

/**
 * Base of the app's screens: the storage permission and folders, the store pages and the banner.
 */
public class BaseAppCompat extends AppCompatActivity {
    private static final int REQUEST_STORAGE = 1;

    public boolean isStoragePermision() {
        // Below Android M permissions are granted at install, so the check passes without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestStorePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result when the request is cancelled, leaves the folders unmade
        // and nothing else happens.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createFolderLoadData();
        }
    }

    /**
     * Makes the app's folder on external storage with its effect and image folders inside.
     */
    public void createFolderLoadData() {
        String folder = Environment.getExternalStorageDirectory() + Config.PATH_FOLDER;
        // mkdirs also makes the parent folder, and its result is ignored, so folders that already
        // exist are fine.
        new File(folder + Config.PATH_EFFECT).mkdirs();
        new File(folder + Config.PATH_IMAGE).mkdirs();
    }

    public void showDetailApp(String packageName) {
        openStore("details?id=" + packageName, "apps/");
    }

    public void showMoreApps() {
        openStore("search?q=pub:" + getString(R.string.developer_name), "");
    }

    /**
     * Opens the store app at query; where nothing takes market:// links, the store's web page.
     */
    private void openStore(String query, String webFolder) {
        try {
            // showDetailApp with package p gives the query details?id=p; the web fallback puts
            // apps/ before it, while the publisher search uses no folder.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/" + webFolder + query)));
        }
    }

    public void addFacebookBaner(int containerId, AdSize size) {
        // Must run after setContentView, since containerId is looked up in the current layout; the
        // view is added before loadAd starts the request.
        AdView adView = new AdView(this, Config.FACEBOOK_BANNER, size);
        ((ViewGroup) findViewById(containerId)).addView(adView);
        adView.loadAd();
    }
}
