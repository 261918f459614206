/*
 * Shared constants: package names of other apps, storage folder and file names, ad placement IDs,
 * the collage image limit and intent extra keys. Most fields are public static but not final, so
 * any class can reassign them at run time.
 */
package com.alrotix.photoditor.lovephotoeditor;

public class Config {
    public static String FACE = "com.facebook.katana";
    public static String YOUTU = "com.google.android.youtube";
    public static String INSTA = "com.instagram.android";
    public static String FOLDER_NAME = "LovePhotoEditor";
    public static String PATH_FOLDER = "/LovePhotoEditor";
    public static String PATH_EFFECT = "/.Effects";
    public static String PATH_IMAGE = "/.Image";
    public static String NAME_FILE_TMP = "IMG.png";
    public static String ICON = "ecoticon/";
    public static String FACEBOOK_BANNER = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String FACEBOOK_FULL = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static final int COLLAGE_IMAGE_LIMIT = 9;
    public static final String GALLERY_PHOTO_ID_LIST = "photo_id_list";
    public static final String GALLERY_PHOTO_ORIENTATION_LIST = "photo_orientation_list";
    public static String SENT_PATH = "path_new";
    /**
     * Boolean extra key for the picker; MainActivity's collage button sends false.
     */
    public static final String IS_SCRAP_BOOK = "is_scrap_book";
}
