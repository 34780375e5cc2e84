/*
 * Shows paged ProductTerjual records with price, quantity and formatted time, plus an edit button
 * that reports the record to the listener. PagingDataAdapter takes pages from the caller and uses
 * DIFF_CALLBACK to work out which rows changed. Items can be null, for example when placeholders
 * are enabled, and such rows are left unbound.
 */
package com.telverio.dpkp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telverio.dpkp.databinding.ItemTerjualBinding
import com.telverio.dpkp.models.ProductTerjual
import com.telverio.dpkp.utils.ItemClickListener
import com.telverio.dpkp.utils.Utilities

class ProductTerjualAdapter(
    private val itemClickListener: ItemClickListener<ProductTerjual>
) :
    PagingDataAdapter<ProductTerjual, ProductTerjualAdapter.ProdukTerjualViewHolder>(
        DIFF_CALLBACK
    ) {
    companion object {
        /**
         * Rows count as the same item when their ids match. They are redrawn only if
         * ProductTerjual's equals reports a difference.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductTerjual>() {
            override fun areItemsTheSame(
                oldItem: ProductTerjual,
                newItem: ProductTerjual
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ProductTerjual,
                newItem: ProductTerjual
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProdukTerjualViewHolder {
        return ProdukTerjualViewHolder(
            ItemTerjualBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ProdukTerjualViewHolder, position: Int) {
        // getItem can return null for a placeholder. In that case bind is skipped and the holder
        // keeps whatever it showed before.
        val produkTerjual = getItem(position)
        if (produkTerjual != null) {
            holder.bind(produkTerjual)
        }
    }

    /**
     * Declared inner so bind can reach itemClickListener.
     */
    inner class ProdukTerjualViewHolder(val binding: ItemTerjualBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(produk: ProductTerjual) {
            // A null harga is formatted as "0". The result is prefixed with "Rp" and no space.
            binding.tvHarga.text =
                "Rp" + Utilities.formatHargaFromString(produk.harga ?: "0")
            // For example, a jml_jual of 3 shows "Qty : 3", and a null value shows "Qty : 0".
            binding.tvQty.text = "Qty : ${produk.jml_jual ?: "0"}"
            val createdAt = Utilities.convertToDDMMyyyyHHmmss(produk.created_at ?: "")
            binding.tvTime.text = createdAt
            binding.btnEdit.setOnClickListener {
                // bindingAdapterPosition is read at click time, so it gives the row's current
                // position. It can be RecyclerView.NO_POSITION if the holder has been detached.
                itemClickListener.onItemClick(produk, bindingAdapterPosition)
            }
        }
    }
}
