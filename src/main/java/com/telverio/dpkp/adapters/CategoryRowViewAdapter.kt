/*
 * Shows Category items as rows, each with the name, a fixed "Kategori" subtitle and an image
 * loaded through Glide. Taps go to the ItemClickListener given at construction. The caller passes
 * a whole list through setData, which replaces the reference and makes RecyclerView rebind every
 * visible row. onBindViewHolder then reads that list by position.
 */
package com.telverio.dpkp.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.databinding.ItemRowCategoryBinding
import com.telverio.dpkp.models.Category
import com.telverio.dpkp.utils.ItemClickListener

class CategoryRowViewAdapter(
    private val itemClickListener: ItemClickListener<Category>
) :
    RecyclerView.Adapter<CategoryRowViewAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 and nothing is bound until setData runs.
     */
    private var data: List<Category> = ArrayList()

    /**
     * There is no diffing, so each call redraws every visible row, however small the change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Category>) {
        this.data = data
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemRowCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRowCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = data[position]
        // Destructuring is by position: the first two components of Category are skipped, the
        // third is taken as the name and the fourth as the image source, so reordering Category's
        // properties changes what is shown.
        val (_, _, namaKategori, foto) = category

        holder.binding.tvCategoryRowName.text = namaKategori
        holder.binding.tvCategoryRowDescription.text = "Kategori"

        // A failed load shows the same drawable as the placeholder shown while loading.
        Glide.with(holder.itemView)
            .load(foto)
            .placeholder(R.drawable.no_picture_placeholder)
            .error(R.drawable.no_picture_placeholder)
            .into(holder.binding.ivCategoryRowLogo)

        // Looks up the row again in data when clicked, using the position captured when the row
        // was bound.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(data[position], position)
        }
    }

    override fun getItemCount(): Int = data.size
}
