/*
 * Shows ProductTerjual records in a RecyclerView, one row each with price, quantity and creation
 * time, and reports taps on a row's edit button to the listener given at construction. setData
 * swaps in a new list and triggers a full redraw. onBindViewHolder then reads that list by
 * position.
 */
package com.telverio.dpkp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telverio.dpkp.databinding.ItemTerjualBinding
import com.telverio.dpkp.models.ProductTerjual
import com.telverio.dpkp.utils.ItemClickListener
import com.telverio.dpkp.utils.Utilities

class ProductTerjualViewAdapter (private val itemClickListener: ItemClickListener<ProductTerjual?>) : RecyclerView.Adapter<ProductTerjualViewAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var data: List<ProductTerjual> = ArrayList()

    /** Binds the given data to this adapter.  */
    fun setData(data: List<ProductTerjual>) {
        this.data = data
        // Tells RecyclerView every row may have changed, so it rereads getItemCount and rebinds
        // the visible rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTerjualBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productTerjual = data[position]
        // A null harga is replaced by "0" before formatting, so a missing price still shows as
        // "Rp" followed by the formatted "0".
        holder.binding.tvHarga.text = "Rp".plus(Utilities.formatHargaFromString(productTerjual.harga ?: "0"))
        holder.binding.tvQty.text = "Qty : ".plus(productTerjual.jml_jual ?: "0")
        holder.binding.tvTime.text =
            Utilities.convertToDDMMyyyyHHmmss(productTerjual.created_at ?: "")
        holder.binding.btnEdit.setOnClickListener {
            // Passes the item and the position it had when this row was bound.
            itemClickListener.onItemClick(productTerjual, position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: ItemTerjualBinding) : RecyclerView.ViewHolder(binding.root)
}
