/*
 * Shows SubCategory rows in a RecyclerView, each with name, description and an image loaded by
 * Glide. The tapped row and its position go to the listener given at construction. setData swaps
 * in a new list and redraws every row.
 */
package com.telverio.dpkp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.databinding.ItemRowSubCategoryBinding
import com.telverio.dpkp.models.SubCategory
import com.telverio.dpkp.utils.ItemClickListener

class SubCategoryRowViewAdapter(private val itemClickListener: ItemClickListener<SubCategory>) :
    RecyclerView.Adapter<SubCategoryRowViewAdapter.ViewHolder>() {

    private var data: List<SubCategory> = ArrayList()

    /** Binds the given data to this adapter.  */
    fun setData(data: List<SubCategory>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRowSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subCategory = data[position]
        holder.binding.tvSubCategoryRowName.text = subCategory.nama_kategori
        // Both null and "" deskripsi show "No Description".
        holder.binding.tvSubCategoryRowDescription.text = if (subCategory.deskripsi.isNullOrEmpty()) "No Description" else subCategory.deskripsi
        // foto goes to Glide as it is, with no URL built from it. The request is tied to the row's
        // view, and the placeholder shows while loading and on error.
        Glide.with(holder.itemView)
            .load(subCategory.foto)
            .placeholder(R.drawable.no_picture_placeholder)
            .error(R.drawable.no_picture_placeholder)
            .into(holder.binding.ivSubCategoryRowLogo)
        holder.itemView.setOnClickListener {
            // The listener type is non-null, matching the non-null items in the list.
            itemClickListener.onItemClick(subCategory, position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Nested rather than inner, since it uses nothing from the adapter.
     */
    class ViewHolder(val binding: ItemRowSubCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
