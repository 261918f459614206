/*
 * Queries the media store for every image id, newest first, turns each into a content uri string
 * and shows them through PhotoGridAdapter. A tap toggles the photo in the adapter's picked list,
 * which only grows while under limit, and the toolbar title is rewritten after every change.
 */
package com.alrotix.photoditor.lovephotoeditor;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.alrotix.photoditor.lovephotoeditor.base.BaseAppCompat;
import com.alrotix.photoditor.lovephotoeditor.ui.ToolbarView;

import java.util.ArrayList;

/**
 * Picks photos among the device's images: one in SQUARE mode, up to Config.COLLAGE_IMAGE_LIMIT in
 * COLLAGE mode. Tapping a photo marks or unmarks it; the title counts the picked ones.
 */
public class PickImageActivity extends BaseAppCompat implements AdapterView.OnItemClickListener {
    private int limit;
    private PhotoGridAdapter adapter;
    private ToolbarView mToolbarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_grid);
        // Comparing from the constant's side means a missing MODE extra, read as null, gives the
        // collage limit instead of an exception.
        limit = MainActivity.SQUARE.equals(getIntent().getStringExtra(MainActivity.MODE)) ? 1 : Config.COLLAGE_IMAGE_LIMIT;
        ArrayList<String> photos = new ArrayList<>();
        // Only _ID is asked for, so column 0 read below is that id.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString());
            }
            cursor.close();
        }
        adapter = new PhotoGridAdapter(this, photos);
        GridView gridView = (GridView) findViewById(R.id.gridPhotos);
        gridView.setEmptyView(findViewById(R.id.tvEmpty));
        ((TextView) findViewById(R.id.tvEmpty)).setText(R.string.no_photos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        mToolbarView = (ToolbarView) findViewById(R.id.toolbarPhotos);
        showCount();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String photo = adapter.getItem(position);
        // remove returns true when the photo was already picked, which makes the tap an unpick;
        // otherwise the photo is added only below the limit, so at the limit extra taps do
        // nothing. With limit 1, tapping A then B keeps just A.
        if (!adapter.picked.remove(photo) && adapter.picked.size() < limit) {
            adapter.picked.add(photo);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        mToolbarView.setTitle(getString(R.string.picked_count, adapter.picked.size(), limit));
    }
}
