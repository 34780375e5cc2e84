/*
 * Shows one product image full screen in a zoomable view, with a "position dari total" counter and
 * a title supplied by the caller. onCreate reads the extras and turns the image name into a URL
 * through RetrofitService. When there is no name or no URL, it falls back to a drawable, and Glide
 * loads the result. The on-screen back button and system back both just finish the screen.
 */
package com.telverio.dpkp.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.databinding.ActivityZoomImageBinding
import com.telverio.dpkp.services.RetrofitService

class ZoomImageActivity : AppCompatActivity() {
    private lateinit var binding : ActivityZoomImageBinding

    companion object {
        const val EXTRA_ZOOM_TITLE = "ZOOM_TITLE"
        const val EXTRA_ZOOM_POSITION = "ZOOM_POSITION"
        const val EXTRA_ZOOM_TOTAL = "ZOOM_TOTAL"
        const val EXTRA_ZOOM_FOTO = "ZOOM_FOTO"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityZoomImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge lets content draw behind the system bars, so the root is padded by their
        // insets to keep the controls visible.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val title =intent.getStringExtra(EXTRA_ZOOM_TITLE)
        // The index arrives zero-based; with position 0 and total 5 the label reads "1 dari 5". A
        // missing position shows 1 and a missing total shows 1.
        val position = intent.getIntExtra(EXTRA_ZOOM_POSITION,0) + 1
        val total = intent.getIntExtra(EXTRA_ZOOM_TOTAL,1)
        val foto = intent.getStringExtra(EXTRA_ZOOM_FOTO)
        // The result is either a URL string or a drawable resource id, and Glide's load accepts
        // both.
        val imageUrl = if(foto != null){
            RetrofitService.getImageUrlBasePathProduk(foto) ?: R.drawable.ic_image_white_24dp
        } else{
            R.drawable.ic_image_white_24dp
        }
        binding.tvFileName.text = foto

        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.ic_image_white_24dp)
            .into(binding.myZoomageView)

        binding.tvTitle.text = "$position dari $total"
        binding.tvTime.text = title

        binding.btnBack.setOnClickListener {
            finish()
        }
        // Enabled from the start, so system back closes the screen just as btnBack does.
        onBackPressedDispatcher.addCallback(this, true) {
            finish()
        }
        
    }
}
