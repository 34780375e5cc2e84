/*
 * Lists chat threads from the signed-in user's point of view, showing the other party's name, the
 * product, the last message and its time. The userId given at construction is compared with each
 * ChatFront's buyer and seller ids to decide which party to show. setData replaces the whole list
 * and rebinds everything. Taps pass the ChatFront and its position to the listener.
 */
package com.telverio.dpkp.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telverio.dpkp.databinding.ItemChatBinding
import com.telverio.dpkp.holders.ChatFrontViewHolder
import com.telverio.dpkp.models.ChatFront
import com.telverio.dpkp.utils.ItemClickListener

class ChatFrontViewAdapter(
    private val context: Context,
    private val itemClickListener: ItemClickListener<ChatFront>,
    private val userId: String
) :
    RecyclerView.Adapter<ChatFrontViewHolder>() {
    /**
     * Held by reference; every bind reads from whichever list was last passed to setData.
     */
    private var data: List<ChatFront> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ChatFront>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatFrontViewHolder {
        return ChatFrontViewHolder(
            ItemChatBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChatFrontViewHolder, position: Int) {
        val chatFront = data[position]

        // The user is the buyer, so the other party is the seller. The seller label is shown, the
        // buyer label is hidden, and tvUser gets nmSell.
        if (chatFront.idBuy == userId) {
            holder.tvUserBuy.visibility = View.GONE
            holder.tvUserSell.visibility = View.VISIBLE
            holder.tvUser.text = chatFront.nmSell
            holder.tvProductName.text = chatFront.nmProduk
            holder.tvLastMessage.text = chatFront.lastMessage
            holder.tvTime.text = chatFront.lastSendAt
            // The listener captures this chatFront object, so a tap reports the item as it was
            // bound.
            holder.itemView.setOnClickListener {
                itemClickListener.onItemClick(chatFront, position)
            }
        } else if (chatFront.idSell == userId) {
            holder.tvUserBuy.visibility = View.VISIBLE
            holder.tvUserSell.visibility = View.GONE
            holder.tvUser.text = chatFront.nmBuy
            holder.tvProductName.text = chatFront.nmProduk
            holder.tvLastMessage.text = chatFront.lastMessage
            holder.tvTime.text = chatFront.lastSendAt
            holder.itemView.setOnClickListener {
                itemClickListener.onItemClick(chatFront, position)
            }
        }
    }

    override fun getItemCount(): Int = data.size
}
