/*
 * Shows the products returned by getAllMyProduct in a two-column grid. The view model is created
 * in onCreateView. onViewCreated then reads two stored values, sends the request, attaches the
 * adapter and starts observing. retrieveMyProduct shows the progress bar and hides it again on
 * every emitted result, passing any product list to the adapter. onResume repeats both the request
 * and the observation, using the same stored values.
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
import com.telverio.dpkp.databinding.FragmentMyAdsBinding
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.utils.Utilities

class MyAdsFragment : Fragment() {
    private lateinit var binding: FragmentMyAdsBinding
    private lateinit var adsViewModel: AdsViewModel
    private lateinit var productViewAdapter: ProductViewAdapter
    private var productList: List<Product> = arrayListOf()
    /**
     * hp and token are set in onViewCreated and read again in onResume, which depends on
     * onViewCreated having run first.
     */
    private lateinit var hp: String
    private lateinit var token: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        adsViewModel =
            ViewModelProvider(this)[AdsViewModel::class.java]
        binding = FragmentMyAdsBinding.inflate(inflater, container, false)
        val root: View = binding.root


        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.visibility = View.GONE

        // Both values are read through Utilities.getValue under fixed keys and sent with every
        // getAllMyProduct request.
        hp = Utilities.getValue(requireActivity(), "xHP")
        token = Utilities.getValue(requireActivity(), "xToken")

        adsViewModel.getAllMyProduct(hp, token)

        binding.rvMyProduct.layoutManager = GridLayoutManager(activity, 2)
        productViewAdapter = ProductViewAdapter(requireActivity())
        binding.rvMyProduct.adapter = productViewAdapter

        retrieveMyProduct()
    }

    override fun onResume() {
        super.onResume()
        adsViewModel.getAllMyProduct(hp, token)
        retrieveMyProduct()
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops receiving results when the view is
     * destroyed. If mValueDataMyProduct is null, the safe call skips observe and the progress bar
     * stays visible.
     */
    private fun retrieveMyProduct() {
        binding.progressBar.visibility = View.VISIBLE

        adsViewModel.mValueDataMyProduct?.observe(viewLifecycleOwner) {
            // A null result shows a toast. A non-null result with null data leaves the adapter
            // unchanged and shows no toast. In both cases the bar is then hidden.
            if(it != null) {
                if(it.data != null) {
                    productList = it.data!!
                    productViewAdapter.setData(productList)
                }
            } else {
                Toast.makeText(activity, "My Product Not Found", Toast.LENGTH_SHORT).show()
            }

            binding.progressBar.visibility = View.GONE
        }
    }
}
