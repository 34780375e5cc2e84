/*
 * Lists Provinsi items by name in a RecyclerView and hands the tapped item and its position to the
 * listener supplied at construction. The list is empty until setData replaces it, which refreshes
 * every row.
 */
package com.telverio.dpkp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telverio.dpkp.databinding.ItemLocationBinding
import com.telverio.dpkp.models.Provinsi
import com.telverio.dpkp.utils.ItemClickListener

class ProvinsiViewAdapter(private val itemClickListener: ItemClickListener<Provinsi?>) :
    RecyclerView.Adapter<ProvinsiViewAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setData and read by position in onBindViewHolder.
     */
    private var data: List<Provinsi> = ArrayList()

    /** Binds the given data to this adapter.  */
    fun setData(data: List<Provinsi>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val provinsi = data[position]
        holder.binding.tvLocationName.text = provinsi.nama_provinsi
        // Each rebind sets a new listener, so a recycled row reports its current item.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(provinsi, position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Nested rather than inner, since it uses nothing from the adapter.
     */
    class ViewHolder(val binding: ItemLocationBinding) : RecyclerView.ViewHolder(binding.root)
}
