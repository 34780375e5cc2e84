/*
 * Collects a sale's price and quantity sold, then sends it to the server as a new record or as an
 * update to an existing one. onCreate reads the intent extras to pick the mode. Edit mode fills
 * the fields from a ProductTerjual passed in the intent; add mode keeps only a product id. The
 * save button checks both fields, then calls addPenjualanProduk or updatePenjualanProduk. Each of
 * those disables the form and shows the spinner until its Retrofit callback re-enables them, then
 * finishes the screen on success or shows a toast otherwise.
 */
package com.telverio.dpkp.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telverio.dpkp.R
import com.telverio.dpkp.databinding.ActivityInputPenjualanProductBinding
import com.telverio.dpkp.models.ProductTerjual
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.models.ValueNoData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InputPenjualanProductActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInputPenjualanProductBinding

    /**
     * Set only in edit mode; it stays null when the activity is opened to add a sale.
     */
    private var data: ProductTerjual? = null
    /**
     * Fixed once in onCreate from EXTRA_PENJUALAN_EDIT, and it decides which request the save
     * button sends.
     */
    private var editMode = false
    /**
     * Used only by the add path; it stays empty in edit mode or when the extra is absent.
     */
    private var idProduk = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityInputPenjualanProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Adds a fixed 32 px on every side on top of the system bar insets, so a 24 px status
            // bar gives 56 px of top padding.
            v.setPadding(systemBars.left + 32, systemBars.top + 32, systemBars.right + 32, systemBars.bottom + 32)
            insets
        }

        // Both values are read once here and captured by the click listener, so every later save
        // uses what was stored when the screen opened.
        val hp = Utilities.getValue(this, "xHP")
        val token = Utilities.getValue(this, "xToken")

        // Hidden at start and shown only while a request is in flight.
        binding.spinKit.visibility = View.GONE

        editMode = intent.getBooleanExtra(EXTRA_PENJUALAN_EDIT, false)
        if (editMode) {
            title = "Edit Penjualan"
            // On API 33 and above the typed overload is used; older releases fall back to the
            // untyped call.
            data = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra(EXTRA_PENJUALAN_DATA, ProductTerjual::class.java)
            else
                intent.getParcelableExtra(EXTRA_PENJUALAN_DATA)

            // If data or one of its fields is missing, the input is left blank instead of failing.
            binding.etHargaProduk.setText(data?.harga ?: "")
            binding.etJumlahTerjual.setText(data?.jml_jual ?: "")
            binding.btnSave.text = "Update"
        } else {
            title = "Input Penjualan"
            idProduk = intent.getStringExtra(EXTRA_PENJUALAN_ID_PRODUK) ?: ""
            binding.btnSave.text = "Simpan"
        }

        // Back closes the screen without saving or asking.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        binding.btnSave.setOnClickListener {
            val hargaProduk = binding.etHargaProduk.text.toString().trim()
            val jumlahTerjual = binding.etJumlahTerjual.text.toString().trim()

            // Old errors are cleared first, so a field fixed since the last tap no longer shows
            // its message.
            binding.tilHargaProduk.error = null
            binding.tilJumlahTerjual.error = null

            // Both checks run on their own, so one tap can flag both fields. The inputs are
            // trimmed, so text made only of spaces counts as empty.
            var canSave = true

            if (TextUtils.isEmpty(hargaProduk)) {
                canSave = false
                binding.tilHargaProduk.error = "Harga produk tidak boleh kosong!"
            }
            if (TextUtils.isEmpty(jumlahTerjual)) {
                canSave = false
                binding.tilJumlahTerjual.error = "Jumlah terjual tidak boleh kosong!"
            }

            if (canSave) {
                if (editMode) {
                    // The edited values are written into the ProductTerjual held by the activity
                    // before sending, and the record id and product id come from it. If data is
                    // null, nothing is sent.
                    data?.let {
                        it.harga = hargaProduk
                        it.jml_jual = jumlahTerjual
                        updatePenjualanProduk(it.id!!, hp, token, it.id_produk!!, it.jml_jual!!, it.harga!!)
                    }
                } else {
                    // New sales use the product id from the intent. The arguments go quantity
                    // before price, matching the parameter order of addPenjualanProduk.
                    addPenjualanProduk(hp, token, idProduk, jumlahTerjual, hargaProduk)
                }
            }
        }
    }

    /**
     * Builds the API from RetrofitService on each call and sends the add request asynchronously.
     */
    private fun addPenjualanProduk(hp: String, token: String, produkId: String, jumlahTerjual: String, harga: String) {
        setEnableForm(false)
        binding.spinKit.visibility = View.VISIBLE

        val api = RetrofitService.getmTaniRetrofit().create(APIService::class.java)
        api.addPenjualanProduk(hp, token, produkId, jumlahTerjual, harga)
            .enqueue(object : Callback<ValueData<ProductTerjual>> {
                override fun onResponse(call: Call<ValueData<ProductTerjual>>, response: Response<ValueData<ProductTerjual>>) {
                    // The spinner and form are restored before the result is checked, so they come
                    // back on error responses too.
                    binding.spinKit.visibility = View.GONE
                    setEnableForm(true)

                    // Only an HTTP success whose body reports isSuccess closes the screen. Every
                    // other case, including a null body, shows the HTTP code; for example,
                    // "Response 200" appears when the server returned 200 but isSuccess was false.
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null && data.isSuccess) {
                            finish()
                            return
                        }
                    }
                    Toast.makeText(this@InputPenjualanProductActivity, "Response ${response.code()}", Toast.LENGTH_SHORT).show()
                }

                // Network or conversion failures end up here and show the exception message.
                override fun onFailure(call: Call<ValueData<ProductTerjual>>, t: Throwable) {
                    binding.spinKit.visibility = View.GONE
                    setEnableForm(true)
                    Toast.makeText(this@InputPenjualanProductActivity, "Retrofit Error : ${t.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Follows the same flow as addPenjualanProduk, but also sends the record id and expects a
     * ValueNoData body with no payload.
     */
    private fun updatePenjualanProduk(id: String, hp: String, token: String, produkId: String, jumlahTerjual: String, harga: String) {
        setEnableForm(false)
        binding.spinKit.visibility = View.VISIBLE

        val api = RetrofitService.getmTaniRetrofit().create(APIService::class.java)
        api.updatePenjualanProduk(id, hp, token, produkId, jumlahTerjual, harga)
            .enqueue(object : Callback<ValueNoData> {
                override fun onResponse(call: Call<ValueNoData>, response: Response<ValueNoData>) {
                    binding.spinKit.visibility = View.GONE
                    setEnableForm(true)

                    // Success is judged the same way as for the add request: HTTP success plus
                    // isSuccess in a non-null body.
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null && data.isSuccess) {
                            finish()
                            return
                        }
                    }
                    Toast.makeText(this@InputPenjualanProductActivity, "Response ${response.code()}", Toast.LENGTH_SHORT).show()
                }

                override fun onFailure(call: Call<ValueNoData>, t: Throwable) {
                    binding.spinKit.visibility = View.GONE
                    setEnableForm(true)
                    Toast.makeText(this@InputPenjualanProductActivity, "Retrofit Error : ${t.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * The input layouts and the save button are toggled together.
     */
    private fun setEnableForm(isEnabled: Boolean) {
        binding.tilHargaProduk.isEnabled = isEnabled
        binding.tilHargaProduk.isEnabled = isEnabled
        binding.tilJumlahTerjual.isEnabled = isEnabled
        binding.tilJumlahTerjual.isEnabled = isEnabled
        binding.btnSave.isEnabled = isEnabled
    }

    companion object {
        const val EXTRA_PENJUALAN_DATA = "EXTRA_PENJUALAN_DATA"
        const val EXTRA_PENJUALAN_EDIT = "EXTRA_PENJUALAN_EDIT"
        const val EXTRA_PENJUALAN_ID_PRODUK = "EXTRA_PENJUALAN_ID_PRODUK"
    }
}
