/*
 * Holds the views of one chat-list row, so an adapter can fill the user, product, last message,
 * time and images without looking them up again.
 */
package com.telverio.dpkp.holders

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telverio.dpkp.databinding.ItemChatBinding

/**
 * Each field is read once from binding when the holder is built and refers to the same view object
 * that binding holds.
 */
class ChatFrontViewHolder (val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root) {
    val tvUser : TextView = binding.tvUser
    val tvUserBuy : TextView = binding.tvUserBuy
    val tvUserSell : TextView = binding.tvUserSell
    val tvProductName : TextView = binding.tvProductName
    val tvLastMessage : TextView = binding.tvLastMessage
    val tvTime : TextView = binding.tvTime
    val ivUser : ImageView = binding.ivUser
    val ivLastMessage : ImageView = binding.ivLastMessage
}
