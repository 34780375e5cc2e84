/*
 * Binds paged Product items into item_produk rows. The paging library calls DIFF_CALLBACK to match
 * items by id and to redraw only those whose contents changed. Each bind fills the text fields,
 * starts a Glide image load and sets the tap handler for that product.
 */
package com.telverio.dpkp.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.activities.DetailProdukActivity
import com.telverio.dpkp.databinding.ItemProdukBinding
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities

/**
 * Paged list of all products; a tap opens the detail screen with the product under "data_produk".
 */
class ProductAdapter :
    PagingDataAdapter<Product, ProductAdapter.ProdukViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Product>() {
            // The same id means the same product, so a changed row is updated in place rather than
            // removed and re-added.
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
                // Uses Product's equals, so any difference it detects triggers a rebind.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProdukViewHolder {
        return ProdukViewHolder(
            ItemProdukBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ProdukViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet.
        val product = getItem(position)
        if (product != null) {
            holder.bind(product)
        }
    }

    inner class ProdukViewHolder(val binding: ItemProdukBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Product) {
            // A null price is formatted as "0", and the result follows "Rp" with no space between
            // them.
            binding.tvProductPrice.text = "Rp".plus(Utilities.formatHargaFromString(product.harga ?: "0"))
            binding.tvProductDescription.text = product.nama_produk
            binding.tvLocation.text = product.lokasi
            // A null count shows as "0 View".
            binding.tvTotalView.text = "${product.total_dilihat ?: "0"} View"
            binding.tvFavTotal.text = product.jumlah_favorit ?: "0"

            Glide.with(itemView)
                .load(product.foto?.let { RetrofitService.getImageUrlBasePathProduk(it) } ?: R.drawable.no_picture_placeholder)
                .placeholder(R.drawable.no_picture_placeholder)
                .error(R.drawable.no_picture_placeholder)
                .into(binding.ivProductLogo)

            // Set again on every bind, so a recycled row opens the product it now shows.
            itemView.setOnClickListener {
                val context = itemView.context
                context.startActivity(Intent(context, DetailProdukActivity::class.java).apply {
                    putExtra("data_produk", product)
                })
            }
        }
    }
}
