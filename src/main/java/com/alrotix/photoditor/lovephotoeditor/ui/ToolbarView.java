/*
 * A custom view inflated from its own layout, whose back button calls onBackPressed on the hosting
 * Activity and whose gift button forwards to a listener a screen sets with setOnClickGiftListener.
 * The setter also makes the gift button visible and returns the toolbar for chaining; hideBack
 * takes the back button out of the layout.
 */
package com.alrotix.photoditor.lovephotoeditor.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrotix.photoditor.lovephotoeditor.R;

/**
 * The screens' toolbar: a back button, a title and a gift button, shown once a listener is set.
 */
public class ToolbarView extends LinearLayout {
    private View btnBack;
    private View btnGift;
    private TextView tvTitle;
    private OnClickGiftListener onClickGiftListener;

    public interface OnClickGiftListener {
        void onClickGift();
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_toolbar, this);
        btnBack = findViewById(R.id.btnToolbarBack);
        btnGift = findViewById(R.id.btnToolbarGift);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        // The context is cast to Activity, so the toolbar must sit in an activity rather than
        // another context.
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        btnGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGiftListener.onClickGift();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public ToolbarView setOnClickGiftListener(OnClickGiftListener onClickGiftListener) {
        this.onClickGiftListener = onClickGiftListener;
        btnGift.setVisibility(VISIBLE);
        return this;
    }

    public void hideBack() {
        btnBack.setVisibility(GONE);
    }
}
