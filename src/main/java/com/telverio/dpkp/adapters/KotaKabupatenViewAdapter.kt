/*
 * Lists KotaKabupaten entries by name in the same location row layout the Kecamatan list uses, and
 * reports taps to the listener. The list is replaced whole through setData, followed by a full
 * rebind.
 */
package com.telverio.dpkp.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telverio.dpkp.databinding.ItemLocationBinding
import com.telverio.dpkp.models.KotaKabupaten
import com.telverio.dpkp.utils.ItemClickListener

class KotaKabupatenViewAdapter(
    private val itemClickListener: ItemClickListener<KotaKabupaten>
) :
    RecyclerView.Adapter<KotaKabupatenViewAdapter.ViewHolder>() {
    /**
     * Empty until setData, so nothing is displayed before the first call.
     */
    private var data: List<KotaKabupaten> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<KotaKabupaten>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * This holder, unlike the Kecamatan holder, does not hide ivNavigation, so the icon appears as
     * the layout defines it.
     */
    class ViewHolder(val binding: ItemLocationBinding) : RecyclerView.ViewHolder(binding.root)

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
        val kotaKabupaten = data[position]
        holder.binding.tvLocationName.text = kotaKabupaten.nama_kotakabupaten

        // The captured kotaKabupaten is the exact item that was bound, so a tap reports it
        // regardless of later list changes.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(kotaKabupaten, position)
        }
    }

    override fun getItemCount(): Int = data.size
}
