/*
 * Feeds the exit dialog's pager from the ad list: each page is inflated on demand and filled from
 * one App, and tapping its install button sends the package name to MainActivity.showDetailApp.
 * The page view itself serves as the pager's key object, which is why isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.alrotix.photoditor.lovephotoeditor;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of the exit dialog, one per promoted app: its image, its name and a button to its store
 * page.
 */
public class OnbackPressedAdapter extends PagerAdapter {
    private MainActivity mainActivity;
    private ArrayList<Data.App> appArrayList;

    public OnbackPressedAdapter(MainActivity mainActivity, ArrayList<Data.App> appArrayList) {
        this.mainActivity = mainActivity;
        this.appArrayList = appArrayList;
    }

    @Override
    public int getCount() {
        return appArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.item_onbackpressed, container, false);
        final Data.App app = appArrayList.get(position);
        // The image address is MainActivity.urlImage with the app's url_image appended, so
        // url_image is a path under that base.
        Glide.with(mainActivity).load(MainActivity.urlImage + app.getUrl_image()).into((ImageView) view.findViewById(R.id.imgPage));
        ((TextView) view.findViewById(R.id.tvPageName)).setText(app.getName());
        view.findViewById(R.id.btnPageInstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.showDetailApp(app.getPackagename());
            }
        });
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
