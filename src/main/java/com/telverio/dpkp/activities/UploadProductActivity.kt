/*
 * Collects a product listing (category, name, description, price, condition, location and up to
 * five photos) and sends it to the server as one multipart request. Each add-photo button records
 * its slot in selectedButtonIndex and checks permissions. It then opens a camera-or-gallery
 * dialog. The chosen image is compressed off the main thread and stored at that same index in
 * photoPathList and photoFileList, then shown in the matching thumbnail with its delete icon.
 * Category and location come back from other screens through result launchers, which store their
 * ids. Upload validates the text fields, gathers the filled photo paths, disables the form, and
 * re-enables it when the Retrofit call answers or fails.
 */
package com.telverio.dpkp.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.databinding.ActivityUploadProductBinding
import com.telverio.dpkp.models.Kecamatan
import com.telverio.dpkp.models.SubCategory
import com.telverio.dpkp.models.ValueNoData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.size

/**
 * Slot state is kept in plain fields; only the selected index and the pending camera path are
 * carried through a saved instance state.
 */
class UploadProductActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before any listener is set, and every helper and callback reads views
     * through it, so it must not be touched before onCreate runs.
     */
    private lateinit var binding: ActivityUploadProductBinding

    /**
     * These launchers are registered inside onCreate, which is early enough for the Activity
     * Result API's register-before-start rule.
     */
    private lateinit var allCategoryActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var provinsiActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The camera launcher takes the Uri the camera app writes into; the gallery launcher takes a
     * MIME type filter.
     */
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    private lateinit var galleryLauncher: ActivityResultLauncher<String>

    companion object {
        // Put into the category picker's intent with the value true.
        const val EXTRA_PRODUCT_TYPE: String = "EXTRA_PRODUCT_TYPE"
        private const val EXTRA_PRODUCT_CATEGORY_REQUEST_CODE: Int = 134
        // Put into the location picker's intent with the value true.
        const val EXTRA_PRODUCT_LOCATION_TYPE: String = "EXTRA_PRODUCT_LOCATION_TYPE"
        private const val EXTRA_LOCATION_REQUEST_CODE: Int = 135
    }

    /**
     * Stays empty until a category result arrives, and is sent to the server as it stands.
     */
    private var kategoriId: String = ""
    /**
     * Stays empty until a location result arrives; a null id from the result also becomes empty.
     */
    private var locationId: String = ""

    /**
     * The two arrays are parallel: index 0 to 4 is a photo slot, and null means the slot is empty.
     * The camera, gallery and delete paths always write both at the same index. Upload reads only
     * the paths, while info and preview read only the files.
     */
    val photoPathList = arrayOfNulls<String>(5) // Menyimpan path untuk masing-masing foto
    val photoFileList = arrayOfNulls<File>(5) // Menyimpan file untuk masing-masing foto
    /**
     * Written by openImagePickerForButton before the permission check, and read again when a
     * camera or gallery result arrives, since neither launcher carries the slot with it.
     */
    var selectedButtonIndex = -1 // Indeks tombol yang dipilih (0-4)
    // The file the camera writes into; its slot takes it only once a photo is taken.
    private var cameraPhotoPath: String? = null

    // List izin yang perlu diperiksa
    private val requiredPermissionsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            // Android 12 ke bawah
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /**
     * Registered as a property initializer, so it exists before the activity starts. The dialog
     * opens only when every requested permission is granted, and it uses the slot already stored
     * in selectedButtonIndex.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.all { it.value }) { // Jika SEMUA izin diberikan
            showImagePickerDialog() // ✅ Buka dialog setelah izin diberikan
        } else {
            showToast("Izin diperlukan untuk menggunakan fitur ini.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slot and capture still pending when the activity was recreated are found again.
        selectedButtonIndex = savedInstanceState?.getInt("selectedButtonIndex", -1) ?: -1
        cameraPhotoPath = savedInstanceState?.getString("cameraPhotoPath")
        enableEdgeToEdge()
        binding = ActivityUploadProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge on, the root is padded by the system bar insets so content is not
        // drawn under them. Returning the insets unconsumed lets child views see them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // All five delete icons start hidden and become visible only once their slot holds a
        // compressed photo.
        binding.progressBar.visibility = View.GONE
        binding.ivProduct1Delete.visibility = View.GONE
        binding.ivProduct2Delete.visibility = View.GONE
        binding.ivProduct3Delete.visibility = View.GONE
        binding.ivProduct4Delete.visibility = View.GONE
        binding.ivProduct5Delete.visibility = View.GONE

        // A RESULT_OK without the Kecamatan extra makes the !! throw. API 33 and up use the typed
        // getParcelableExtra overload, and older versions use the deprecated one.
        provinsiActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.also { intent ->
                    val kecamatan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra<Kecamatan>("EXTRA_KECAMATAN_DATA", Kecamatan::class.java)!!
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Kecamatan>("EXTRA_KECAMATAN_DATA")!!
                    }

                    locationId = kecamatan.id ?: ""
                    // Every literal "Kecamatan" in the joined text is shortened. For example,
                    // "Kecamatan Alpha" and "Kota Beta" give "Kec. Alpha, Kota Beta". A null name
                    // would appear as the text "null".
                    val lokasi = "${kecamatan.nama_kecamatan}, ${kecamatan.nama_kotakabupaten}".replace("Kecamatan".toRegex(), "Kec.")
                    val KOTA = "Kota"
                    Utilities.removeWord(kecamatan.nama_kotakabupaten!!, KOTA)
                    binding.etLokasi.setText(lokasi)
                }
            }
        }

        // Same pattern as the location result. The field shows "parent > child", and only the
        // child id is kept for upload.
        allCategoryActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.also { intent ->
                    val subCateg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra<SubCategory>("EXTRA_PRODUCT_CATEGORY_DATA", SubCategory::class.java)!!
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<SubCategory>("EXTRA_PRODUCT_CATEGORY_DATA")!!
                    }

                    kategoriId = subCateg.id ?: ""
                    Toast.makeText(this, "Category Id : ${kategoriId}", Toast.LENGTH_SHORT).show()
                    binding.etKategori.setText("${subCateg.nama_kategori_parent} > ${subCateg.nama_kategori}")
                }
            }
        }

        // Launcher untuk kamera
        cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // This holds the raw capture path that openCamera stored for this slot.
                val path = cameraPhotoPath
                if (path != null) {
                    val file = File(path)
                    if (file.exists()) {
                        // Kompres gambar dengan coroutine
                        lifecycleScope.launch {
                            // compressImage switches to the IO dispatcher and resumes on the main
                            // thread, so the array writes and Glide calls below run on the UI
                            // thread.
                            val compressedFile = compressImage(this@UploadProductActivity, file)
                            // The slot index is read here, after compression finishes, not when
                            // the camera was launched.
                            photoFileList[selectedButtonIndex] = compressedFile
                            photoPathList[selectedButtonIndex] = compressedFile.absolutePath
                            // Tampilkan gambar terkompresi
                            Glide.with(this@UploadProductActivity)
                                .load(compressedFile)
                                .into(getImageViewByIndex(selectedButtonIndex))
                            getDeleteIconByIndex(selectedButtonIndex).visibility = View.VISIBLE
                        }
                    } else {
                        showToast("File tidak ditemukan.")
                    }
                } else {
                    showToast("Path tidak tersedia.")
                }
            } else {
                showToast("Gagal mengambil foto.")
            }
        }

        // Launcher untuk galeri
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                handleGalleryImage(uri)
            } else {
                showToast("Gagal memilih gambar.")
            }
        }

        binding.etKategori.setOnClickListener {
            val intent = Intent(this, AllCategoryActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_TYPE, true)

            allCategoryActivityResultLauncher.launch(intent)
        }

        binding.etLokasi.setOnClickListener {
            val intent = Intent(this, ProvinsiActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_LOCATION_TYPE, true)
            provinsiActivityResultLauncher.launch(intent)
        }

        // Each info icon shows metadata for its slot (0 to 4). An empty slot shows the not-found
        // message from getFileInfo.
        binding.ivProduct1Info.setOnClickListener {
            showImageInfo(0)
        }
        binding.ivProduct2Info.setOnClickListener {
            showImageInfo(1)
        }
        binding.ivProduct3Info.setOnClickListener {
            showImageInfo(2)
        }
        binding.ivProduct4Info.setOnClickListener {
            showImageInfo(3)
        }
        binding.ivProduct5Info.setOnClickListener {
            showImageInfo(4)
        }

        ///////////////////////////
        // DELETE
        ///////////////////////////
        binding.ivProduct1Delete.setOnClickListener {
            // "Ya" nulls both array entries for slot 0, puts the placeholder back and hides the
            // icon; only the references are cleared. "Tidak" only dismisses, and the slot stays
            // unchanged.
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Foto 1")
            builder.setMessage("Anda yakin ingin menghapus foto 1?")
            builder.setPositiveButton("Ya") { dialog, _ ->
                photoFileList[0] = null
                photoPathList[0] = null

                Glide.with(this)
                    .load(R.drawable.no_picture_placeholder)
                    .into(binding.ivProduct1)

                binding.ivProduct1Delete.visibility = View.GONE
            }
            builder.setNegativeButton("Tidak") { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }
        // Same confirm-and-clear flow as photo 1, acting on index 1.
        binding.ivProduct2Delete.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Foto 2")
            builder.setMessage("Anda yakin ingin menghapus foto 2?")
            builder.setPositiveButton("Ya") { dialog, _ ->
                photoFileList[1] = null
                photoPathList[1] = null

                Glide.with(this)
                    .load(R.drawable.no_picture_placeholder)
                    .into(binding.ivProduct2)

                binding.ivProduct2Delete.visibility = View.GONE
            }
            builder.setNegativeButton("Tidak") { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }
        // Same confirm-and-clear flow, acting on index 2.
        binding.ivProduct3Delete.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Foto 3")
            builder.setMessage("Anda yakin ingin menghapus foto 3?")
            builder.setPositiveButton("Ya") { dialog, _ ->
                photoFileList[2] = null
                photoPathList[2] = null

                Glide.with(this)
                    .load(R.drawable.no_picture_placeholder)
                    .into(binding.ivProduct3)

                binding.ivProduct3Delete.visibility = View.GONE
            }
            builder.setNegativeButton("Tidak") { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }
        // Same confirm-and-clear flow, acting on index 3.
        binding.ivProduct4Delete.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Foto 4")
            builder.setMessage("Anda yakin ingin menghapus foto 4?")
            builder.setPositiveButton("Ya") { dialog, _ ->
                photoFileList[3] = null
                photoPathList[3] = null

                Glide.with(this)
                    .load(R.drawable.no_picture_placeholder)
                    .into(binding.ivProduct4)

                binding.ivProduct4Delete.visibility = View.GONE
            }
            builder.setNegativeButton("Tidak") { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }
        // Same confirm-and-clear flow, acting on index 4.
        binding.ivProduct5Delete.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Foto 5")
            builder.setMessage("Anda yakin ingin menghapus foto 5?")
            builder.setPositiveButton("Ya") { dialog, _ ->
                photoFileList[4] = null
                photoPathList[4] = null

                Glide.with(this)
                    .load(R.drawable.no_picture_placeholder)
                    .into(binding.ivProduct5)

                binding.ivProduct5Delete.visibility = View.GONE
            }
            builder.setNegativeButton("Tidak") { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }

        // Each button records its own index before the permission and picker flow starts.
        binding.fabAddPhoto1.setOnClickListener { openImagePickerForButton(0) }
        binding.fabAddPhoto2.setOnClickListener { openImagePickerForButton(1) }
        binding.fabAddPhoto3.setOnClickListener { openImagePickerForButton(2) }
        binding.fabAddPhoto4.setOnClickListener { openImagePickerForButton(3) }
        binding.fabAddPhoto5.setOnClickListener { openImagePickerForButton(4) }

        // A filled slot opens in an external viewer through a FileProvider content Uri with a
        // one-off read grant. Tapping an empty slot does nothing. getUriForFile throws if the file
        // lies outside the provider's configured paths.
        binding.ivProduct1.setOnClickListener {
            if (photoFileList[0] != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(FileProvider.getUriForFile(this@UploadProductActivity, "com.telverio.dpkp.fileprovider", photoFileList[0]!!), "image/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(intent)
            }
        }
        // Same preview behaviour as the first thumbnail, for index 1.
        binding.ivProduct2.setOnClickListener {
            if (photoFileList[1] != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(FileProvider.getUriForFile(this@UploadProductActivity, "com.telverio.dpkp.fileprovider", photoFileList[1]!!), "image/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(intent)
            }
        }
        binding.ivProduct3.setOnClickListener {
            if (photoFileList[2] != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(FileProvider.getUriForFile(this@UploadProductActivity, "com.telverio.dpkp.fileprovider", photoFileList[2]!!), "image/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(intent)
            }
        }
        binding.ivProduct4.setOnClickListener {
            if (photoFileList[3] != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(FileProvider.getUriForFile(this@UploadProductActivity, "com.telverio.dpkp.fileprovider", photoFileList[3]!!), "image/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(intent)
            }
        }
        binding.ivProduct5.setOnClickListener {
            if (photoFileList[4] != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(FileProvider.getUriForFile(this@UploadProductActivity, "com.telverio.dpkp.fileprovider", photoFileList[4]!!), "image/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(intent)
            }
        }

        // Reads every field first, clears old errors, then checks the fields in a fixed order and
        // stops at the first empty one. Only one error is ever shown at a time.
        binding.btnUpload.setOnClickListener {
            // isian form
            val kategori = binding.etKategori.text.toString().trim()
            // One radio button in rgKondisi has to be checked here. With none checked the id is
            // -1, and the lookup finds no view.
            val rbKondisiSelected = findViewById<RadioButton>(binding.rgKondisi.checkedRadioButtonId)
            // Any casing of "Baru" gives "N", and every other label gives "O". For example, "baru"
            // gives N and "Bekas" gives O.
            val kondisi = if (rbKondisiSelected.text.toString().equals("Baru", ignoreCase = true)) "N" else "O"
            val nama_produk = binding.etNamaProduk.text.toString().trim()
            val deskripsi = binding.etDeskripsi.text.toString().trim()
            val harga = binding.etHarga.text.toString().trim()
            val locationName = binding.etLokasi.text.toString().trim()

            // Reset erorr text
            binding.tilKategori.error = null
            binding.tilNamaProduk.error = null
            binding.tilDeskripsi.error = null
            binding.tilHarga.error = null
            binding.tilLokasi.error = null

            // Logic
            if (TextUtils.isEmpty(kategori)) {
                binding.tilKategori.error = "Kategori tidak boleh kosong!"
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(nama_produk)) {
                binding.tilNamaProduk.error = "Nama produk tidak boleh kosong!"
                return@setOnClickListener
            } else if (TextUtils.isEmpty(deskripsi)) {
                binding.tilDeskripsi.error = "Deskripsi tidak boleh kosong!"
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(harga)) {
                binding.tilHarga.error = "Harga tidak boleh kosong!"
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(locationName)) {
                binding.tilLokasi.error = "Lokasi tidak boleh kosong!"
                return@setOnClickListener
            }

            // Filled slots are gathered in slot order and empty ones are skipped. For example, if
            // only slots 0 and 3 hold photos, the list is [path0, path3] with size 2.
            val listImgPath = mutableListOf<String>()
            photoPathList[0]?.let { listImgPath.add(it) }
            photoPathList[1]?.let { listImgPath.add(it) }
            photoPathList[2]?.let { listImgPath.add(it) }
            photoPathList[3]?.let { listImgPath.add(it) }
            photoPathList[4]?.let { listImgPath.add(it) }

            // At least one photo is required; the text fields alone are not sent.
            if (listImgPath.size > 0) {
                // The phone and token values are read from stored values under these keys and sent
                // as plain form fields.
                val hp = Utilities.getValue(this@UploadProductActivity, "xHP")
                val token = Utilities.getValue(this@UploadProductActivity, "xToken")

                uploadProduk(hp, token, nama_produk, deskripsi, harga, kondisi, kategoriId, locationId, listImgPath)
            } else {
                Toast.makeText(this, "Foto produk Anda masih belum terpilih!", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnCancel.setOnClickListener {
            finish()
        }
    }

    /**
     * The slot must be stored before the permission flow, because the grant callback, dialog and
     * launchers all read it from this field.
     */
    private fun openImagePickerForButton(index: Int) {
        selectedButtonIndex = index
        checkPermissionsAndOpen()
    }

    /**
     * If either permission is missing, both are requested together, and the grant callback opens
     * the dialog. If both are held, the dialog opens at once.
     */
    private fun checkPermissionsAndOpen() {
        // Cek izin sebelum membuka dialog
        val hasMissingPermissions = requiredPermissionsList.any {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (hasMissingPermissions) {
            permissionLauncher.launch(requiredPermissionsList) // Minta izin dulu
        } else {
            showImagePickerDialog() // Jika izin sudah diberikan, buka dialog
        }
    }

    /**
     * The dialog is cancelable, so pressing back or tapping outside closes it without starting
     * either source. Each row dismisses the dialog before it launches its source.
     */
    private fun showImagePickerDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_image_picker, null)

        val dialog = AlertDialog.Builder(this)
            .setTitle("Pilih Gambar")
            .setView(dialogView)
            .setCancelable(true)
            .create()

        val cameraLayout = dialogView.findViewById<LinearLayout>(R.id.layout_camera)
        val galleryLayout = dialogView.findViewById<LinearLayout>(R.id.layout_gallery)

        cameraLayout.setOnClickListener {
            dialog.dismiss()
            openCamera()
        }

        galleryLayout.setOnClickListener {
            dialog.dismiss()
            openGallery()
        }

        dialog.show()
    }

    /**
     * Only the path is stored here. The camera result callback moves it into a slot after a
     * successful capture, and a failed or cancelled capture leaves the slot as it was.
     */
    private fun openCamera() {
        val photoFile = createImageFile()
        if (photoFile != null) {
            // Simpan path; slot diisi hanya setelah foto diambil
            cameraPhotoPath = photoFile.absolutePath

            // The authority is built from the package name, so it has to match the FileProvider
            // declared for this app or getUriForFile throws.
            val photoURI = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                photoFile
            )
            cameraLauncher.launch(photoURI)
        } else {
            showToast("Gagal membuat file untuk kamera.")
        }
    }

    private fun openGallery() {
        galleryLauncher.launch("image/*")
    }

    /**
     * A content Uri may not map to a readable file path, so its bytes are first copied into a new
     * file of our own. That copy is compressed and stored in the selected slot, just like a camera
     * photo.
     */
    private fun handleGalleryImage(uri: Uri) {
        lifecycleScope.launch {
            // openInputStream can return null or throw for a URI it cannot open. Both cases are
            // reported instead of thrown.
            val inputStream = runCatching { contentResolver.openInputStream(uri) }.getOrNull()
            if (inputStream != null) {
                // use closes the input stream after the block, and the nested use closes the
                // output file once compression and display are done.
                inputStream.use { stream ->
                    val imageFile = createImageFile()
                    if (imageFile != null) {
                        FileOutputStream(imageFile).use { output ->
                            withContext(Dispatchers.IO) { stream.copyTo(output) }

                            // Kompres gambar
                            val compressedFile = compressImage(this@UploadProductActivity, imageFile)

                            // Simpan ke array dan list
                            photoFileList[selectedButtonIndex] = compressedFile
                            photoPathList[selectedButtonIndex] = compressedFile.absolutePath

                            // Tampilkan gambar terkompresi
                            Glide.with(this@UploadProductActivity)
                                .load(compressedFile)
                                .into(getImageViewByIndex(selectedButtonIndex))
                            getDeleteIconByIndex(selectedButtonIndex).visibility = View.VISIBLE
                        }
                    } else {
                        showToast("Gagal membuat file dari galeri.")
                    }
                }
            } else {
                showToast("Gagal membuka file dari galeri.")
            }
        }
    }

    /**
     * Maps slot 0 to 4 to its thumbnail. Any other value, including the initial -1, falls back to
     * the first thumbnail.
     */
    fun getImageViewByIndex(index: Int): ImageView = when (index) {
        0 -> binding.ivProduct1
        1 -> binding.ivProduct2
        2 -> binding.ivProduct3
        3 -> binding.ivProduct4
        4 -> binding.ivProduct5
        else -> binding.ivProduct1
    }

    /**
     * Maps slot 0 to 4 to its delete icon, with the same fallback to the first icon for any other
     * index.
     */
    fun getDeleteIconByIndex(index: Int): ImageView = when (index) {
        0 -> binding.ivProduct1Delete
        1 -> binding.ivProduct2Delete
        2 -> binding.ivProduct3Delete
        3 -> binding.ivProduct4Delete
        4 -> binding.ivProduct5Delete
        else -> binding.ivProduct1Delete
    }

    /**
     * These are the two values onCreate reads back. If they were missing, a camera result arriving
     * after recreation would find no path and the default slot -1.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedButtonIndex", selectedButtonIndex)
        outState.putString("cameraPhotoPath", cameraPhotoPath)
    }

    /**
     * The file name is IMG_ plus a yyyyMMdd_HHmmss stamp. createTempFile adds a unique suffix and
     * the .jpg ending, so two files in the same second do not clash. A null storage directory
     * makes createTempFile fall back to the system temp directory. Any exception gives null, and
     * each caller turns that into a toast.
     */
    private fun createImageFile(): File? {
        return try {
            val timeStamp = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(java.util.Date())
            val imageFileName = "IMG_$timeStamp"
            val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            File.createTempFile(imageFileName, ".jpg", storageDir)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Compressor applies its default constraint, then quality 80, JPEG output and a 1,000,000-byte
     * size target. It returns a separate compressed file, and callers keep that result rather than
     * the input file.
     */
    suspend fun compressImage(context: Context, imageFile: File): File {
        return withContext(Dispatchers.IO) {
            Compressor.compress(context, imageFile) {
                default()
                quality(80)
                format(Bitmap.CompressFormat.JPEG)
                size(1_000_000)
            }
        }
    }

    ////////////////////////////////
    // ImageInfo
    ////////////////////////////////

    private fun showImageInfo(i : Int) {
        // The title is 1-based: i = 2 gives "Foto 3 info".
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Foto ${i + 1} info")

        val filePhoto = photoFileList[i]
        builder.setMessage(getFileInfo(filePhoto))
        builder.setPositiveButton("OK", null)
        builder.show()
    }

    /**
     * A null slot or a file no longer on disk gives the not-found text. Otherwise resolution,
     * modified time, size and path are joined with blank lines between them.
     */
    private fun getFileInfo(file: File?): String {

        return if (file != null && file.exists()) {

            val resolution = getImageResolution(file)

            val lastModified = file.lastModified()
            // "hh" with "a" gives 12-hour time with an AM/PM marker, in the device locale.
            val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault())
            val lastModifiedDateTime = sdf.format(lastModified)

            """
            Resolution: ${resolution.first}x${resolution.second}
            
            Modified: $lastModifiedDateTime
            
            File Size: ${getFileSize(file)}
            
            File Path: ${file.absolutePath}
            """.trimIndent()
        } else {
            "Foto/Gambar tidak ditemukan"
        }
    }

    /**
     * Megabytes are used only above 1 MB. For example, 1,572,864 bytes gives "1.5 MB" and 512,000
     * bytes gives "500.0 KB". Exactly 1,048,576 bytes is not above 1, so it gives "1024.0 KB".
     */
    private fun getFileSize(file: File): String {
        val sizeInBytes = file.length().toFloat()
        val sizeInMB = sizeInBytes / (1024 * 1024)
        val sizeInKB = sizeInBytes / 1024

        return if (sizeInMB > 1) "$sizeInMB MB" else "$sizeInKB KB"
    }

    /**
     * With inJustDecodeBounds, decodeFile reads only the header and returns no bitmap, but it
     * fills outWidth and outHeight. If the file cannot be decoded, outWidth is -1.
     */
    private fun getImageResolution(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true // Agar hanya membaca metadata tanpa memuat gambar
        }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return Pair(options.outWidth, options.outHeight)
    }

    /**
     * Upload calls this with false before sending, and both network callbacks call it with true.
     * It toggles the text inputs, the thumbnails and their icons, and both buttons.
     */
    private fun setEnableForm(enabled: Boolean) {
        // isian form
        binding.tilKategori.isEnabled = enabled
        binding.tilNamaProduk.isEnabled = enabled
        binding.tilDeskripsi.isEnabled = enabled
        binding.tilHarga.isEnabled = enabled
        binding.tilLokasi.isEnabled = enabled

        // semua individual
        binding.ivProduct1Info.isEnabled = enabled
        binding.ivProduct2Info.isEnabled = enabled
        binding.ivProduct3Info.isEnabled = enabled
        binding.ivProduct4Info.isEnabled = enabled
        binding.ivProduct5Info.isEnabled = enabled

        binding.ivProduct1Delete.isEnabled = enabled
        binding.ivProduct2Delete.isEnabled = enabled
        binding.ivProduct3Delete.isEnabled = enabled
        binding.ivProduct4Delete.isEnabled = enabled
        binding.ivProduct5Delete.isEnabled = enabled

        binding.ivProduct1.isEnabled = enabled
        binding.ivProduct2.isEnabled = enabled
        binding.ivProduct3.isEnabled = enabled
        binding.ivProduct4.isEnabled = enabled
        binding.ivProduct5.isEnabled = enabled

        binding.btnUpload.isEnabled = enabled
        binding.btnCancel.isEnabled = enabled
    }

    /**
     * Each image is read fully into memory and sent as one "userFiles[]" part under its own file
     * name. Text fields are sent as text/plain, and a null category or location id becomes an
     * empty field.
     */
    private fun uploadProduk(hp: String, token: String, nama_produk: String,
                             deskripsi: String, harga: String, kondisi: String,
                             kategori_id: String?, kecamatan_id: String?, imagesPath: List<String>) {
        setEnableForm(false)
        binding.progressBar.visibility = View.VISIBLE

        val mediaTypeText = "text/plain".toMediaType()
        val mediaTypeImage = "image/*".toMediaType()

        val listPartImage = imagesPath.map { imgPath ->
            val imageFile = File(imgPath)
            val reqImage = imageFile.readBytes().toRequestBody(mediaTypeImage)
            MultipartBody.Part.createFormData("userFiles[]", imageFile.name, reqImage)
        }

        val reqHp = hp.toRequestBody(mediaTypeText)
        val reqToken = token.toRequestBody(mediaTypeText)
        val reqNamaProduk = nama_produk.toRequestBody(mediaTypeText)
        val reqDeskripsi = deskripsi.toRequestBody(mediaTypeText)
        val reqHarga = harga.toRequestBody(mediaTypeText)
        val reqKondisi = kondisi.toRequestBody(mediaTypeText)
        val reqKategoriId = (kategori_id ?: "").toRequestBody(mediaTypeText)
        val reqKecamatanId = (kecamatan_id ?: "").toRequestBody(mediaTypeText)

        // A fresh service proxy is created for each upload. enqueue returns at once, and Retrofit
        // on Android delivers both callbacks on the main thread, so the views can be updated
        // directly.
        val createRetrofit = RetrofitService.getmTaniRetrofit().create(APIService::class.java)
        val uploadProduct: Call<ValueNoData> =
            createRetrofit.uploadProduct(reqHp, reqToken, reqNamaProduk, reqDeskripsi, reqHarga, reqKondisi, reqKategoriId, reqKecamatanId, listPartImage)

        uploadProduct.enqueue(object : Callback<ValueNoData> {
            override fun onResponse(call: Call<ValueNoData>, response: Response<ValueNoData>) {
                binding.progressBar.visibility = View.GONE
                setEnableForm(true)
                // Only HTTP 200 is read as a reply, and a null body there makes the !! throw.
                // isSuccess true closes the screen; false shows the server's message and keeps the
                // form for another try.
                if (response.code() == 200) {
                    if (response.body()!!.isSuccess) {
                        Toast.makeText(this@UploadProductActivity, "Upload Produk Berhasil", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        val pesan = response.body()!!.message
                        Toast.makeText(this@UploadProductActivity, pesan, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Any other status is shown as its number, for example "Response 500".
                    Toast.makeText(this@UploadProductActivity, "Response " + response.code(), Toast.LENGTH_SHORT).show()
                }
            }

            // Reached on network errors or when the response cannot be converted. The form is
            // re-enabled so the user can retry.
            override fun onFailure(call: Call<ValueNoData>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                setEnableForm(true)
                Toast.makeText(this@UploadProductActivity, "Retrofit Error : " + t.message, Toast.LENGTH_SHORT).show()

            }
        })
    }
}
