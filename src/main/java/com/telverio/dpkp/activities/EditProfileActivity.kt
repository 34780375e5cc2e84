/*
 * Lets the user edit their profile. The form is filled from values read through Utilities, checked
 * field by field, and after a confirmation dialog sent to the server, with or without a new
 * picture. A picture comes from the camera or the gallery once permissions are granted. Either way
 * it lands in an app-specific file, is compressed with Compressor, previewed with Glide and
 * recorded in photoPath, and a non-empty photoPath selects the multipart upload. Both update
 * methods disable the form while the Retrofit call runs; on success they write the new values back
 * through Utilities and finish. cameraPhotoPath survives state saving so the camera result can
 * still find its file.
 */
package com.telverio.dpkp.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.databinding.ActivityEditProfileBinding
import com.telverio.dpkp.models.ValueNoData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.TelephoneNumberCanonicalizer
import com.telverio.dpkp.utils.Utilities
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate and read by every other method, so none of them may run before onCreate
     * has inflated it.
     */
    lateinit var binding: ActivityEditProfileBinding
    /**
     * Both launchers are assigned in onCreate, and openCamera and openGallery rely on that having
     * happened.
     */
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    private lateinit var galleryLauncher: ActivityResultLauncher<String>
    /**
     * photoFile and photoPath end up pointing at the compressed file, not at the raw capture or
     * gallery copy.
     */
    var photoFile: File? = null
    var photoPath: String? = null
    /**
     * Path of the file handed to the camera. It is written by openCamera, read by the TakePicture
     * callback, and saved and restored across recreation.
     */
    private var cameraPhotoPath: String? = null

    private var user_id = ""
    /**
     * These session values are read once in onCreate. xToken and xRegId go unchanged into both
     * update calls through !!, so they must be present by the time Yes is tapped.
     */
    private var xNama: String? = null
    private var xEmail: String? = null
    private var xHP: String? = null
    private var xDeskripsi: String? = null
    private var xToken: String? = null
    private var xRegId: String? = null

    /**
     * Each entry maps a requested permission to whether it was granted. The picker dialog opens
     * only when every entry is true; otherwise the user gets a toast.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allPermissionsGranted = permissions.values.all { it }
        if (allPermissionsGranted) {
            showImagePickerDialog()
        } else {
            showToast("Izin diperlukan untuk menggunakan fitur ini.")
        }
    }

    /**
     * From API 33 (TIRAMISU), reading images needs READ_MEDIA_IMAGES, while older versions use
     * READ_EXTERNAL_STORAGE. CAMERA is requested in both cases.
     */
    private val requiredPermissionsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A capture still pending when the process was killed is found again after restore.
        cameraPhotoPath = savedInstanceState?.getString("cameraPhotoPath")
        enableEdgeToEdge()
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge the root is drawn behind the system bars, so it is padded by their
        // insets. Returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Get data user from session Utilities
        user_id = Utilities.getValue(this, "xId")
        xNama = Utilities.getValue(this, "xNama")
        xEmail = Utilities.getValue(this, "xEmail")
        xHP = Utilities.getValue(this, "xHP")
        // Unlike the other values, the description falls back to an empty string when nothing is
        // stored, so the bio field starts empty instead of receiving null.
        xDeskripsi = Utilities.getValue(this, "xDeskripsi") ?: ""
        xToken = Utilities.getValue(this, "xToken")
        xRegId = Utilities.getValue(this, "xRegId")
        // Registration must stay in onCreate, before the activity is started. TakePicture writes
        // into the file whose uri openCamera passed, so cameraPhotoPath must already point at that
        // file when this callback runs.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // This path was set by openCamera just before launching, or restored in onCreate
                // if the activity was recreated while the camera was open.
                cameraPhotoPath?.let { path ->
                    val file = File(path)
                    if (file.exists()) {
                        // Compression runs in lifecycleScope, so it is cancelled if the activity
                        // is destroyed first. In that case photoPath keeps its previous value.
                        lifecycleScope.launch {
                            val compressedFile = compressImage(this@EditProfileActivity, file)
                            photoFile = compressedFile
                            photoPath = compressedFile.absolutePath
                            Glide.with(this@EditProfileActivity)
                                .load(compressedFile)
                                .into(binding.civUserProfilePicture)
                        }
                    } else {
                        showToast("File tidak ditemukan.")
                    }
                } ?: showToast("Path tidak tersedia.") // Menampilkan pesan jika path null
            } else {
                showToast("Gagal mengambil foto.")
            }
        }
        // GetContent delivers null when the user leaves the picker without choosing, which leads
        // to the toast below.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { handleGalleryImage(it) } ?: showToast("Gagal memilih gambar.")
        }
        // The progress bar stays hidden until an update method shows it.
        binding.progressBar.visibility = View.GONE

        // Using glide load image base path API url from utility
        Glide.with(this)
            .load(RetrofitService.getImageUrlBasePathFoto(Utilities.getValue(this,"xFoto")))
            .error(R.drawable.ic_person)
            .into(binding.civUserProfilePicture)

        // Load data to views
        binding.etFullname.setText(xNama)
        binding.etEmail.setText(xEmail)
        binding.etPhoneNumber.setText(xHP)
        binding.etBio.setText(xDeskripsi)

        // The canonical form is used only to validate the phone number. The trimmed text as typed
        // is what both update methods send and store.
        val objTelFormat = TelephoneNumberCanonicalizer("62")
        /*
         * Click event on Change button
         */
        binding.civUserProfilePicture.setOnClickListener {

        }

        binding.fabChangePhoto.setOnClickListener {
            openImagePickerForButton() // Panggil fungsi gabungan dari button
        }

        /*
         * On click event listener on Update Profile button
         */
        binding.btnUpdate.setOnClickListener {
            // Each value is trimmed once, and the trimmed values are both validated and sent, so
            // leading or trailing spaces never reach the server.
            val fullName = binding.etFullname.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            val phoneNumber: String = binding.etPhoneNumber.text.toString().trim()
            val bio = binding.etBio.text.toString().trim()

            // Reset error message text
            binding.tilFullname.error = null
            binding.tilEmail.error = null
            binding.tilPhoneNumber.error = null
            binding.tilBio.error = null

            /*
             * Form validation
             */
            if (TextUtils.isEmpty(fullName)) {
                binding.tilFullname.error = "Nama lengkap tidak boleh kosong!"
                return@setOnClickListener
            } else if (TextUtils.isEmpty(email)) {
                binding.tilEmail.error = "Email tidak boleh kosong!"
                return@setOnClickListener
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.tilEmail.error = "Email Anda tidak valid!"
                return@setOnClickListener
            } else if (TextUtils.isEmpty(phoneNumber)) {
                binding.tilPhoneNumber.error = "Nomor HP tidak boleh kosong!"
                return@setOnClickListener
            } else {
                try {
                    // Any exception from canonicalize counts as an invalid number. The canonical
                    // result must be at least 12 characters long and match Patterns.PHONE, so an
                    // 11-character result is rejected even when it matches the pattern.
                    val cleanPhoneNumber = objTelFormat.canonicalize(phoneNumber)
                    if (cleanPhoneNumber.length < 12 || !Patterns.PHONE.matcher(cleanPhoneNumber)
                            .matches()
                    ) {
                        binding.tilPhoneNumber.error = "Nomor HP tidak valid!"
                        return@setOnClickListener
                    }
                } catch (e: Exception) {
                    binding.tilPhoneNumber.error = "Nomor HP tidak valid!"
                    return@setOnClickListener
                }
            }
            // Bio is checked only after the phone number has passed.
            if (TextUtils.isEmpty(bio)) {
                binding.tilBio.error = "Bio tidak boleh kosong!"
                return@setOnClickListener
            }

            // The dialog cannot be cancelled, so it closes only through Yes or No. No sends
            // nothing and leaves the form as it was.
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Ubah Profil")
            builder.setMessage("Anda yakin untuk mengubah profil Anda?")
            builder.setCancelable(false)
            builder.setPositiveButton("Yes") { _, _ ->
                // Check photo path
                if (photoPath != null && photoPath != "") {
                    updateProfileWithPhoto(
                        email,
                        xToken!!,
                        xRegId!!,
                        fullName,
                        bio,
                        phoneNumber
                    )
                } else {
                    updateProfileWithoutPhoto(
                        email,
                        xToken!!,
                        xRegId!!,
                        fullName,
                        bio,
                        phoneNumber
                    )
                }
            }
            builder.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
            builder.show()
        }

        // OnClick listener on cancel button
        binding.btnCancel.setOnClickListener {
            // Closes without saving. Values already stored through Utilities are untouched.
            finish()
        }
    }

    /**
     * Turns all four input layouts and both buttons on or off together. The update methods turn
     * them off before a request and back on in every callback, so Update cannot be tapped again
     * while a call is running.
     */
    private fun setEnableForm(isEnabled: Boolean) {
        binding.tilFullname.isEnabled = isEnabled
        binding.tilEmail.isEnabled = isEnabled
        binding.tilPhoneNumber.isEnabled = isEnabled
        binding.tilBio.isEnabled = isEnabled

        binding.btnUpdate.isEnabled = isEnabled
        binding.btnCancel.isEnabled = isEnabled
    }

    // Fungsi untuk memulai proses pengambilan gambar
    private fun openImagePickerForButton() {
        // Langsung panggil fungsi utama untuk memeriksa izin
        checkPermissionsAndOpen()
    }

    /**
     * If any permission is missing, the whole list is requested again, including ones already
     * granted. The outcome arrives in the permissionLauncher callback, which opens the same dialog
     * as the branch below.
     */
    private fun checkPermissionsAndOpen() {
        // Periksa izin yang belum diberikan
        val permissionsToRequest = requiredPermissionsList.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isNotEmpty()) {
            // Jika ada izin yang belum diberikan, panggil peluncur izin
            permissionLauncher.launch(requiredPermissionsList)
        } else {
            // Jika semua izin sudah ada, langsung tampilkan dialog
            showImagePickerDialog()
        }
    }

    private fun showImagePickerDialog() {
        // The view is inflated without a parent because the AlertDialog attaches it through
        // setView.
        val dialogView = layoutInflater.inflate(R.layout.dialog_image_picker, null)
        val dialog = AlertDialog.Builder(this)
            .setTitle("Pilih Gambar")
            .setView(dialogView)
            .setCancelable(true)
            .create()

        val cameraLayout = dialogView.findViewById<LinearLayout>(R.id.layout_camera)
        val galleryLayout = dialogView.findViewById<LinearLayout>(R.id.layout_gallery)

        // open camera
        cameraLayout.setOnClickListener {
            // The dialog is dismissed before the camera or gallery is launched, so it is gone when
            // the user returns.
            dialog.dismiss()
            openCamera()
        }

        // open gallery
        galleryLayout.setOnClickListener {
            dialog.dismiss()
            openGallery()
        }
        dialog.show()
    }

    private fun openCamera() {
        // photoFile and cameraPhotoPath are set before launching, because the result callback
        // finds the picture only through cameraPhotoPath; photoPath changes only once a picture is
        // taken, so a cancelled capture keeps the earlier photo. If no file can be created, the
        // camera is not launched.
        createImageFile()?.also {
            photoFile = it
            cameraPhotoPath = it.absolutePath
            // FileProvider requires this authority to match the provider declared in the manifest.
            // The uri it returns is what lets the camera app write into the app-specific file.
            val uri = FileProvider.getUriForFile(this,
                "${packageName}.fileprovider", photoFile!!
            )
            cameraLauncher.launch(uri)
        } ?: showToast("Gagal membuat file untuk kamera.")
    }

    private fun openGallery() {
        galleryLauncher.launch("image/*")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onCreate can restore it and the TakePicture callback can find the capture
        // file after recreation.
        outState.putString("cameraPhotoPath", cameraPhotoPath)
    }

    private fun handleGalleryImage(uri: Uri) {
        // The work runs in lifecycleScope on the main dispatcher. Only the byte copy and the
        // compression switch to IO, so photoPath and the Glide call are touched on the main
        // thread.
        lifecycleScope.launch {
            // Buka input stream dari URI untuk mengakses data gambar.
            val inputStream = runCatching { contentResolver.openInputStream(uri) }.getOrNull()

            // Gunakan 'use' untuk memastikan inputStream ditutup secara otomatis.
            inputStream?.use { stream ->

                // 'createImageFile()' diasumsikan mengembalikan 'File?'.
                // Kita gunakan '?.' untuk menangani kasus jika file gagal dibuat (nilainya null).
                createImageFile()?.also { outputFile ->

                    // Buka output stream ke file baru. 'use' menangani penutupannya juga.
                    FileOutputStream(outputFile).use { outputStream ->

                        // Salin semua data dari input stream ke output stream.
                        withContext(Dispatchers.IO) { stream.copyTo(outputStream) }

                        // Setelah file disalin, kompres file tersebut.
                        val compressedFile = compressImage(this@EditProfileActivity, outputFile)

                        // Simpan file yang sudah dikompres dan path-nya.
                        photoFile = compressedFile
                        // The original uri is not kept. Later uploads read only this compressed
                        // copy.
                        photoPath = compressedFile.absolutePath

                        // Muat gambar hasil kompresi ke dalam ImageView.
                        Glide.with(this@EditProfileActivity)
                            .load(compressedFile)
                            .into(binding.civUserProfilePicture)
                    }

                } ?: showToast("Gagal membuat file dari galeri.") // Pesan jika file output gagal dibuat.

            } ?: showToast("Gagal membuka file dari galeri.") // Pesan jika input stream gagal dibuka.
        }
    }

    /**
     * Returns null on any exception, and both callers then show a toast instead of continuing.
     */
    private fun createImageFile(): File? {
        return try {
            // The timestamp has one-second precision. createTempFile appends its own generated
            // characters, so two files made in the same second still get different names.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                Date()
            )
            val imageFileName = "IMG_$timeStamp"
            // getExternalFilesDir points into app-specific storage, which is why no storage
            // permission is needed to write there. If it returns null, createTempFile falls back
            // to the default temporary directory.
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

    // Fungsi suspend untuk kompresi gambar menggunakan library Compressor.
    suspend fun compressImage(context: Context, imageFile: File): File {
        // Jalankan operasi kompresi di thread IO yang didesain untuk operasi jaringan dan file
        return withContext(Dispatchers.IO) {
            Compressor.compress(context, imageFile) {
                default() // Konfigurasi kompresi standar dari library.
                quality(80) // Atur kualitas gambar hasil kompresi ke 80%.
                format(Bitmap.CompressFormat.JPEG) // Atur format output ke JPEG.
                size(1_000_000) // Atur ukuran maksimum file akhir, yaitu 1MB.
            }
        }
    }

    /**
     * Sends the form values as plain parameters and leaves the stored picture unchanged. Used when
     * no new image has been prepared.
     */
    private fun updateProfileWithoutPhoto(
        email: String,
        token: String,
        reg_id: String,
        nama: String,
        deskripsi: String,
        hp: String,
    ) {
        setEnableForm(false)
        binding.progressBar.visibility = View.VISIBLE
        // Panggil API update tanpa foto menggunakan format parameter langsung
        val api = RetrofitService.getmTaniRetrofit().create(APIService::class.java)
        api.updateProfile(
            email, token, reg_id,
            nama, deskripsi, hp
        ).enqueue(object : Callback<ValueNoData> {
            override fun onResponse(call: Call<ValueNoData>, response: Response<ValueNoData>) {
                // The progress bar and the form are restored before the response is examined, so
                // every outcome, including errors, leaves the form usable again.
                binding.progressBar.visibility = View.GONE
                setEnableForm(true)
                // Only HTTP 200 has its body examined. Any other code is shown as a number, for
                // example "Response 500", and nothing is stored.
                if (response.code() == 200) {
                    if (response.body()!!.isSuccess) {
                        // Update profile via SharedPreferences / sessions
                        Utilities.setValue(this@EditProfileActivity, "xNama", nama)
                        Utilities.setValue(this@EditProfileActivity, "xEmail", email)
                        Utilities.setValue(this@EditProfileActivity, "xHP", hp)
                        Utilities.setValue(this@EditProfileActivity, "xDeskripsi", deskripsi)
                        Utilities.setValue(this@EditProfileActivity, "xRegId", reg_id)

                        Toast.makeText(
                            this@EditProfileActivity, "Update Profile Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    } else {
                        // When the server answers 200 but reports no success, its own message is
                        // shown and the activity stays open for another try.
                        val message = response.body()!!.message
                        Toast.makeText(this@EditProfileActivity, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        this@EditProfileActivity, "Response " + response.code(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Called for network errors or an unreadable response. The form is re-enabled and the
            // throwable's message is shown.
            override fun onFailure(call: Call<ValueNoData>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                setEnableForm(true)
                Toast.makeText(
                    this@EditProfileActivity, "Retrofit Error : " + t.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    // Fungsi ini digunakan untuk mengupdate profil DENGAN foto.
    private fun updateProfileWithPhoto(
        email: String,
        token: String,
        reg_id: String,
        nama: String,
        deskripsi: String,
        hp: String,
    ) {
        // Does the same work as updateProfileWithoutPhoto, but as a multipart request carrying the
        // compressed image in addition to the text fields.
        setEnableForm(false)
        binding.progressBar.visibility = View.VISIBLE
        // Every text field is sent as its own text/plain part.
        val mediaTypeText = "text/plain".toMediaType()
        val reqEmail = email.toRequestBody(mediaTypeText)
        val reqToken = token.toRequestBody(mediaTypeText)
        val reqRegId = reg_id.toRequestBody(mediaTypeText)
        val reqNama = nama.toRequestBody(mediaTypeText)
        val reqDeskripsi = deskripsi.toRequestBody(mediaTypeText)
        val reqHP = hp.toRequestBody(mediaTypeText)
        // Only called after the Yes handler has checked that photoPath is non-empty.
        val file = File(photoPath!!)
        val mediaTypeImage = "image/*".toMediaType()
        // The whole file is read into memory. The 1_000_000 byte size limit in compressImage keeps
        // this bounded.
        val reqImage = file.readBytes().toRequestBody(mediaTypeImage)

        // The server receives the file in a form field named "image", together with the compressed
        // file's own name.
        val partImage = MultipartBody.Part.createFormData("image",file.name, reqImage)
        val api = RetrofitService.getmTaniRetrofit().create(APIService::class.java)
        api.updateProfileWithPhoto(
            reqEmail,
            reqToken,
            reqRegId,
            reqNama,
            reqDeskripsi,
            reqHP,
            partImage
        ).enqueue(object : Callback<ValueNoData> {
            override fun onResponse(call: Call<ValueNoData>, response: Response<ValueNoData>) {
                binding.progressBar.visibility = View.GONE
                setEnableForm(true)
                // Response handling matches updateProfileWithoutPhoto. No picture value is written
                // back through Utilities here, only the text fields.
                if (response.code() == 200) {
                    if (response.body()!!.isSuccess) {
                        // Update profile via SharedPreferences / sessions
                        Utilities.setValue(this@EditProfileActivity, "xNama", nama)
                        Utilities.setValue(this@EditProfileActivity, "xEmail", email)
                        Utilities.setValue(this@EditProfileActivity, "xHP", hp)
                        Utilities.setValue(this@EditProfileActivity, "xDeskripsi", deskripsi)
                        Utilities.setValue(this@EditProfileActivity, "xRegId", reg_id)

                        Toast.makeText(
                            this@EditProfileActivity, "Update Profile Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    } else {
                        val message = response.body()!!.message
                        Toast.makeText(this@EditProfileActivity, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        this@EditProfileActivity, "Response " + response.code(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Same recovery as the other update: the form is re-enabled and photoPath is kept, so
            // the same image can be sent again.
            override fun onFailure(call: Call<ValueNoData>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                setEnableForm(true)
                Toast.makeText(
                    this@EditProfileActivity, "Retrofit Error : " + t.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }
}
