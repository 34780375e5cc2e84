package com.telverio.dpkp

import backend.Server

/**
 * The backend stand-in (stubs/backend) for this test JVM, and the setting that points the app at
 * it. Retrofit and OkHttp take their platform from java.vm.name: as on a device ("Dalvik"),
 * Retrofit then calls back on the main looper, where the app's callbacks touch views.
 */
object Backend {
    private var server: Server? = null

    fun start(port: Int = 0): Server = server ?: synchronized(this) {
        server ?: Server.start(port).also {
            System.setProperty("java.vm.name", "Dalvik")
            System.setProperty("dpkp.base_url", "http://127.0.0.1:" + it.port())
            server = it
        }
    }
}
