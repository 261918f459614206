/*
 * Wires MainActivity's views and clicks. It finds the toolbar and drawer by ID and stores them in
 * the activity's fields. It then attaches debounced click listeners on four buttons, each calling
 * the matching onClick method, so rapid repeat taps are ignored. A missing view makes
 * ButterKnife's required lookups throw.
 */
package com.alrotix.photoditor.lovephotoeditor;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrotix.photoditor.lovephotoeditor.ui.ToolbarView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach their listeners.
   */
  private View btnSquareView;
  private View btnCollageView;
  private View btnAlbumMainView;
  private View btnBestAppView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.mMainToolbar, "field 'mToolbarView'", ToolbarView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSquare, "method 'onClickSquare'");
    btnSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSquare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCollage, "method 'onClickCollage'");
    btnCollageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAlbumMain, "method 'onClickAlbum'");
    btnAlbumMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBestApp, "method 'onClickBestApp'");
    btnBestAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBestApp();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners stops the views and the activity from keeping
    // references to each other after unbinding.
    target.mToolbarView = null;
    target.drawer = null;

    btnSquareView.setOnClickListener(null);
    btnSquareView = null;
    btnCollageView.setOnClickListener(null);
    btnCollageView = null;
    btnAlbumMainView.setOnClickListener(null);
    btnAlbumMainView = null;
    btnBestAppView.setOnClickListener(null);
    btnBestAppView = null;
  }
}
