/*
 * Shows the user's favourite products in a two-column grid. Stored phone and token values go to
 * AdsViewModel.getAllFavProduct, and retrieveFavProduct then observes the LiveData that call put
 * in mValueDataFavProduct, passing each non-null list to the adapter. Fetching and observing
 * happen together when the view is created and again on every resume, so the list is refetched
 * each time the fragment returns to the foreground.
 */
package com.telverio.dpkp.ui.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telverio.dpkp.adapters.ProductViewAdapter
import com.telverio.dpkp.databinding.FragmentFavouriteBinding
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.utils.Utilities

class FavouriteFragment : Fragment() {

    private lateinit var adsViewModel: AdsViewModel
    private lateinit var binding: FragmentFavouriteBinding
    private lateinit var hp: String
    private lateinit var token: String
    private lateinit var productViewAdapter: ProductViewAdapter
    private var productList: List<Product> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment alone, not to the parent
        // fragment or the activity.
        adsViewModel = ViewModelProvider(this).get(AdsViewModel::class.java)
        binding = FragmentFavouriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.visibility = View.GONE
        hp = Utilities.getValue(requireActivity(), "xHP")
        token = Utilities.getValue(requireActivity(), "xToken")

        // The fetch must come before retrieveFavProduct. Until it runs, the property is null, and
        // the safe call would observe nothing.
        adsViewModel.getAllFavProduct(hp, token)
        binding.rvFavProduct.layoutManager = GridLayoutManager(activity, 2)
        productViewAdapter = ProductViewAdapter(requireActivity())
        binding.rvFavProduct.adapter = productViewAdapter
        retrieveFavProduct()
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before the first onResume, so hp and token are already set. Each
        // resume attaches a new observer to a fresh LiveData, while earlier observers remain on
        // the older instances.
        adsViewModel.getAllFavProduct(hp, token)
        retrieveFavProduct()
    }

    private fun retrieveFavProduct() {
        // If the wrapper is null, a toast is shown. If only its data is null, the current list is
        // kept, and only the progress bar is hidden.
        adsViewModel.mValueDataFavProduct?.observe(viewLifecycleOwner) { listValueData ->
            if (listValueData != null) {
                if (listValueData.data != null) {
                    if (listValueData.data != null) {
                        productList = listValueData.data!!
                        productViewAdapter.setData(productList)
                    }
                }
            } else {
                Toast.makeText(activity, "Favourite Product Not Found", Toast.LENGTH_SHORT).show()
            }
            binding.progressBar.visibility = View.GONE
        }
    }

}
