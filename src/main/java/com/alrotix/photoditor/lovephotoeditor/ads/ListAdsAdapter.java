/*
 * Builds drawer rows from the ad list, reusing a recycled row when given one, filling icon and
 * name and sending a tap to showDetailApp of the hosting screen.
 */
package com.alrotix.photoditor.lovephotoeditor.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrotix.photoditor.lovephotoeditor.Data;
import com.alrotix.photoditor.lovephotoeditor.R;
import com.alrotix.photoditor.lovephotoeditor.base.BaseAppCompat;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Rows of the drawer's app list: icon and name. Tapping a row opens the app's store page.
 */
public class ListAdsAdapter extends ArrayAdapter<Data.App> {

    public ListAdsAdapter(Context context, ArrayList<Data.App> arrayList) {
        super(context, R.layout.item_list_ads, arrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_list_ads, parent, false);
        // The listener is set again on every call because a recycled row may have shown another
        // app before.
        final Data.App app = getItem(position);
        ((TextView) view.findViewById(R.id.tvAdsName)).setText(app.getName());
        // The icon string is loaded as it stands, unlike the pager's image, which gets a base
        // address prefixed.
        Glide.with(getContext()).load(app.getIcon()).into((ImageView) view.findViewById(R.id.imgAdsIcon));
        // The adapter's context must be a BaseAppCompat screen, or the cast fails on the first
        // tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseAppCompat) getContext()).showDetailApp(app.getPackagename());
            }
        });
        return view;
    }
}
