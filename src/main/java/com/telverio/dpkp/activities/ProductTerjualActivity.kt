/*
 * Shows one product passed in through the intent and a paged list of its sales records, and opens
 * the sales input screen to add or edit a record. The product header is filled once in onCreate,
 * then the stored phone and token values are read and handed to ProductViewModel, whose pager
 * stream is collected into ProductTerjualAdapter. A load-state listener switches between the
 * progress bar, the list and the no-data text, while a footer adapter shows append progress and
 * retry. Every resume refreshes the adapter, so changes made in the input screen show on return.
 */
package com.telverio.dpkp.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.adapters.ProductLoadStateAdapter
import com.telverio.dpkp.adapters.ProductTerjualAdapter
import com.telverio.dpkp.databinding.ActivityProductTerjualBinding
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.ProductTerjual
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.ui.ads.ProductViewModel
import com.telverio.dpkp.utils.ItemClickListener
import com.telverio.dpkp.utils.Utilities
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductTerjualActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductTerjualBinding
    private lateinit var viewModel: ProductViewModel
    private lateinit var productTerjualAdapter: ProductTerjualAdapter

    /**
     * Null when the intent has no "data_produk" extra; then the header views keep their layout
     * defaults and the add button sends an empty product id.
     */
    private var data: Product? = null
    private val productPenjualanList: List<ProductTerjual> = mutableListOf()
    private lateinit var hp: String
    private lateinit var token: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityProductTerjualBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root view by the system bar insets, because edge-to-edge drawing would
        // otherwise put content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Initialize ViewModel
        viewModel = ViewModelProvider(this)[ProductViewModel::class.java]

        title = "Penjualan Produk"

        // Terima data produk dari intent
        @Suppress("DEPRECATION")
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("data_produk", Product::class.java)
        } else {
            intent.getParcelableExtra("data_produk")
        }

        // Set data produk ke UI
        data?.let { product ->
            val imageUrl = product.foto?.let { RetrofitService.getImageUrlBasePathProduk(it) } ?: R.drawable.no_picture_placeholder
            // When foto is null, the placeholder drawable itself is loaded, so the same image
            // shows for a missing photo, while loading and on error.
            Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.no_picture_placeholder)
                .error(R.drawable.no_picture_placeholder)
                .into(binding.ivProductLogo)

            binding.tvProductTitle.text = product.nama_produk ?: "Tidak ada nama produk"
            // A null price is formatted as "0", so the view shows "Rp" followed by the formatted
            // zero instead of failing.
            binding.tvProductPrice.text = "Rp" + Utilities.formatHargaFromString(product.harga ?: "0")
            binding.tvProductDescription.text = product.deskripsi ?: "Tidak ada deskripsi produk"
        }

        // Get HP & token
        hp = Utilities.getValue(this, "xHP")
        // Both values must be set here, before the pager is requested below, since they are
        // lateinit and passed straight into getProductTerjualPager.
        token = Utilities.getValue(this, "xToken")

        // Setup RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Tapping a sales row forwards the row's record to onPenjualanEditItemClick.
        productTerjualAdapter = ProductTerjualAdapter(object : ItemClickListener<ProductTerjual> {
            override fun onItemClick(data: ProductTerjual, position: Int) {
                onPenjualanEditItemClick(data, position)
            }
        })

        // Set LoadState adapter
        binding.recyclerView.adapter = productTerjualAdapter.withLoadStateFooter(
            footer = ProductLoadStateAdapter { productTerjualAdapter.retry() }
        )

        // Listen to load state for initial load progress
        productTerjualAdapter.addLoadStateListener { loadState ->
            val isInitialLoading = loadState.source.refresh is LoadState.Loading
            // Only the source refresh state, and for the no-data text the item count, drive these
            // views. Append progress and retry are handled by the footer adapter.
            binding.progressBar.visibility = if (isInitialLoading) View.VISIBLE else View.GONE
            // The no-data text shows only once the refresh is no longer loading and the adapter is
            // empty, for example after a finished or failed refresh that gave zero rows.
            binding.tvNoData.visibility = if (!isInitialLoading && productTerjualAdapter.itemCount == 0) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (isInitialLoading) View.GONE else View.VISIBLE
        }

        // Load data from ViewModel
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives, and
            // lifecycleScope stops collection when the activity is destroyed.
            viewModel.getProductTerjualPager(hp, token).collectLatest { pagingData ->
                productTerjualAdapter.submitData(pagingData)
            }
        }

        // FAB button handler
        binding.fabAddPenjualan.setOnClickListener {
            val intent = Intent(this@ProductTerjualActivity, InputPenjualanProductActivity::class.java)
            // False opens the input screen in create mode; the product id tells it which product
            // the new sale belongs to.
            intent.putExtra("EXTRA_PENJUALAN_EDIT", false)
            intent.putExtra("EXTRA_PENJUALAN_ID_PRODUK", data?.id ?: "")
            startActivity(intent)
        }

        // Back simply closes this screen.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so the list reloads
        // after returning from the input screen.
        productTerjualAdapter.refresh()
    }

    private fun onPenjualanEditItemClick(data: ProductTerjual, position: Int) {
        val intent = Intent(this@ProductTerjualActivity, InputPenjualanProductActivity::class.java)
        // True opens the input screen in edit mode, with the chosen record passed whole as a
        // parcelable extra.
        intent.putExtra("EXTRA_PENJUALAN_EDIT", true)
        intent.putExtra("EXTRA_PENJUALAN_DATA", data)
        startActivity(intent)
    }
}
