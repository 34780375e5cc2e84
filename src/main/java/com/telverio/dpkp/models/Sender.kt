package com.telverio.dpkp.models

/**
 * The body posted to fcm/send: the target token and the data payload.
 */
data class Sender(
    var to: String? = null,
    var data: Map<String, String>? = null
)
