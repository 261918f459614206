/*
 * Checks the picker against a fake media store and the album against real files. Photos is
 * registered as the provider for MediaStore.AUTHORITY, so the picker's query gets ten ids; pickAll
 * taps each grid item through performItemClick and reads the toolbar title. The album test writes
 * files into the app's folder before the activity lists it.
 */
package com.alrotix.photoditor.lovephotoeditor;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {

    /** The device's media store, with ten photos. */
    public static class Photos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes the caller's projection, which for the picker is only _ID, so each
            // row's single value is that id; selection and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (long id = 1; id <= 10; id++) {
                cursor.addRow(new Object[]{id});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Taps every photo in the picker of that mode, then the first again, and reads the title after each pass. */
    private static String pickAll(String mode) {
        // Registering under the media store's authority makes the picker's
        // getContentResolver().query reach this provider.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
        Activity picker = Robolectric.buildActivity(PickImageActivity.class,
                new Intent().putExtra(MainActivity.MODE, mode)).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridPhotos);
        for (int i = 0; i < grid.getCount(); i++) {
            // The null view is passed through to onItemClick, which never reads it.
            grid.performItemClick(null, i, i);
        }
        String title = ((TextView) picker.findViewById(R.id.tvToolbarTitle)).getText().toString();
        grid.performItemClick(null, 0, 0);
        return title + ", " + ((TextView) picker.findViewById(R.id.tvToolbarTitle)).getText();
    }

    @Test
    public void pickerStopsAtItsModesLimit() {
        // In square mode the first tap picks and the other nine are refused, then tapping the
        // first again unpicks it; in collage mode nine taps succeed, the tenth is refused, and the
        // retap leaves eight.
        assertEquals("1 of 1 picked, 0 of 1 picked", pickAll(MainActivity.SQUARE));
        assertEquals("9 of 9 picked, 8 of 9 picked", pickAll(MainActivity.COLLAGE));
    }

    @Test
    public void albumListsOnlyTheFoldersImages() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory() + Config.PATH_FOLDER);
        folder.mkdirs();
        // b.JPG checks the case-blind match and notes.txt the extension filter.
        for (String name : new String[]{"a.png", "b.JPG", "notes.txt"}) {
            new File(folder, name).createNewFile();
        }
        GridView grid = (GridView) Robolectric.setupActivity(MyAlbumActivity.class).findViewById(R.id.gridPhotos);
        HashSet<Object> shown = new HashSet<>();
        for (int i = 0; i < grid.getCount(); i++) {
            shown.add(grid.getItemAtPosition(i));
        }
        // Compared as sets because listFiles returns files in no guaranteed order.
        assertEquals(new HashSet<Object>(Arrays.asList(folder + "/a.png", folder + "/b.JPG")), shown);
    }
}
