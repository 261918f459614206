/*
 * RecyclerView adapter that shows each Data.App as a fixed-width grid cell with its name and an
 * icon loaded by Glide. The cell's install button asks the hosting screen to show that app's
 * details. The adapter reads the list it was given on every call, so its rows follow whatever that
 * list holds when the grid lays out.
 */
package com.alrotix.photoditor.lovephotoeditor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrotix.photoditor.lovephotoeditor.base.BaseAppCompat;

import java.util.ArrayList;

public class GridViewAppAdapter extends RecyclerView.Adapter<GridViewAppAdapter.ViewHolder> {
    private ArrayList<Data.App> arrayList;
    private Context context;
    private LayoutInflater mInflater;
    private int itemWidth;

    /**
     * itemWidth is in pixels and is forced onto every cell. The context must be a BaseAppCompat,
     * since the install click casts it to one.
     */
    public GridViewAppAdapter(Context context, ArrayList<Data.App> arrayList,int itemWidth) {
        this.mInflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
        this.itemWidth=itemWidth;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_grid_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Data.App app=arrayList.get(position);
        // Overrides the layout's width on every bind, so recycled cells keep the caller's computed
        // width.
        holder.lnItemApp.getLayoutParams().width=itemWidth;
        holder.tvnameApp.setText(app.getName());
        Glide.with(context).load(app.getIcon()).into(holder.imgAppIcon);
        // A fresh listener is set on each bind, so a recycled row always opens the app it
        // currently shows rather than an earlier one.
        holder.btnInstall_v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseAppCompat)context).showDetailApp(app.getPackagename());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the row's views once per inflated row, so later binds skip findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAppIcon;
        TextView tvnameApp;
        RatingBar ratingBar_v2;
        Button btnInstall_v2;
        LinearLayout lnItemApp;

        public ViewHolder(View itemView) {
            super(itemView);
            imgAppIcon = (ImageView) itemView.findViewById(R.id.imgAppIcon);
            tvnameApp = (TextView) itemView.findViewById(R.id.tvnameApp);
            ratingBar_v2 = (RatingBar) itemView.findViewById(R.id.ratingBar_v2);
            btnInstall_v2 = (Button) itemView.findViewById(R.id.btnInstall_v2);
            lnItemApp = (LinearLayout) itemView.findViewById(R.id.lnItemApp);
        }
    }
}
