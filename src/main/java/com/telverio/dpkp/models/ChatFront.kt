/*
 * Holds one chat summary as eleven nullable strings and makes it Parcelable. writeToParcel writes
 * the fields in declaration order, and CREATOR.createFromParcel reads them back by position in
 * that same order, so the two lists must always change together.
 */
package com.telverio.dpkp.models

import android.os.Parcel
import android.os.Parcelable

data class ChatFront(
    var dD8444fc9ee1bb: String? = null,
    var chatID: String? = null,
    var harga: String? = null,
    var lastMessage: String? = null,
    var nmBuy: String? = null,
    var nmProduk: String? = null,
    var nmSell: String? = null,
    var idBuy: String? = null,
    var idSell: String? = null,
    var idProduct: String? = null,
    var lastSendAt:String? = null
) : Parcelable {
    /**
     * Builds a summary without idBuy, idSell and idProduct, which stay null. lastSendAt is passed
     * as the eleventh argument, after those three nulls, so it keeps its own slot.
     */
    constructor(
        DD8444fc9ee1bb: String?,
        chatID: String?,
        harga: String?,
        lastMessage: String?,
        nmBuy: String?,
        nmProduk: String?,
        nmSell: String?,
        lastSendAt: String?
    ) : this (DD8444fc9ee1bb,chatID, harga, lastMessage, nmBuy, nmProduk, nmSell,null,null,null,lastSendAt)

    companion object CREATOR : Parcelable.Creator<ChatFront> {
        override fun createFromParcel(parcel: Parcel): ChatFront {
            // Reads eleven strings by position into the primary constructor. A null written by
            // writeString comes back as null, so unset fields survive the round trip.
            return ChatFront(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChatFront?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This order is the parcel layout: swapping two lines would make createFromParcel put values
     * into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dD8444fc9ee1bb)
        parcel.writeString(chatID)
        parcel.writeString(harga)
        parcel.writeString(lastMessage)
        parcel.writeString(nmBuy)
        parcel.writeString(nmProduk)
        parcel.writeString(nmSell)
        parcel.writeString(idBuy)
        parcel.writeString(idSell)
        parcel.writeString(idProduct)
        parcel.writeString(lastSendAt)
    }

    override fun describeContents(): Int {
        return 0
    }
}
