/*
 * Exercises the product screens end to end against the server reached through taniApi() and api().
 * Products are uploaded through the helper, then DetailProdukActivity, ZoomImageActivity,
 * UploadProductActivity and ProductTerjualActivity are driven by clicks, and each outcome is
 * checked both on screen and by reading the server back. Screens that the app starts are brought
 * up with launchNext, and their results are handed back by hand through the Robolectric shadow, as
 * pickFirstRows does for the category and location pickers. openDetail builds the detail screen
 * with an explicit lifecycle order, and the photo test recreates UploadProductActivity while a
 * camera capture is still pending.
 */
package com.telverio.dpkp

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.telverio.dpkp.activities.AllCategoryActivity
import com.telverio.dpkp.activities.DetailProdukActivity
import com.telverio.dpkp.activities.ProductTerjualActivity
import com.telverio.dpkp.activities.ProvinsiActivity
import com.telverio.dpkp.activities.UploadProductActivity
import com.telverio.dpkp.activities.ZoomImageActivity
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.UserLogin
import com.telverio.dpkp.services.RetrofitService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Product detail, zoom, selling a product, and its sales. */
class ProductTest : AppTest() {

    @Test
    fun detailShowsProductAndFavouritesSharesAndCalls() {
        val seller = newUser("Penjual Detail")
        // Kondisi "O" is expected to show as "Bekas". Two photos are needed because openDetail
        // waits for a pager of exactly two pages.
        val product = uploadProduct(seller, "Ikan Gabus Segar", price = "150000", kondisi = "O", photos = 2)
        val buyer = newUser("Pembeli Detail")
        signIn(buyer)
        val detail = openDetail(product)

        assertEquals("Ikan Gabus Segar", detail.text(R.id.tv_nama_produk))
        // 150000 is shown with dots between thousands and a comma before two decimals.
        assertEquals("Rp150.000,00", detail.text(R.id.tv_harga))
        assertEquals("Bekas", detail.text(R.id.tv_kondisi))

        val fab = detail.findViewById<ImageView>(R.id.fab_fav)
        fab.performClick()
        // Each tap toggles the favourite. The server state is polled first, then the drawable
        // resource the icon was created from.
        waitUntil("favourite on the server") { isFavourite(buyer, product) }
        waitUntil("filled icon") { shadowOf(fab.drawable).createdFromResId == R.drawable.ic_favorite_black_24dp }
        fab.performClick()
        waitUntil("favourite removed on the server") { !isFavourite(buyer, product) }
        waitUntil("empty icon") { shadowOf(fab.drawable).createdFromResId == R.drawable.ic_favorite_border_black_24dp }

        detail.findViewById<View>(R.id.fab_share).performClick()
        waitUntil("chooser") { shadowOf(detail).peekNextStartedActivity() != null }
        val chooser = shadowOf(detail).nextStartedActivity
        // Sharing goes through a chooser, so the shared text sits in the wrapped EXTRA_INTENT, and
        // it must end with the product's detail link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith(RetrofitService.baseUrl + "/produk/detail/" + product.id))

        detail.findViewById<View>(R.id.btn_call).performClick()
        // The call button only opens the dialer, with the seller's hp as a tel: URI.
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + seller.hp, dial.dataString)
    }

    @Test
    fun tappingTheSecondPhotoZoomsIt() {
        val seller = newUser("Penjual Zoom")
        val product = uploadProduct(seller, "Udang Galah", price = "90000", kondisi = "N", photos = 2)
        signIn(newUser("Pembeli Zoom"))
        val detail = openDetail(product)
        // This is the server's file name for the second photo, which the zoom screen is expected
        // to show.
        val second = api().getProdukDetail(product.id!!).execute().body()!!.fotoList[1].foto

        val pager = detail.findViewById<ViewPager>(R.id.view_pager_slide)
        // Child 1 of the pager is taken as the second photo's page; openDetail has already waited
        // for both pages to be attached.
        pager.getChildAt(1).findViewById<View>(R.id.iv_slide_show).performClick()
        val zoom = launchNext(detail)

        assertTrue(zoom is ZoomImageActivity)
        // The title counts from one, so index 1 of two photos reads "2 dari 2".
        assertEquals("2 dari 2", zoom.text(R.id.tv_title))
        assertEquals(second, zoom.text(R.id.tv_file_name))
    }

    @Test
    fun sellingUploadsTheProductToMyAds() {
        val seller = newUser("Penjual Baru")
        signIn(seller)
        val upload = launch(UploadProductActivity::class.java)

        upload.findViewById<View>(R.id.et_kategori).performClick()
        assertEquals(AllCategoryActivity::class.java.name, shadowOf(upload).peekNextStartedActivity().component!!.className)
        // Category, then subcategory; taking the first row of each gives "Perikanan > Ikan
        // Konsumsi".
        pickFirstRows(upload, R.id.rv_all_category, R.id.rv_sub_category)
        assertEquals("Perikanan > Ikan Konsumsi", upload.text(R.id.et_kategori))
        upload.findViewById<View>(R.id.et_lokasi).performClick()
        assertEquals(ProvinsiActivity::class.java.name, shadowOf(upload).peekNextStartedActivity().component!!.className)
        // Province, then city or regency, then district. The field shows "Kec." while the server
        // later stores "Kecamatan" in full.
        pickFirstRows(upload, R.id.rv_provinsi, R.id.rv_kotakabupaten, R.id.rv_kecamatan)
        assertEquals("Kec. Sukarami, Kota Palembang", upload.text(R.id.et_lokasi))

        // Granted up front, so the photo source dialog can go straight on to the picker.
        shadowOf(upload.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        upload.findViewById<View>(R.id.fab_add_photo1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_gallery).performClick()
        val pick = shadowOf(upload).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A real file is written so that the activity has content to read into slot 0 of
        // photoPathList.
        val png = File(upload.cacheDir, "pilihan.png").apply { writeBytes(PNG) }
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        waitUntil("photo preview") { upload.photoPathList[0] != null }

        upload.findViewById<EditText>(R.id.et_nama_produk).setText("Bibit Lele Sangkuriang")
        upload.findViewById<EditText>(R.id.et_deskripsi).setText("Bibit lele ukuran 5-7 cm")
        upload.findViewById<EditText>(R.id.et_harga).setText("500")
        // The condition field is never touched, yet the server is later expected to report "N".
        upload.findViewById<View>(R.id.btnUpload).performClick()
        waitUntil("upload done") { upload.isFinishing }
        assertEquals("Upload Produk Berhasil", latestToast())

        val mine = taniApi().getMyProduk(seller.hp!!, seller.token!!).execute().body()!!.data!!
        assertEquals(1, mine.size)
        assertEquals("Bibit Lele Sangkuriang", mine[0].nama_produk)
        assertEquals("N", mine[0].kondisi)
        assertEquals("Kecamatan Sukarami, Kota Palembang", mine[0].lokasi)
    }

    @Test
    fun sellingWithoutCategoryOrPhotoIsRefused() {
        val seller = newUser("Penjual Ragu")
        signIn(seller)
        val upload = launch(UploadProductActivity::class.java)

        // On an empty form, checking stops at the category rule before anything is sent.
        upload.findViewById<View>(R.id.btnUpload).performClick()
        assertEquals("Kategori tidak boleh kosong!", upload.findViewById<TextInputLayout>(R.id.til_kategori).error)

        // Every text field is set directly, including the picker-backed category and location, so
        // the missing photo is the only rule left to fail.
        for ((id, value) in listOf(R.id.et_kategori to "Perikanan > Ikan Hias", R.id.et_nama_produk to "Cupang",
                R.id.et_deskripsi to "Cupang halfmoon", R.id.et_harga to "25000", R.id.et_lokasi to "Kec. Kemuning, Kota Palembang")) {
            upload.findViewById<EditText>(id).setText(value)
        }
        upload.findViewById<View>(R.id.btnUpload).performClick()
        assertEquals("Foto produk Anda masih belum terpilih!", latestToast())
        assertFalse(upload.isFinishing)
        // The refusal is also checked on the server: the new seller still has no products.
        assertTrue(taniApi().getMyProduk(seller.hp!!, seller.token!!).execute().body()!!.data!!.isEmpty())
    }

    @Test
    fun salesAreAddedListedAndEdited() {
        val seller = newUser("Penjual Laris")
        val product = uploadProduct(seller, "Jahe Merah", price = "30000", kondisi = "N", photos = 2)
        signIn(seller)
        // The product is passed as the "data_produk" extra. The controller is kept so the screen
        // can be paused and resumed later.
        val controller = Robolectric.buildActivity(ProductTerjualActivity::class.java,
            Intent(context, ProductTerjualActivity::class.java).putExtra("data_produk", product)).setup()
        val sales = controller.get()
        val noData = sales.findViewById<View>(R.id.tv_no_data)
        // Both must hold: loading has finished and the empty-state text is visible.
        waitUntil("no sales yet") { sales.findViewById<View>(R.id.progress_bar).visibility == View.GONE && noData.visibility == View.VISIBLE }

        sales.findViewById<View>(R.id.fab_add_penjualan).performClick()
        val add = launchNext(sales)
        add.findViewById<EditText>(R.id.et_harga_produk).setText("28000")
        add.findViewById<EditText>(R.id.et_jumlah_terjual).setText("3")
        add.findViewById<View>(R.id.btn_save).performClick()
        // Checked straight after the click, while the save request is still under way.
        assertFalse("no second save while the first is sent", add.findViewById<View>(R.id.btn_save).isEnabled)
        waitUntil("sale saved") { add.isFinishing }
        val saved = taniApi().getPenjualanProduk(seller.hp!!, seller.token!!).execute().body()!!.data!!.single()
        assertEquals(product.id to "3", saved.id_produk to saved.jml_jual)

        // The new sale is only expected to appear after this pause and resume cycle, not as soon
        // as the add screen closes.
        controller.pause().resume()
        val list = sales.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("sale listed") { list.childCount == 1 && list.getChildAt(0).text(R.id.tv_qty) == "Qty : 3" }
        // A price of 28000 entered on the add screen shows as Rp28.000,00.
        assertEquals("Rp28.000,00", list.getChildAt(0).text(R.id.tv_harga))
        assertEquals(View.GONE, noData.visibility)

        list.getChildAt(0).findViewById<View>(R.id.btn_edit).performClick()
        val edit = launchNext(sales)
        // The edit screen opens filled in with the saved quantity.
        assertEquals("3", edit.text(R.id.et_jumlah_terjual))
        edit.findViewById<EditText>(R.id.et_jumlah_terjual).setText("5")
        edit.findViewById<View>(R.id.btn_save).performClick()
        waitUntil("sale updated") { edit.isFinishing }
        val updated = taniApi().getPenjualanProduk(seller.hp!!, seller.token!!).execute().body()!!.data!!.single()
        // The sale id stays the same while its quantity becomes 5, so the edit updated the sale
        // instead of adding a second one.
        assertEquals(saved.id to "5", updated.id to updated.jml_jual)
    }

    @Test
    fun photoSlotsKeepTheirPhotoUntilDeletedAndACaptureOutlivesRecreation() {
        signIn(newUser("Penjual Foto"))
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val controller = Robolectric.buildActivity(UploadProductActivity::class.java).setup()
        var upload = controller.get()
        val png = File(upload.cacheDir, "galeri.png").apply { writeBytes(PNG) }
        // A gallery pick into slot 1, answered through the intent of the request that choosePhoto
        // returns.
        shadowOf(upload).receiveResult(choosePhoto(upload, R.id.fab_add_photo1, R.id.layout_gallery).intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        waitUntil("photo 1") { upload.photoPathList[0] != null }
        assertEquals(View.VISIBLE, upload.findViewById<View>(R.id.iv_product1_delete).visibility)

        // A cancelled capture keeps the slot's photo.
        val picked = upload.photoPathList[0]
        shadowOf(upload).receiveResult(choosePhoto(upload, R.id.fab_add_photo1, R.id.layout_camera).intent, Activity.RESULT_CANCELED, null)
        assertEquals(picked, upload.photoPathList[0])

        // The camera answers after the screen was recreated (rotated) behind it.
        val capture = choosePhoto(upload, R.id.fab_add_photo2, R.id.layout_camera)
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(upload.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).writeBytes(PNG)
        // Recreation replaces the activity, and the result reaches the new instance's registry
        // only by request code. The target file and slot therefore have to survive recreation for
        // photo 2 to appear.
        upload = controller.recreate().get()
        upload.activityResultRegistry.dispatchResult(capture.requestCode, Activity.RESULT_OK, null)
        waitUntil("photo 2") { upload.photoPathList[1] != null }

        // Deleting asks for confirmation, and only the positive button clears the slot and hides
        // its delete icon.
        upload.findViewById<View>(R.id.iv_product2_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("photo 2 deleted") { upload.photoPathList[1] == null }
        assertEquals(View.GONE, upload.findViewById<View>(R.id.iv_product2_delete).visibility)
    }

    /** Taps the photo button [fab] of [upload], then [source] in its dialog; gives the request. */
    private fun choosePhoto(upload: Activity, fab: Int, source: Int): ShadowActivity.IntentForResult {
        upload.findViewById<View>(fab).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(source).performClick()
        // Reading the request removes it from the shadow, so each call gets the request its own
        // tap started.
        return shadowOf(upload).nextStartedActivityForResult
    }

    /** Opens the detail of [product] as a list does, and waits for the server's copy and its photos. */
    private fun openDetail(product: Product): DetailProdukActivity {
        // The window is shown before onResume's requests can be answered, as in the one main-thread
        // turn in which a device resumes and attaches it; the options menu comes with the window.
        val detail = Robolectric.buildActivity(DetailProdukActivity::class.java,
            Intent(context, DetailProdukActivity::class.java).putExtra(DetailProdukActivity.EXTRA_DATA_PRODUK, product))
            .create().start().postCreate(null).visible().resume().get()
        val pager = detail.findViewById<ViewPager>(R.id.view_pager_slide)
        // Both the adapter count and the attached pages must reach two, because the tests tap the
        // pager's children.
        waitUntil("photos") { pager.adapter?.count == 2 && pager.childCount == 2 }
        return detail
    }

    private fun isFavourite(user: UserLogin, product: Product) =
        taniApi().isFavourite(user.hp!!, user.token!!, product.id!!).execute().body()!!.isSuccess

    /**
     * Plays the pick chain that [caller] has just started: in each screen taps the first row of the
     * list given for it, once loaded, and hands each screen's result back to its caller as the
     * system would.
     */
    private fun pickFirstRows(caller: Activity, vararg lists: Int) {
        // Only peeked, so launchNext can still take it; it is also kept as the address for the
        // result.
        val started = shadowOf(caller).peekNextStartedActivity()
        val screen = launchNext(caller)
        val list = screen.findViewById<RecyclerView>(lists[0])
        waitUntil("rows of " + screen.javaClass.simpleName) { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // Recursion walks the chain, so the deeper pickers finish before this screen is checked,
        // and results flow back innermost first.
        if (lists.size > 1) pickFirstRows(screen, *lists.copyOfRange(1, lists.size))
        assertTrue(screen.isFinishing)
        // Hands the screen's result code and intent back to its caller.
        shadowOf(caller).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The same text read as the Activity version, for a list row.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

}
