package com.telverio.dpkp.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telverio.dpkp.adapters.CategoryRowViewAdapter
import com.telverio.dpkp.databinding.ActivityAllCategoryBinding
import com.telverio.dpkp.models.Category
import com.telverio.dpkp.models.SubCategory
import com.telverio.dpkp.ui.explore.ExploreViewModel
import com.telverio.dpkp.utils.ItemClickListener

/**
 * Halaman yang menampilkan daftar seluruh kategori
 * Kategori terdiri dari dua level yakni 1. Nama Kategori dan 2. Sub-Kategori
 */
class AllCategoryActivity : AppCompatActivity() {

    // Deklarasi variabel untuk binding, ViewModel, dan lainnya
    private lateinit var binding: ActivityAllCategoryBinding
    private lateinit var exploreViewModel: ExploreViewModel     // ViewModel untuk mengatur data kategori
    private lateinit var subCategoryActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays false when the caller omits EXTRA_PRODUCT_TYPE.
     */
    private var productType: Boolean = false                    // Variabel untuk menyimpan jenis produk
    private lateinit var categoryRowViewAdapter: CategoryRowViewAdapter // Adapter untuk tampilan daftar kategori
    private var categoryList = listOf<Category>()               // Daftar kategori yang akan ditampilkan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Aktifkan tampilan edge-to-edge
        enableEdgeToEdge()

        // Inisialisasi binding untuk View Binding, dan atur konten tampilan
        binding = ActivityAllCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Atur padding tampilan agar kompatibel dengan system bars seperti status bar dan navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // Inisialisasi ViewModel untuk mengambil data kategori
        exploreViewModel = ViewModelProvider(this)[ExploreViewModel::class.java]

        // Atur judul toolbar
        title = "Kategori"

        // Ambil data dari Intent, seperti tipe produk
        productType = intent.getBooleanExtra("EXTRA_PRODUCT_TYPE", false)

        // Panggil metode untuk mendapatkan daftar kategori
        exploreViewModel.getAllCategory()

        // Konfigurasi RecyclerView untuk menampilkan daftar kategori secara vertikal
        binding.rvAllCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Inisialisasi adapter untuk menampilkan daftar kategori dengan klik listener
        categoryRowViewAdapter = CategoryRowViewAdapter(object : ItemClickListener<Category> {
            override fun onItemClick(item: Category, position: Int) {
                onCategoryItemClick(item, position) // Ketika kategori diklik, panggil metode ini
            }
        })
        binding.rvAllCategory.adapter = categoryRowViewAdapter // Set adapter ke RecyclerView

        // Panggil metode untuk mengambil data kategori dari ViewModel
        retrieveCategory()

        // Atur callback untuk tombol kembali
        onBackPressedDispatcher.addCallback(this) {
            // Finishing without setResult hands the caller RESULT_CANCELED, so backing out selects
            // nothing.
            finish() // Tutup aktivitas saat tombol kembali ditekan
        }

        // Registrasi launcher untuk mendapatkan hasil dari SubCategoryActivity
        subCategoryActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK that carries no data leaves this screen open and sets no result.
                val data = result.data
                if (data != null) {
                    // Memastikan kompatibilitas untuk versi Android TIRAMISU (API level 33) dan seterusnya
                    val categoryData: SubCategory? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The typed overload exists only from API 33, so older levels fall back to
                        // the untyped call.
                        data.getParcelableExtra("EXTRA_PRODUCT_CATEGORY_DATA", SubCategory::class.java)
                    } else {
                        data.getParcelableExtra("EXTRA_PRODUCT_CATEGORY_DATA")
                    }

                    // Buat Intent baru untuk mengembalikan data kategori
                    val intent = Intent()
                    // A picked sub-category takes priority. Otherwise only the category id is
                    // passed back, and it is null when that extra is absent.
                    if (categoryData != null) {
                        intent.putExtra("EXTRA_PRODUCT_CATEGORY_DATA", categoryData)
                    } else {
                        val categoryId = data.getStringExtra("EXTRA_CATEGORY_ID")
                        intent.putExtra("EXTRA_CATEGORY_ID", categoryId)
                    }

                    // Kembalikan hasil ke Activity sebelumnya
                    setResult(Activity.RESULT_OK, intent)

                    // Tutup AllCategoryActivity
                    finish()
                }
            }
        }
    }

    // Fungsi untuk mengambil data kategori dari ViewModel
    private fun retrieveCategory() {
        // The bar is hidden only inside the observer, so it stays visible until the first emission
        // arrives.
        binding.progressBar.visibility = View.VISIBLE

        exploreViewModel.getmValueDataCategory()?.observe(this) { listValueData ->
            if (listValueData != null) {
                // A value whose data is null keeps the current list but still hides the progress
                // bar.
                listValueData.data?.let { listCategory ->
                    categoryList = listCategory
                    categoryRowViewAdapter.setData(categoryList)
                }
            } else {
                // The toast shows only when the whole value is null, not when its data is an empty
                // list.
                Toast.makeText(this, "Category Not Found", Toast.LENGTH_SHORT).show()
            }

            binding.progressBar.visibility = View.GONE
        }
    }

    // Metode ini dipanggil saat item kategori diklik
    private fun onCategoryItemClick(item: Category, position: Int) {
        val intent = Intent(this, SubCategoryActivity::class.java)

        // The product type flag is passed through unchanged, so the sub-category screen sees the
        // same value this screen received.
        intent.putExtra("EXTRA_PRODUCT_TYPE", productType)
        intent.putExtra("EXTRA_CATEGORY_DATA", item)

        // Launched through the result launcher so that the choice made there comes back here and
        // is passed on to this screen's caller.
        subCategoryActivityResultLauncher.launch(intent)
    }

    // Fungsi untuk membuat daftar kategori palsu (dummy) jika diperlukan
    private fun getDummyCategoryList(): List<Category> {
        // Each entry names itself as its own parent, so all five sit at the top level, with ids
        // "0" to "4".
        val listCategory = mutableListOf<Category>()

        listCategory.add(Category().apply {
            id = "0"
            nama_kategori = "Perikanan"
            foto = "Kategori Perikanan"
            status = "1"
            nama_kategori_parent = "Perikanan"
        })

        listCategory.add(Category().apply {
            id = "1"
            nama_kategori = "Tanaman Hias"
            foto = "Kategori Tanaman Hias"
            status = "1"
            nama_kategori_parent = "Tanaman Hias"
        })

        listCategory.add(Category().apply {
            id = "2"
            nama_kategori = "Ternak Hidup"
            foto = "Kategori Ternak Hidup"
            status = "1"
            nama_kategori_parent = "Ternak Hidup"
        })

        listCategory.add(Category().apply {
            id = "3"
            nama_kategori = "Hewan Kesayangan"
            foto = "Kategori Hewan Kesayangan"
            status = "1"
            nama_kategori_parent = "Hewan Kesayangan"
        })

        listCategory.add(Category().apply {
            id = "4"
            nama_kategori = "Pangan Asal Hewan"
            foto = "Kategori Pangan Asal Hewan"
            status = "1"
            nama_kategori_parent = "Pangan Asal Hewan"
        })

        return listCategory
    }

}
