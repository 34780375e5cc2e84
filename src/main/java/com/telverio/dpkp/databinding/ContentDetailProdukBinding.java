/*
 * Wraps an inflated content_detail_produk tree and exposes its eight product text views as public
 * final fields. Both inflate overloads end in bind, which looks up each child ID in a fixed order
 * and leaves the labelled block at the first one missing, so the thrown message names that view.
 * Only when all eight lookups succeed is the root cast to NestedScrollView and passed, with the
 * views, to the private constructor. A binding can therefore only come from inflate or bind, after
 * every check has passed.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

/**
 * Binding for content_detail_produk, the product fields included in activity_detail_produk; bind
 * is called on the include's root by ActivityDetailProdukBinding.
 */
public final class ContentDetailProdukBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView; the cast in bind throws ClassCastException if
   * the layout's root is another type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field below is non-null once a binding exists, since bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDeskripsi;

  @NonNull
  public final TextView tvFavTotal;

  @NonNull
  public final TextView tvHarga;

  @NonNull
  public final TextView tvKondisi;

  @NonNull
  public final TextView tvLokasi;

  @NonNull
  public final TextView tvNamaProduk;

  @NonNull
  public final TextView tvTotalView;

  private ContentDetailProdukBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDeskripsi, @NonNull TextView tvFavTotal,
      @NonNull TextView tvHarga, @NonNull TextView tvKondisi, @NonNull TextView tvLokasi,
      @NonNull TextView tvNamaProduk, @NonNull TextView tvTotalView) {
    this.rootView = rootView;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDeskripsi = tvDeskripsi;
    this.tvFavTotal = tvFavTotal;
    this.tvHarga = tvHarga;
    this.tvKondisi = tvKondisi;
    this.tvLokasi = tvLokasi;
    this.tvNamaProduk = tvNamaProduk;
    this.tvTotalView = tvTotalView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailProdukBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the parent only supplies layout params; attaching with a null parent
   * throws.
   */
  @NonNull
  public static ContentDetailProdukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching here would make inflate return the parent, not
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.content_detail_produk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailProdukBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource ID.
    int id;
    missingId: {
      // Lookups run in field order; for example, if tv_harga and tv_lokasi are both absent,
      // tv_harga is reported because it is checked first.
      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_deskripsi;
      TextView tvDeskripsi = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskripsi == null) {
        break missingId;
      }

      id = R.id.tv_fav_total;
      TextView tvFavTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFavTotal == null) {
        break missingId;
      }

      id = R.id.tv_harga;
      TextView tvHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga == null) {
        break missingId;
      }

      id = R.id.tv_kondisi;
      TextView tvKondisi = ViewBindings.findChildViewById(rootView, id);
      if (tvKondisi == null) {
        break missingId;
      }

      id = R.id.tv_lokasi;
      TextView tvLokasi = ViewBindings.findChildViewById(rootView, id);
      if (tvLokasi == null) {
        break missingId;
      }

      id = R.id.tv_nama_produk;
      TextView tvNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaProduk == null) {
        break missingId;
      }

      id = R.id.tv_total_view;
      TextView tvTotalView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a missing child is reported ahead of a
      // wrong root type.
      return new ContentDetailProdukBinding((NestedScrollView) rootView, tvCreatedDate, tvDeskripsi,
          tvFavTotal, tvHarga, tvKondisi, tvLokasi, tvNamaProduk, tvTotalView);
    }
    // Only reached by a break, so id is the resource ID of the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, so a missing tv_harga reads as "Missing required view
    // with ID: com.telverio.dpkp:id/tv_harga".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
