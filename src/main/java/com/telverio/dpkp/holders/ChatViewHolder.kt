/*
 * Holds one message row in a chat detail list, with paired receiver and sender layouts, names,
 * message texts, times and images, all taken from ItemChatDetailBinding when the holder is
 * created.
 */
package com.telverio.dpkp.holders

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telverio.dpkp.databinding.ItemChatDetailBinding

class ChatViewHolder (val binding: ItemChatDetailBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These fields are var, so reassigning one changes only this holder's reference, not the view
     * inside binding or the layout on screen.
     */
    var llReceiver : LinearLayout = binding.llReceiver
    var llSender : LinearLayout = binding.llSender
    var tvReceiver : TextView = binding.tvReceiver
    var tvSender : TextView = binding.tvSender
    var tvMessageReceiver : TextView = binding.tvMessageReceiver
    var tvMessageSender : TextView = binding.tvMessageSender
    var tvTimeReceiver : TextView = binding.tvTimeReceiver
    var tvTimeSender : TextView = binding.tvTimeSender
    var ivReceiver : ImageView = binding.ivReceiver
    var ivSender : ImageView = binding.ivSender
}
