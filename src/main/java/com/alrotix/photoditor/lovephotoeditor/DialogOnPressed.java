/*
 * Exit-confirmation dialog for MainActivity. It shows the given apps in a ViewPager sized to half
 * the screen height, with one indicator dot per app. Cancel only closes the dialog, while Exit
 * finishes MainActivity. The constructor inflates the layout, then builds the pager, then the
 * dots. That order matters because addDots attaches its page listener to the pager created by
 * setonBackPressed.
 */
package com.alrotix.photoditor.lovephotoeditor;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrotix.mylibs.ConfigLibs;

import java.util.ArrayList;
import java.util.List;

public class DialogOnPressed extends Dialog implements View.OnClickListener {
    private Button btnCancel, btnExit;
    private ViewPager viewPagerDialog;
    private TabLayout tabDots;
    private static final int NUM_PAGES = 5;
    private List<ImageView> dots;
    private ArrayList<Data.App> appArrayList;
    private MainActivity mainActivity;

    public DialogOnPressed(final MainActivity mainActivity,ArrayList<Data.App> appArrayList) {
        super(mainActivity);
        this.mainActivity=mainActivity;
        this.appArrayList=appArrayList;
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_onbackpressed);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnExit = (Button) findViewById(R.id.btnExit);
        btnCancel.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        setonBackPressed();
        addDots();
    }

    private void setonBackPressed() {
        // Half the screen height in integer maths, for example 1920 px gives 1920*5/10 = 960 px.
        int height=ConfigLibs.SCREENHEIGHT*5/10;
        viewPagerDialog = (ViewPager) findViewById(R.id.viewPagerDialog);
        viewPagerDialog.getLayoutParams().height=height;
        // The adapter gets the same app list as the dots, so page count and dot count agree.
        OnbackPressedAdapter onbackPressedAdapter=new OnbackPressedAdapter(mainActivity,appArrayList);
        viewPagerDialog.setAdapter(onbackPressedAdapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnExit:
                mainActivity.finish();
                break;
        }
        // Reached after either button, so Exit both finishes the activity and closes this dialog.
        dismiss();
    }

    public void addDots() {
        dots = new ArrayList<>();

        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.dots);

        // One dot per app, so a dot's index matches the pager page index that selectDot later
        // receives.
        for (int i = 0; i < appArrayList.size(); i++) {
            ImageView dot = new ImageView(mainActivity);
            dot.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.tab_indicator_default));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 4 px on each side of every dot.
            params.setMargins(4, 0, 4, 0);
            dotsLayout.addView(dot, params);
            dots.add(dot);
        }
        viewPagerDialog.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the dots in step with swipes between pages.
                selectDot(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void selectDot(int idx) {
        Resources res = mainActivity.getResources();
        for (int i = 0; i < appArrayList.size(); i++) {
            // Only the dot at idx gets the selected drawable and every other one is reset. An idx
            // outside 0..size-1 leaves all dots in the default state.
            int drawableId = (i == idx) ? (R.drawable.tab_indicator_selected) : (R.drawable.tab_indicator_default);
            Drawable drawable = res.getDrawable(drawableId);
            dots.get(i).setImageDrawable(drawable);
        }
    }
}
