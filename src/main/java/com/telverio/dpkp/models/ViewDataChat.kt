package com.telverio.dpkp.models

/**
 * The notification service's answer; success is 1 when the message was sent.
 */
data class ViewDataChat(
    var success: Int = 0
)
