/*
 * Home screen. It sets up the toolbar, storage permission and screen size, then fetches an app
 * list over HTTP and shows the filtered entries as an auto-playing slider, a three-column grid and
 * a list. The fetched appArrayListApps is filtered into arrayList_new. That list is read by the
 * slider click handler and the grid adapter, and passed to the list adapter and the exit dialog.
 * Buttons wired by MainActivity_ViewBinding open the image picker in square or collage mode, the
 * album, or more apps. The picker buttons re-request storage permission when it is missing.
 */
package com.alrotix.photoditor.lovephotoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.facebook.ads.AdSize;
import com.alrotix.mylibs.ConfigLibs;
import com.alrotix.photoditor.lovephotoeditor.ads.ListAdsAdapter;
import com.alrotix.photoditor.lovephotoeditor.base.BaseAppCompat;
import com.alrotix.photoditor.lovephotoeditor.ui.ToolbarView;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends BaseAppCompat implements ToolbarView.OnClickGiftListener, ViewPagerEx.OnPageChangeListener, BaseSliderView.OnSliderClickListener {
    DrawerLayout drawer;
    private SliderLayout slider;
    /**
     * Values for the MODE extra ("isSingle") that tell PickImageActivity which flow to start;
     * SNAPS is not sent from this class.
     */
    public static String SQUARE = "SQUARE";
    public static String SNAPS = "SNAP";
    public static String COLLAGE = "COLLAGE";
    public static String MODE = "isSingle";
    private RelativeLayout relativeLayoutAds;

    /**
     * Entries whose isapp flag is "1", appended by editDataSever. It starts as an empty list, so
     * onBackPressed can build the dialog before the fetch has finished.
     */
    private ArrayList<Data.App> arrayList_new = new ArrayList<>();
    private ArrayList<Data.App> appArrayListApps = new ArrayList<>();
    /**
     * Set by Adsbanner to the last entry of arrayList_new; stays null when that list is empty.
     */
    private Data.App app = null;
    final String url = "http://ads.example/ads/api_ads/get_all_ads.php/";
    private RecyclerView recyclerView;
    /**
     * position is the slider page last reported by onPageSelected; screenWith and screenHeight are
     * set by getScereenSize.
     */
    private int position, screenWith, screenHeight;

    /**
     * Prefix joined with each app's url_image to form a slide's image address.
     */
    public static String urlImage = "http://ads.example/ads/Admin/myads/img/";

    ToolbarView mToolbarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ConfigLibs is initialised before anything else; initView and the exit dialog later read
        // its SCREENWIDTH and SCREENHEIGHT.
        ConfigLibs.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);
        // Fills mToolbarView and drawer and attaches the button listeners; both fields are null
        // until this runs, so it must precede the toolbar calls.
        ButterKnife.bind(this);
        mToolbarView.setTitle("");
        mToolbarView.setOnClickGiftListener(this).hideBack();
        checkStoragePermision();
        // Must run before initView, whose title gradient and grid item width read screenWith.
        getScereenSize(this);
        initView();
    }

    //thuc hien tat ca control trong activity
    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitleMain);
        // Red-to-yellow gradient along the line from (0, 500) to (screenWith, 200), clamped to the
        // end colours beyond it.
        Shader shader = new LinearGradient(0f, 500f, screenWith, 200f, new int[]{Color.RED, Color.YELLOW},
                new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        tvTitle.getPaint().setShader(shader);
        slider = (SliderLayout) findViewById(R.id.slider);
        relativeLayoutAds = (RelativeLayout) findViewById(R.id.relativeLayoutAds);
        // Ad area height keeps a 600:293 ratio to the screen width, for example 1080 px wide gives
        // 1080*293/600 = 527 px (integer division).
        int intHeight=ConfigLibs.SCREENWIDTH*293/600;
        relativeLayoutAds.getLayoutParams().height=intHeight;
        // Asynchronous; the slider, grid and list are filled only when the response arrives.
        getProductData();

        addFacebookBaner(R.id.admobBanner, AdSize.BANNER_HEIGHT_50);
    }

    public void onClickSquare() {
        // Opens the picker only with storage permission; otherwise it asks again and the user must
        // tap once more.
        if (isStoragePermision()) {
            Intent intent = new Intent(this, PickImageActivity.class);
            intent.putExtra(MODE, MainActivity.SQUARE);
            startActivity(intent);
        }else
        {
            checkStoragePermision();
        }
    }

    public void onClickCollage() {
        if (isStoragePermision()) {
            Intent intent = new Intent(this, PickImageActivity.class);
            intent.putExtra(MainActivity.MODE, MainActivity.COLLAGE);
            // Collage mode also tells the picker this is not a scrapbook.
            intent.putExtra(Config.IS_SCRAP_BOOK, false);
            startActivity(intent);
        }else
        {
            checkStoragePermision();
        }
    }

    public void onClickAlbum() {
        startActivity(new Intent(this, MyAlbumActivity.class));
    }

    public void onClickBestApp() {
        showMoreApps();
    }

    public void checkStoragePermision() {
        // Below API 23, permissions are granted at install time, so the folder step runs straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestStorePermission();
            } else {
                createFolderLoadData();
            }
        } else {
            createFolderLoadData();
        }

    }

    @Override
    public void onClickGift() {
        drawer.openDrawer(GravityCompat.END);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open side drawer. Otherwise it shows the exit dialog with
        // arrayList_new, which is still empty if the fetch has not returned.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            DialogOnPressed dialog = new DialogOnPressed(this, arrayList_new);
            dialog.show();
        }


    }

    private void getProductData() {
        appArrayListApps = new ArrayList<>();
        // getdata's relative path is resolved against this base URL, and the Gson converter maps
        // the JSON body into Data.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API_Server api_server = retrofit.create(API_Server.class);
        Call<Data> responseCall = api_server.getdata();
        // The request runs off the main thread; on Android, Retrofit delivers these callbacks on
        // the main thread, so they can touch views.
        responseCall.enqueue(new Callback<Data>() {
            @Override
            public void onResponse(Call<Data> call, Response<Data> response) {
                // An error status has no body: nothing to show, as on failure.
                if (response.body() == null) {
                    return;
                }
                // Filtering must come first, because the grid, the list and the slider all read
                // arrayList_new.
                appArrayListApps = response.body().getData();
                editDataSever();
                recycleViewGridApp();
                Adsbanner();
                // The slider is only built when at least one entry passed the filter; its
                // background turns transparent once slides exist.
                if (arrayList_new != null && arrayList_new.size() > 0) {
                    initDataToSlide(arrayList_new);
                    slider.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            @Override
            public void onFailure(Call<Data> call, Throwable t) {

            }
        });
    }

    private void initDataToSlide(ArrayList<Data.App> arrayList) {
        // One slide per entry, in list order, carrying its name, image and package name under the
        // key "info".
        for (int i = 0; i < arrayList.size(); i++) {
            TextSliderView textSliderView = new TextSliderView(this);
            // The slider keeps a slide's extra info in its bundle.
            Bundle info = new Bundle();
            info.putString("info", arrayList.get(i).getPackagename());
            textSliderView
                    .description(arrayList.get(i).getName())
                    .image(urlImage + arrayList.get(i).getUrl_image())
                    .bundle(info)
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);
            slider.addSlider(textSliderView);
        }
        // Default transition, dots centred at the bottom, animated description and a 3000 ms
        // duration; page changes are reported back to this activity.
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(3000);
        slider.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Remembered for onSliderClick, which has no index of its own.
        this.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The slide index equals the list index because initDataToSlide adds slides in list order.
        showDetailApp(arrayList_new.get(position).getPackagename());
    }

    public void recycleViewGridApp() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewGrid);
        int padding = (int) this.getResources().getDimension(R.dimen.padding);
        // Three columns share the width minus four paddings (two edges, two gaps), for example
        // (1080 - 4*12) / 3 = 344 px.
        int itemWidth = (screenWith - padding * 4) / 3;
        GridViewAppAdapter gridViewAppAdapter = new GridViewAppAdapter(this, arrayList_new,itemWidth);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Uses the same column count and padding as itemWidth, with outer edges included.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, padding, true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(gridViewAppAdapter);
    }

    private int dpTopx(int dp) {
        Resources r = getResources();
        // Scales dp by the display density and rounds, for example 10 dp at density 2.0 gives 20
        // px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return Math.round(px);
    }

    //spacing edge

    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Splits a fixed spacing between neighbouring cells so every column gets the same total
         * horizontal inset.
         */
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Column from the adapter position, for example position 4 in 3 columns is column 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 12, columns 0, 1 and 2 get left/right 12/4, 8/8 and
                // 4/12. Each gap is then 4+8 = 12 and each edge is 12 (integer division).
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; every cell gets bottom spacing, so rows are
                // one spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same case gives 0/8, 4/4 and 8/0, so gaps stay 12 and the
                // outer edges are 0; only rows after the first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    public int getScereenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics with the default display's size in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWith = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        return screenWith;
    }

    private void Adsbanner() {
        // The loop leaves app holding the last entry, so app is non-null exactly when the list has
        // entries.
        if (arrayList_new.size() > 0) {
            for (int i = 0; i < arrayList_new.size(); i++) {
                app = arrayList_new.get(i);
            }
        }
        View includeView = findViewById(R.id.includeMain_v2);
        if (app != null) {
            // Reverses arrayList_new in place. The grid adapter and the exit dialog hold this same
            // list, and the slider is built after this call, so all of them use the reversed
            // order.
            Collections.reverse(arrayList_new);
            ListView listView = (ListView) findViewById(R.id.lvApps_v2);
            listView.setAdapter(new ListAdsAdapter(this, arrayList_new));
        } else {
            // With no entries, the whole included app section is hidden.
            includeView.setVisibility(View.GONE);
        }
    }

    private void editDataSever() {
        for (int i = 0; i < appArrayListApps.size(); i++) {
            Data.App app = appArrayListApps.get(i);
            // Keeps only entries flagged "1"; all others are dropped from what the screen shows.
            if (app.getIsapp().equals("1")) {
                arrayList_new.add(app);
            }
        }
    }

}
