/*
 * Shows Category items as cards with name, description and a Glide-loaded image, and reports taps
 * to the injected ItemClickListener. The list arrives whole through setData, which triggers a full
 * rebind. It differs from the row variant by taking a fifth component from Category as the
 * description, with a fallback text.
 */
package com.telverio.dpkp.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.databinding.ItemCategoryBinding
import com.telverio.dpkp.models.Category
import com.telverio.dpkp.utils.ItemClickListener

class CategoryViewAdapter(
    private val itemClickListener: ItemClickListener<Category>
) :
    RecyclerView.Adapter<CategoryViewAdapter.ViewHolder>() {
    /**
     * Empty until setData, so the list shows no items before the first call.
     */
    private var data: List<Category> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Category>) {
        this.data = data
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = data[position]
        // The components are read in positional order: the third is the name, the fourth the image
        // and the fifth the description. Changing the property order of Category would mix these
        // up.
        val (_, _, namaKategori, foto, deskripsi) = category
        holder.binding.tvCategoryName.text = namaKategori
        // Both a null and an empty description show "No Description".
        holder.binding.tvCategoryDescription.text =
            if (deskripsi.isNullOrEmpty()) "No Description" else deskripsi

        // Glide clears any earlier request on this ImageView when a recycled holder is bound
        // again.
        Glide.with(holder.itemView)
            .load(foto)
            .placeholder(R.drawable.no_picture_placeholder)
            .error(R.drawable.no_picture_placeholder)
            .into(holder.binding.ivCategoryLogo)

        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(data[position], position)
        }
    }

    override fun getItemCount(): Int = data.size
}
