/*
 * Shows the sell tab. onCreateView inflates the layout through view binding and returns its root,
 * and onViewCreated then gives the upload button a listener that starts UploadProductActivity. The
 * binding is set in the first call and read in the second, so that order is needed.
 */
package com.telverio.dpkp.ui.sell

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telverio.dpkp.activities.UploadProductActivity
import com.telverio.dpkp.databinding.FragmentSellBinding

/**
 * The sell tab: its one button opens the product upload form.
 */
class SellFragment : Fragment() {
    private lateinit var binding: FragmentSellBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSellBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNewUpload.setOnClickListener {
            val intent = Intent(activity, UploadProductActivity::class.java)
            startActivity(intent)
        }
    }
}
