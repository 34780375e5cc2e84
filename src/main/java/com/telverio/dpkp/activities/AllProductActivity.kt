/*
 * Shows products page by page in a two-column grid. The ViewModel's produkFlow is collected in
 * lifecycleScope and each PagingData is handed to ProductAdapter. A footer reports append state
 * and offers retry, while a listener ties the central progress bar to the initial refresh. The
 * adapter must exist before the listener and the collector use it.
 */
package com.telverio.dpkp.activities

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.telverio.dpkp.R
import com.telverio.dpkp.adapters.ProductAdapter
import com.telverio.dpkp.adapters.ProductLoadStateAdapter
import com.telverio.dpkp.databinding.ActivityAllProductBinding
import com.telverio.dpkp.ui.ads.ProductViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class AllProductActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAllProductBinding
    private lateinit var viewModel: ProductViewModel

    lateinit var adapter: ProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityAllProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        viewModel = ViewModelProvider(this)[ProductViewModel::class.java]

        adapter = ProductAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The footer shows loading or error rows for later pages; its retry action calls
        // adapter.retry() to repeat the failed load.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(
            ProductLoadStateAdapter { adapter.retry() }
        )

        // Only source.refresh drives the spinner, so loading further pages shows in the footer
        // instead of this progress bar.
        adapter.addLoadStateListener { state ->
            val isInitialLoading = state.source.refresh is LoadState.Loading
            binding.progressBar.visibility =
                if (isInitialLoading) View.VISIBLE else View.GONE
        }

        lifecycleScope.launch {
            // collectLatest cancels any unfinished submission when a newer PagingData arrives.
            viewModel.produkFlow.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }
}
