/*
 * Shows a splash screen for three seconds and then opens MainActivity. When the app is opened from
 * a link, it first takes a product id from the link path. The id goes to MainActivity as the
 * "EXTRA_LINK_DATA" extra. A Handler on the main looper runs the delayed start, and onDestroy
 * clears it.
 */
package com.telverio.dpkp.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telverio.dpkp.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    /**
     * Stays null unless a view link with a four- or five-segment path was parsed in onCreate. The
     * delayed start reads it to decide whether to add the extra.
     */
    var produkId: String? = null
    private lateinit var binding: ActivitySplashBinding
    /**
     * Bound to the main looper, so the posted start runs on the UI thread, where startActivity and
     * finish belong.
     */
    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("CustomSplashScreen")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val appLinkIntent = intent
        val appLinkAction = appLinkIntent.action
        val appLinkData = appLinkIntent.data

        // Only an ACTION_VIEW intent that carries a URI is parsed. A normal launcher start skips
        // this block and leaves produkId null.
        if (Intent.ACTION_VIEW == appLinkAction && appLinkData != null) {
            val linkPath = appLinkData.path!!

            // The leading "/" always yields an empty first element, and dropLastWhile removes only
            // trailing empties. For example, "/a/b/c/d/" becomes ["", a, b, c, d], which has size
            // 5, so produkId is "c". "/a/b/c" becomes ["", a, b, c], which has size 4, so produkId
            // is "c". Paths of any other length leave produkId null.
            val segments = linkPath.split("/").dropLastWhile { it.isEmpty() }
            if (segments.size == 5) {
                produkId = segments[segments.size - 2]
            } else if (segments.size == 4) {
                produkId = segments[segments.size - 1]
            }
        }

        // After 3000 ms MainActivity starts and the splash finishes, so Back does not return to
        // it. onDestroy drops the pending start, so a splash closed or recreated before then
        // starts nothing.
        handler.postDelayed({
            if (produkId == null) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("EXTRA_LINK_DATA", produkId)
                startActivity(intent)
                finish()
            }
        }, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
