/*
 * Holds typed references to the views of activity_detail_produk, including a nested binding for
 * the included content layout. inflate builds the view tree and passes it to bind. bind looks up
 * each required id in turn and either returns a binding or throws, naming the first id it could
 * not find. The nested binding is built during that same pass, so one call yields both outer and
 * inner views.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.telverio.dpkp.R;

/**
 * Binding for activity_detail_produk: collapsing app bar with the photo pager and its dots, the
 * favourite, share and sold-record buttons, chat and call buttons, and the included product fields
 * as contentDetailProduk.
 */
public final class ActivityDetailProdukBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same CoordinatorLayout is also exposed as main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnChat;

  /**
   * A binding object rather than a view: its own fields reach the views inside the included
   * layout.
   */
  @NonNull
  public final ContentDetailProdukBinding contentDetailProduk;

  @NonNull
  public final FloatingActionButton fabAddPenjualan;

  @NonNull
  public final FloatingActionButton fabFav;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager viewPagerSlide;

  @NonNull
  public final WormDotsIndicator wormDotIndicator;

  /**
   * Private, so instances come only from bind, once every lookup has succeeded.
   */
  private ActivityDetailProdukBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnCall,
      @NonNull MaterialButton btnChat, @NonNull ContentDetailProdukBinding contentDetailProduk,
      @NonNull FloatingActionButton fabAddPenjualan, @NonNull FloatingActionButton fabFav,
      @NonNull FloatingActionButton fabShare, @NonNull CoordinatorLayout main,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ViewPager viewPagerSlide, @NonNull WormDotsIndicator wormDotIndicator) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.contentDetailProduk = contentDetailProduk;
    this.fabAddPenjualan = fabAddPenjualan;
    this.fabFav = fabFav;
    this.fabShare = fabShare;
    this.main = main;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewPagerSlide = viewPagerSlide;
    this.wormDotIndicator = wormDotIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailProdukBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so LayoutInflater ignores the layout_ attributes
    // on the XML root; it only creates layout params when a parent is given.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the parent only supplies layout params; attaching with a null parent
   * throws.
   */
  @NonNull
  public static ActivityDetailProdukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_produk, parent, false);
    // When true, the root is added as the parent's last child, and only then bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same bind, so attached and detached roots get the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailProdukBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches below the root but never matches the root itself,
      // which is why main comes from a cast.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_call;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      MaterialButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.content_detail_produk;
      // Looked up as a plain View because only its presence is checked here; the typed views come
      // from the nested bind.
      View contentDetailProduk = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailProduk == null) {
        break missingId;
      }
      // The include's id replaces the id of the included layout's root.
      ContentDetailProdukBinding binding_contentDetailProduk =
          ContentDetailProdukBinding.bind(contentDetailProduk);

      // Lookups follow field-name order: with both fab_add_penjualan and toolbar absent, the error
      // names fab_add_penjualan.
      id = R.id.fab_add_penjualan;
      FloatingActionButton fabAddPenjualan = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPenjualan == null) {
        break missingId;
      }

      id = R.id.fab_fav;
      FloatingActionButton fabFav = ViewBindings.findChildViewById(rootView, id);
      if (fabFav == null) {
        break missingId;
      }

      id = R.id.fab_share;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      // The root doubles as main; a different root type throws ClassCastException here.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_slide;
      // This is the androidx.viewpager widget, not ViewPager2.
      ViewPager viewPagerSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlide == null) {
        break missingId;
      }

      id = R.id.worm_dot_indicator;
      WormDotsIndicator wormDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotIndicator == null) {
        break missingId;
      }

      // The second cast of rootView yields the object already held as main.
      return new ActivityDetailProdukBinding((CoordinatorLayout) rootView, appBar, btnCall, btnChat,
          binding_contentDetailProduk, fabAddPenjualan, fabFav, fabShare, main, toolbar,
          toolbarLayout, viewPagerSlide, wormDotIndicator);
    }
    // Only reached by a break, so id is the resource ID of the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, so the message ends with, e.g.,
    // id/worm_dot_indicator. The exception reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
