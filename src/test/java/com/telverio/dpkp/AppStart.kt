package com.telverio.dpkp

import android.app.Activity
import com.google.firebase.provider.FirebaseInitProvider
import com.telverio.dpkp.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The README's start command (not one of the tests): starts the backend stand-in on the port in
 * -Dport (0: any), points the app at it, launches SplashActivity under Robolectric and follows
 * each screen the app starts, printing it, until one starts no other.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        Backend.start(Integer.getInteger("port", 0))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.telverio.dpkp.firebaseinitprovider")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            println("Screen: " + activity.javaClass.simpleName)
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
    }
}
