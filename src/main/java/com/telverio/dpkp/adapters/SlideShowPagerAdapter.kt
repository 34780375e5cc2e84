/*
 * Pages through Foto images in a ViewPager, inflating each page fresh and loading its image with
 * Glide, with a placeholder drawable when foto is missing. Tapping a page opens ZoomImageActivity
 * with the title, that page's position, the total count and the photo as extras. instantiateItem
 * adds the page's root view to the container and returns that same view as the page key. That is
 * why isViewFromObject compares by identity and destroyItem casts the key back to a View.
 */
package com.telverio.dpkp.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.activities.ZoomImageActivity
import com.telverio.dpkp.databinding.ItemSlideShowBinding
import com.telverio.dpkp.models.Foto
import com.telverio.dpkp.services.RetrofitService

class SlideShowPagerAdapter(
    private var data: List<Foto>,
    private var title: String)
    : PagerAdapter() {

    /** Binds the given data to this adapter.  */
    fun setData(data: List<Foto>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity works because instantiateItem returns the very view it added.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            ItemSlideShowBinding.inflate(LayoutInflater.from(container.context), container, false)
        val photo = data[position].foto
        // Fills the page with the image, cropping whatever does not fit.
        binding.ivSlideShow.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(container.context)
            .load(photo?.let { RetrofitService.getImageUrlBasePathProduk(it) } ?: R.drawable.no_picture_placeholder)
            .placeholder(R.drawable.no_picture_placeholder)
            .error(R.drawable.no_picture_placeholder)
            .into(binding.ivSlideShow)

        binding.ivSlideShow.setOnClickListener {
            container.context.startActivity(Intent(container.context,ZoomImageActivity::class.java).apply {
                putExtra("ZOOM_TITLE",title)
                putExtra("ZOOM_POSITION",position)
                // Reads the adapter's list when tapped, so after a setData the total reflects the
                // new list while ZOOM_POSITION keeps the value from when the page was built.
                putExtra("ZOOM_TOTAL",this@SlideShowPagerAdapter.data.size)
                putExtra("ZOOM_FOTO",photo)
            })

        }
        // The binding was inflated with attachToRoot false, so the page only shows once added
        // here.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Undoes the addView from instantiateItem.
        container.removeView(`object` as View)
    }
}
