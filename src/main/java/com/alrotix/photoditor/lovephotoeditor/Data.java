/*
 * Holds the ad list as Gson reads it from the server's JSON body: the top-level array becomes
 * data, each element an App whose fields keep the JSON keys' spellings and are read back only
 * through getters.
 */
package com.alrotix.photoditor.lovephotoeditor;

import java.util.ArrayList;

/**
 * The ad server's JSON body, {"data":[{"name":…,"icon":…,"packagename":…,"url_image":…,"isapp":…}]}.
 * Gson fills the fields by their names.
 */
public class Data {
    private ArrayList<App> data;

    /**
     * Null when the body has no data key, since Gson leaves absent fields unset.
     */
    public ArrayList<App> getData() {
        return data;
    }

    public static class App {
        private String name;
        private String icon;
        private String packagename;
        private String url_image;
        private String isapp;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getUrl_image() {
            return url_image;
        }

        public String getIsapp() {
            return isapp;
        }
    }
}
