/*
 * Binds the views of the activity_upload_product layout to typed final fields, so callers reach
 * each view without their own findViewById calls and casts. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each required id in a fixed order and either
 * constructs the binding or throws with the name of the first id it could not find. The root view
 * is exposed twice, through getRoot() and through the main field. A built binding holds nothing
 * beyond these view references.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telverio.dpkp.R;

/**
 * Each instance holds references into exactly one view tree, the one passed to bind. A second
 * inflate gives a second, independent instance with its own views.
 */
public final class ActivityUploadProductBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(). It is the same object as the public main field,
   * because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnUpload;

  /**
   * cv1 to cv5 are bound from R.id.cv_1 to R.id.cv_5. The number in each field name matches the
   * number in its id, and the same holds for the fabAddPhoto, ivProduct and tvProduct groups
   * below.
   */
  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final CardView cv4;

  @NonNull
  public final CardView cv5;

  /**
   * Each et field has a til field with the same suffix further down. bind finds each one
   * separately by id, so nothing here checks that an edit text actually sits inside the layout of
   * the same name.
   */
  @NonNull
  public final TextInputEditText etDeskripsi;

  @NonNull
  public final TextInputEditText etHarga;

  @NonNull
  public final TextInputEditText etKategori;

  @NonNull
  public final TextInputEditText etLokasi;

  @NonNull
  public final TextInputEditText etNamaProduk;

  /**
   * fabAddPhoto1 to fabAddPhoto5 come from R.id.fab_add_photo1 to R.id.fab_add_photo5. Like every
   * field here, each must exist in the layout or bind throws.
   */
  @NonNull
  public final FloatingActionButton fabAddPhoto1;

  @NonNull
  public final FloatingActionButton fabAddPhoto2;

  @NonNull
  public final FloatingActionButton fabAddPhoto3;

  @NonNull
  public final FloatingActionButton fabAddPhoto4;

  @NonNull
  public final FloatingActionButton fabAddPhoto5;

  /**
   * For each index from 1 to 5 there are three image views: a plain one, a Delete one and an Info
   * one. Each is looked up by its own id, so renaming one id in the layout breaks only that
   * lookup.
   */
  @NonNull
  public final AppCompatImageView ivProduct1;

  @NonNull
  public final AppCompatImageView ivProduct1Delete;

  @NonNull
  public final AppCompatImageView ivProduct1Info;

  @NonNull
  public final AppCompatImageView ivProduct2;

  @NonNull
  public final AppCompatImageView ivProduct2Delete;

  @NonNull
  public final AppCompatImageView ivProduct2Info;

  @NonNull
  public final AppCompatImageView ivProduct3;

  @NonNull
  public final AppCompatImageView ivProduct3Delete;

  @NonNull
  public final AppCompatImageView ivProduct3Info;

  @NonNull
  public final AppCompatImageView ivProduct4;

  @NonNull
  public final AppCompatImageView ivProduct4Delete;

  @NonNull
  public final AppCompatImageView ivProduct4Info;

  @NonNull
  public final AppCompatImageView ivProduct5;

  @NonNull
  public final AppCompatImageView ivProduct5Delete;

  @NonNull
  public final AppCompatImageView ivProduct5Info;

  @NonNull
  public final LinearLayout llKondisi;

  /**
   * The same object as rootView. bind takes it by casting the root rather than by searching, so
   * main and getRoot() can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rbBaru and rbBekas are found by their own ids, just like rgKondisi. The binding does not check
   * that either button belongs to that group.
   */
  @NonNull
  public final RadioButton rbBaru;

  @NonNull
  public final RadioButton rbBekas;

  @NonNull
  public final RadioGroup rgKondisi;

  @NonNull
  public final TextInputLayout tilDeskripsi;

  @NonNull
  public final TextInputLayout tilHarga;

  @NonNull
  public final TextInputLayout tilKategori;

  @NonNull
  public final TextInputLayout tilLokasi;

  @NonNull
  public final TextInputLayout tilNamaProduk;

  @NonNull
  public final AppCompatTextView tvProduct1;

  @NonNull
  public final AppCompatTextView tvProduct2;

  @NonNull
  public final AppCompatTextView tvProduct3;

  @NonNull
  public final AppCompatTextView tvProduct4;

  @NonNull
  public final AppCompatTextView tvProduct5;

  private ActivityUploadProductBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnUpload, @NonNull CardView cv1,
      @NonNull CardView cv2, @NonNull CardView cv3, @NonNull CardView cv4, @NonNull CardView cv5,
      @NonNull TextInputEditText etDeskripsi, @NonNull TextInputEditText etHarga,
      @NonNull TextInputEditText etKategori, @NonNull TextInputEditText etLokasi,
      @NonNull TextInputEditText etNamaProduk, @NonNull FloatingActionButton fabAddPhoto1,
      @NonNull FloatingActionButton fabAddPhoto2, @NonNull FloatingActionButton fabAddPhoto3,
      @NonNull FloatingActionButton fabAddPhoto4, @NonNull FloatingActionButton fabAddPhoto5,
      @NonNull AppCompatImageView ivProduct1, @NonNull AppCompatImageView ivProduct1Delete,
      @NonNull AppCompatImageView ivProduct1Info, @NonNull AppCompatImageView ivProduct2,
      @NonNull AppCompatImageView ivProduct2Delete, @NonNull AppCompatImageView ivProduct2Info,
      @NonNull AppCompatImageView ivProduct3, @NonNull AppCompatImageView ivProduct3Delete,
      @NonNull AppCompatImageView ivProduct3Info, @NonNull AppCompatImageView ivProduct4,
      @NonNull AppCompatImageView ivProduct4Delete, @NonNull AppCompatImageView ivProduct4Info,
      @NonNull AppCompatImageView ivProduct5, @NonNull AppCompatImageView ivProduct5Delete,
      @NonNull AppCompatImageView ivProduct5Info, @NonNull LinearLayout llKondisi,
      @NonNull RelativeLayout main, @NonNull ProgressBar progressBar, @NonNull RadioButton rbBaru,
      @NonNull RadioButton rbBekas, @NonNull RadioGroup rgKondisi,
      @NonNull TextInputLayout tilDeskripsi, @NonNull TextInputLayout tilHarga,
      @NonNull TextInputLayout tilKategori, @NonNull TextInputLayout tilLokasi,
      @NonNull TextInputLayout tilNamaProduk, @NonNull AppCompatTextView tvProduct1,
      @NonNull AppCompatTextView tvProduct2, @NonNull AppCompatTextView tvProduct3,
      @NonNull AppCompatTextView tvProduct4, @NonNull AppCompatTextView tvProduct5) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpload = btnUpload;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.cv5 = cv5;
    this.etDeskripsi = etDeskripsi;
    this.etHarga = etHarga;
    this.etKategori = etKategori;
    this.etLokasi = etLokasi;
    this.etNamaProduk = etNamaProduk;
    this.fabAddPhoto1 = fabAddPhoto1;
    this.fabAddPhoto2 = fabAddPhoto2;
    this.fabAddPhoto3 = fabAddPhoto3;
    this.fabAddPhoto4 = fabAddPhoto4;
    this.fabAddPhoto5 = fabAddPhoto5;
    this.ivProduct1 = ivProduct1;
    this.ivProduct1Delete = ivProduct1Delete;
    this.ivProduct1Info = ivProduct1Info;
    this.ivProduct2 = ivProduct2;
    this.ivProduct2Delete = ivProduct2Delete;
    this.ivProduct2Info = ivProduct2Info;
    this.ivProduct3 = ivProduct3;
    this.ivProduct3Delete = ivProduct3Delete;
    this.ivProduct3Info = ivProduct3Info;
    this.ivProduct4 = ivProduct4;
    this.ivProduct4Delete = ivProduct4Delete;
    this.ivProduct4Info = ivProduct4Info;
    this.ivProduct5 = ivProduct5;
    this.ivProduct5Delete = ivProduct5Delete;
    this.ivProduct5Info = ivProduct5Info;
    this.llKondisi = llKondisi;
    this.main = main;
    this.progressBar = progressBar;
    this.rbBaru = rbBaru;
    this.rbBekas = rbBekas;
    this.rgKondisi = rgKondisi;
    this.tilDeskripsi = tilDeskripsi;
    this.tilHarga = tilHarga;
    this.tilKategori = tilKategori;
    this.tilLokasi = tilLokasi;
    this.tilNamaProduk = tilNamaProduk;
    this.tvProduct1 = tvProduct1;
    this.tvProduct2 = tvProduct2;
    this.tvProduct3 = tvProduct3;
    this.tvProduct4 = tvProduct4;
    this.tvProduct5 = tvProduct5;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. With no parent, the inflater has nothing to build
    // the root's layout params from until a container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value as the layout's own root rather than
    // the parent. bind needs that root to cast it and search below it. The parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_upload_product, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind. If bind then throws for a missing view, the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Checks every required id below rootView and builds the binding only if all are found. A view
   * found under the wrong type fails at the assignment with a ClassCastException, not through the
   * missing-id path.
   */
  @NonNull
  public static ActivityUploadProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the exception below then names its id.
    int id;
    // id is set before each lookup, so at any break it holds the id that failed. Checks run in
    // this order, so only the first missing view is reported. For example, if both et_harga and
    // tv_product5 are absent, the message names et_harga.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_3;
      CardView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv_4;
      CardView cv4 = ViewBindings.findChildViewById(rootView, id);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.cv_5;
      CardView cv5 = ViewBindings.findChildViewById(rootView, id);
      if (cv5 == null) {
        break missingId;
      }

      id = R.id.et_deskripsi;
      TextInputEditText etDeskripsi = ViewBindings.findChildViewById(rootView, id);
      if (etDeskripsi == null) {
        break missingId;
      }

      id = R.id.et_harga;
      TextInputEditText etHarga = ViewBindings.findChildViewById(rootView, id);
      if (etHarga == null) {
        break missingId;
      }

      id = R.id.et_kategori;
      TextInputEditText etKategori = ViewBindings.findChildViewById(rootView, id);
      if (etKategori == null) {
        break missingId;
      }

      id = R.id.et_lokasi;
      TextInputEditText etLokasi = ViewBindings.findChildViewById(rootView, id);
      if (etLokasi == null) {
        break missingId;
      }

      id = R.id.et_nama_produk;
      TextInputEditText etNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (etNamaProduk == null) {
        break missingId;
      }

      id = R.id.fab_add_photo1;
      FloatingActionButton fabAddPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPhoto1 == null) {
        break missingId;
      }

      id = R.id.fab_add_photo2;
      FloatingActionButton fabAddPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPhoto2 == null) {
        break missingId;
      }

      id = R.id.fab_add_photo3;
      FloatingActionButton fabAddPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPhoto3 == null) {
        break missingId;
      }

      id = R.id.fab_add_photo4;
      FloatingActionButton fabAddPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPhoto4 == null) {
        break missingId;
      }

      id = R.id.fab_add_photo5;
      FloatingActionButton fabAddPhoto5 = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPhoto5 == null) {
        break missingId;
      }

      // Index 1 runs image, delete, info, then the same three for index 2, and so on up to 5. A
      // gap in a later index is therefore reported only if all earlier ones are present.
      id = R.id.iv_product1;
      AppCompatImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.iv_product1_delete;
      AppCompatImageView ivProduct1Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1Delete == null) {
        break missingId;
      }

      id = R.id.iv_product1_info;
      AppCompatImageView ivProduct1Info = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1Info == null) {
        break missingId;
      }

      id = R.id.iv_product2;
      AppCompatImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      id = R.id.iv_product2_delete;
      AppCompatImageView ivProduct2Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2Delete == null) {
        break missingId;
      }

      id = R.id.iv_product2_info;
      AppCompatImageView ivProduct2Info = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2Info == null) {
        break missingId;
      }

      id = R.id.iv_product3;
      AppCompatImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      id = R.id.iv_product3_delete;
      AppCompatImageView ivProduct3Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3Delete == null) {
        break missingId;
      }

      id = R.id.iv_product3_info;
      AppCompatImageView ivProduct3Info = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3Info == null) {
        break missingId;
      }

      id = R.id.iv_product4;
      AppCompatImageView ivProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct4 == null) {
        break missingId;
      }

      id = R.id.iv_product4_delete;
      AppCompatImageView ivProduct4Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct4Delete == null) {
        break missingId;
      }

      id = R.id.iv_product4_info;
      AppCompatImageView ivProduct4Info = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct4Info == null) {
        break missingId;
      }

      id = R.id.iv_product5;
      AppCompatImageView ivProduct5 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct5 == null) {
        break missingId;
      }

      id = R.id.iv_product5_delete;
      AppCompatImageView ivProduct5Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct5Delete == null) {
        break missingId;
      }

      id = R.id.iv_product5_info;
      AppCompatImageView ivProduct5Info = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct5Info == null) {
        break missingId;
      }

      id = R.id.ll_kondisi;
      LinearLayout llKondisi = ViewBindings.findChildViewById(rootView, id);
      if (llKondisi == null) {
        break missingId;
      }

      // main is not looked up, because it is the root itself. This cast throws ClassCastException
      // if the root is not a RelativeLayout, but only after every id above was found.
      RelativeLayout main = (RelativeLayout) rootView;

      // Lookups resume after the cast with the same pattern. Because id is reassigned here, a
      // later failure never reports the ll_kondisi id by mistake.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_baru;
      RadioButton rbBaru = ViewBindings.findChildViewById(rootView, id);
      if (rbBaru == null) {
        break missingId;
      }

      id = R.id.rb_bekas;
      RadioButton rbBekas = ViewBindings.findChildViewById(rootView, id);
      if (rbBekas == null) {
        break missingId;
      }

      id = R.id.rg_kondisi;
      RadioGroup rgKondisi = ViewBindings.findChildViewById(rootView, id);
      if (rgKondisi == null) {
        break missingId;
      }

      // The til lookups come after the radio views, so a layout missing both rg_kondisi and a til
      // id reports rg_kondisi.
      id = R.id.til_deskripsi;
      TextInputLayout tilDeskripsi = ViewBindings.findChildViewById(rootView, id);
      if (tilDeskripsi == null) {
        break missingId;
      }

      id = R.id.til_harga;
      TextInputLayout tilHarga = ViewBindings.findChildViewById(rootView, id);
      if (tilHarga == null) {
        break missingId;
      }

      id = R.id.til_kategori;
      TextInputLayout tilKategori = ViewBindings.findChildViewById(rootView, id);
      if (tilKategori == null) {
        break missingId;
      }

      id = R.id.til_lokasi;
      TextInputLayout tilLokasi = ViewBindings.findChildViewById(rootView, id);
      if (tilLokasi == null) {
        break missingId;
      }

      id = R.id.til_nama_produk;
      TextInputLayout tilNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (tilNamaProduk == null) {
        break missingId;
      }

      // The five text views are checked last. A layout missing only one of these still fails in
      // full, after all the other lookups have succeeded.
      id = R.id.tv_product1;
      AppCompatTextView tvProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct1 == null) {
        break missingId;
      }

      id = R.id.tv_product2;
      AppCompatTextView tvProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct2 == null) {
        break missingId;
      }

      id = R.id.tv_product3;
      AppCompatTextView tvProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct3 == null) {
        break missingId;
      }

      id = R.id.tv_product4;
      AppCompatTextView tvProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct4 == null) {
        break missingId;
      }

      id = R.id.tv_product5;
      AppCompatTextView tvProduct5 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct5 == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block. The root is cast again for the rootView
      // argument, and the same object goes in as main.
      return new ActivityUploadProductBinding((RelativeLayout) rootView, btnCancel, btnUpload, cv1,
          cv2, cv3, cv4, cv5, etDeskripsi, etHarga, etKategori, etLokasi, etNamaProduk,
          fabAddPhoto1, fabAddPhoto2, fabAddPhoto3, fabAddPhoto4, fabAddPhoto5, ivProduct1,
          ivProduct1Delete, ivProduct1Info, ivProduct2, ivProduct2Delete, ivProduct2Info,
          ivProduct3, ivProduct3Delete, ivProduct3Info, ivProduct4, ivProduct4Delete,
          ivProduct4Info, ivProduct5, ivProduct5Delete, ivProduct5Info, llKondisi, main,
          progressBar, rbBaru, rbBekas, rgKondisi, tilDeskripsi, tilHarga, tilKategori, tilLokasi,
          tilNamaProduk, tvProduct1, tvProduct2, tvProduct3, tvProduct4, tvProduct5);
    }
    // getResourceName turns the numeric id into its resource name, in package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate and bind get no compile-time prompt
    // to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
