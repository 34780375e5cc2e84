/*
 * Holds one read-only LiveData text that starts as "Request Error" and is not changed anywhere
 * here.
 */
package com.telverio.dpkp.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatViewModel : ViewModel() {
    private val mText: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = "Request Error"
    }
    val text: LiveData<String> = mText
}
