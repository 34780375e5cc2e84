/*
 * Lists Kecamatan entries by name using the shared location row layout, with the navigation icon
 * hidden. setData swaps in a new list and triggers a full rebind. Each tap hands the bound
 * Kecamatan and its position to the listener.
 */
package com.telverio.dpkp.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telverio.dpkp.databinding.ItemLocationBinding
import com.telverio.dpkp.models.Kecamatan
import com.telverio.dpkp.utils.ItemClickListener

class KecamatanViewAdapter(
    private val itemClickListener: ItemClickListener<Kecamatan>
) :
    RecyclerView.Adapter<KecamatanViewAdapter.ViewHolder>() {
    /**
     * Empty at first, so the count is 0 until setData is called.
     */
    private var data: List<Kecamatan> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Kecamatan>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * The icon is hidden once, when the holder is created. No bind step shows it again, so every
     * recycled holder of this adapter keeps it hidden.
     */
    class ViewHolder(val binding: ItemLocationBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivNavigation.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val kecamatan = data[position]
        holder.binding.tvLocationName.text = kecamatan.nama_kecamatan

        // Captures the Kecamatan bound here rather than reading data again when the row is
        // clicked.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(kecamatan, position)
        }
    }

    override fun getItemCount(): Int = data.size
}
