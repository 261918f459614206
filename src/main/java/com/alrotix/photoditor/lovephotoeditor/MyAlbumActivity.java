/*
 * Shows a grid of the png and jpg files found directly in the app's storage folder, listed by file
 * path and drawn by PhotoGridAdapter, with an empty-state text when nothing matches.
 */
package com.alrotix.photoditor.lovephotoeditor;

import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.alrotix.photoditor.lovephotoeditor.base.BaseAppCompat;
import com.alrotix.photoditor.lovephotoeditor.ui.ToolbarView;

import java.io.File;
import java.util.ArrayList;

/**
 * The images (png, jpg) saved in the app's folder on external storage.
 */
public class MyAlbumActivity extends BaseAppCompat {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_grid);
        ((ToolbarView) findViewById(R.id.toolbarPhotos)).setTitle(getString(R.string.album));
        ArrayList<String> images = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which the check below
        // turns into an empty grid instead of a crash.
        File[] files = new File(Environment.getExternalStorageDirectory() + Config.PATH_FOLDER).listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-casing first makes the match case-blind, so b.JPG counts.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".png") || name.endsWith(".jpg")) {
                    images.add(file.getPath());
                }
            }
        }
        GridView gridView = (GridView) findViewById(R.id.gridPhotos);
        gridView.setEmptyView(findViewById(R.id.tvEmpty));
        ((TextView) findViewById(R.id.tvEmpty)).setText(R.string.no_images);
        gridView.setAdapter(new PhotoGridAdapter(this, images));
    }
}
