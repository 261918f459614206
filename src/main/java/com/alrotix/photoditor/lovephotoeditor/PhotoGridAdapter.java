/*
 * Draws each photo string, file path or content uri, into a recycled ImageView through Glide;
 * picked is shared with PickImageActivity, which edits it and then calls notifyDataSetChanged to
 * redraw the frames.
 */
package com.alrotix.photoditor.lovephotoeditor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Thumbnails of the picker's and the album's grid, by path or content uri. Picked ones get a
 * coloured frame.
 */
public class PhotoGridAdapter extends ArrayAdapter<String> {
    final ArrayList<String> picked = new ArrayList<>();

    public PhotoGridAdapter(Context context, ArrayList<String> photos) {
        super(context, R.layout.item_photo, photos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_photo, parent, false));
        // The background is set on every call, also to transparent, so a recycled view never keeps
        // the frame of the photo it showed before.
        view.setBackgroundColor(picked.contains(getItem(position)) ? 0xFFE91E63 : Color.TRANSPARENT);
        Glide.with(getContext()).load(getItem(position)).into(view);
        return view;
    }
}
