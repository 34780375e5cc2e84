/*
 * Binds Product items to product cards in a RecyclerView, showing price, name, location, view and
 * favourite counts, and loading the photo with Glide. Tapping a card opens DetailProdukActivity
 * with the whole Product in the "data_produk" extra, so Product has to be a type that this
 * putExtra call accepts. The Context given at construction serves both Glide and the activity
 * start, and rows appear only after setData supplies a list.
 */
package com.telverio.dpkp.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.activities.DetailProdukActivity
import com.telverio.dpkp.databinding.ItemProductBinding
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities

class ProductViewAdapter(private val context: Context) : RecyclerView.Adapter<ProductViewAdapter.ViewHolder>() {
    private var data: List<Product> = ArrayList()
    /** Binds the given data to this adapter.  */
    fun setData(data: List<Product>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = data[position]
        // A null harga is formatted as "0", giving "Rp" plus the formatted zero.
        holder.binding.tvProductPrice.text ="Rp".plus(Utilities.formatHargaFromString(product.harga ?: "0"))
        holder.binding.tvProductDescription.text = product.nama_produk
       holder.binding.tvLocation.text = product.lokasi
        // Missing counts fall back to "0", e.g. a null total_dilihat shows "0 View".
        holder.binding.tvTotalView.text = "${product.total_dilihat ?: "0"} View"
        holder.binding.tvFavTotal.text = product.jumlah_favorit ?: "0"

        // With no foto, the placeholder drawable itself is loaded. Otherwise RetrofitService
        // builds the image URL, and the same placeholder covers loading and failure.
        Glide.with(context)
            .load( product.foto?.let { RetrofitService.getImageUrlBasePathProduk(it) } ?: R.drawable.no_picture_placeholder)
            .placeholder(R.drawable.no_picture_placeholder)
            .error(R.drawable.no_picture_placeholder)
            .into(holder.binding.ivProductLogo)

        // The detail screen receives the product bound at this position, not a copy taken later.
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, DetailProdukActivity::class.java).apply {
                putExtra("data_produk", product)
            })
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root)
}
