/*
 * Holds typed references to the six required views of the sales-input form. Either inflate
 * overload builds the view tree detached, optionally adds it to the given parent, then passes the
 * root to bind. bind looks each view up by id in alphabetical order of their names. It builds the
 * binding only when all six are present, and otherwise throws naming the first missing id. The
 * root is kept only as rootView, with no second field for it.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telverio.dpkp.R;

/**
 * Binding for activity_input_penjualan_product: price and quantity sold fields, save button and
 * loading indicator. The root carries the id main, which the activity looks up by id itself.
 */
public final class ActivityInputPenjualanProductBinding implements ViewBinding {
  /**
   * Typed as ScrollView, a type enforced only by the cast in bind's final return.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Final and set once by the private constructor, which bind calls only after all six lookups
   * succeed, so none of these fields is null.
   */
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etHargaProduk;

  @NonNull
  public final TextInputEditText etJumlahTerjual;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextInputLayout tilHargaProduk;

  @NonNull
  public final TextInputLayout tilJumlahTerjual;

  private ActivityInputPenjualanProductBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etHargaProduk,
      @NonNull TextInputEditText etJumlahTerjual, @NonNull SpinKitView spinKit,
      @NonNull TextInputLayout tilHargaProduk, @NonNull TextInputLayout tilJumlahTerjual) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etHargaProduk = etHargaProduk;
    this.etJumlahTerjual = etJumlahTerjual;
    this.spinKit = spinKit;
    this.tilHargaProduk = tilHargaProduk;
    this.tilJumlahTerjual = tilJumlahTerjual;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPenjualanProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes get no parent-built layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the parent only supplies layout params; attaching with a null parent
   * throws.
   */
  @NonNull
  public static ActivityInputPenjualanProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, so bind
    // receives the view it must search.
    View root = inflater.inflate(R.layout.activity_input_penjualan_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPenjualanProductBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource ID.
    int id;
    missingId: {
      id = R.id.btn_save;
      // The search covers the root's descendants only, never the root itself.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        // The first miss ends the checks, so with btn_save and et_jumlah_terjual both absent, only
        // btn_save is reported.
        break missingId;
      }

      id = R.id.et_harga_produk;
      TextInputEditText etHargaProduk = ViewBindings.findChildViewById(rootView, id);
      if (etHargaProduk == null) {
        break missingId;
      }

      id = R.id.et_jumlah_terjual;
      TextInputEditText etJumlahTerjual = ViewBindings.findChildViewById(rootView, id);
      if (etJumlahTerjual == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.til_harga_produk;
      TextInputLayout tilHargaProduk = ViewBindings.findChildViewById(rootView, id);
      if (tilHargaProduk == null) {
        break missingId;
      }

      id = R.id.til_jumlah_terjual;
      TextInputLayout tilJumlahTerjual = ViewBindings.findChildViewById(rootView, id);
      if (tilJumlahTerjual == null) {
        break missingId;
      }

      // The ScrollView cast comes after all six lookups. A root of another type that also lacks a
      // view throws NullPointerException first. One that has all six views throws
      // ClassCastException here.
      return new ActivityInputPenjualanProductBinding((ScrollView) rootView, btnSave, etHargaProduk,
          etJumlahTerjual, spinKit, tilHargaProduk, tilJumlahTerjual);
    }
    // Only reached by a break, so id is the resource ID of the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The name from getResourceName is package:type/entry, so a missing til_jumlah_terjual gives a
    // message ending in id/til_jumlah_terjual.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
