package com.telverio.dpkp.utils

/**
 * Reports a tapped list item and its adapter position.
 */
interface ItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
