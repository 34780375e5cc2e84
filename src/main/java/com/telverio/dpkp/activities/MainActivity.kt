/*
 * Acts as the main screen once a phone number is stored under "xHP" through Utilities; without it,
 * the user is sent to IntroActivity and this activity finishes. When the number is present, it
 * sets up bottom navigation over five top-level destinations. It also uploads the FCM token to the
 * Realtime Database under users/<number> whenever the token differs from the one saved under
 * "xRegId". If started with extras, it fetches the product named by EXTRA_LINK_DATA and opens
 * DetailProdukActivity. A back-press callback closes the app only after two presses within 2
 * seconds on the explore tab.
 */
package com.telverio.dpkp.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.Firebase
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ServerValue
import com.google.firebase.database.database
import com.google.firebase.messaging.FirebaseMessaging
import com.telverio.dpkp.R
import com.telverio.dpkp.databinding.ActivityMainBinding
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Set by the first back press on the explore tab and cleared 2000 ms later; while it is true,
     * the next back press finishes the activity.
     */
    private var doubleButtonBackExit: Boolean = false

    /**
     * Both references are assigned only inside the token callback, and only when a changed token
     * is written.
     */
    private lateinit var mRoot: DatabaseReference
    private lateinit var mRef: DatabaseReference

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Utilities.checkValue(this, "xHP")) {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
        } else {
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setSupportActionBar(binding.toolbar)

            // The token arrives asynchronously, so the database write happens after onCreate
            // returns; a failed lookup is only logged and nothing is stored.
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (!it.isSuccessful) {
                    Log.w("getInstanceId failed", it.exception)
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = it.result
                println("token : $token")
                val tokenDariPref = Utilities.getValue(this@MainActivity, "xRegId")
                // Writes only when no token is saved or the saved one differs, so a relaunch with
                // the same token causes no database write.
                if (tokenDariPref == null || tokenDariPref != token) {
                    Utilities.setValue(this@MainActivity, "xRegId", token!!)
                    mRoot = Firebase.database.reference
                    mRef =
                        mRoot.child("users").child(Utilities.getValue(this@MainActivity, "xHP"))
                    val data = HashMap<String, Any>()
                    data["registerId"] = token
                    // setValue replaces the whole users/<number> node with these two children, and
                    // ServerValue.TIMESTAMP is filled in with the server's time when written.
                    data["timestamp"] = ServerValue.TIMESTAMP
                    mRef.setValue(data)
                }
            }

            // Marking these five destinations as top-level keeps the action bar from showing an Up
            // arrow on any of them.
            val appBarConfiguration = AppBarConfiguration(
                setOf(
                    R.id.navigation_explore, R.id.navigation_chat, R.id.navigation_sell, R.id.navigation_ads, R.id.navigation_profile
                )
            )
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
            val navView: BottomNavigationView = binding.navView
            NavigationUI.setupWithNavController(navView, navController)

            // Any extras trigger the lookup; if EXTRA_LINK_DATA is absent, the request is sent
            // with an empty id.
            if (intent.extras != null) {
                val produkId = intent.getStringExtra("EXTRA_LINK_DATA") ?: ""
                getProdukById(produkId)
            }
        }

        onBackPressedDispatcher.addCallback(this, true) {
            val tapClose = getString(R.string.tap_to_close)
            if (doubleButtonBackExit) {
                finish()
            } else {
                if (binding.navView.selectedItemId == R.id.navigation_explore) {
                    doubleButtonBackExit = true
                    Toast.makeText(this@MainActivity, tapClose, Toast.LENGTH_SHORT).show()
                    // Posts a reset to the main looper after 2000 ms, so a second press within
                    // that window exits.
                    Handler(Looper.getMainLooper()).postDelayed({ doubleButtonBackExit = false }, 2000)
                } else {
                    // Disabling this callback before re-dispatching lets the dispatcher fall
                    // through to the next handler instead of re-entering this one; it is
                    // re-enabled right after.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
    }

    /**
     * Fetches one product by id and opens its detail screen; a 200 response with isSuccess true
     * but null data opens nothing.
     */
    private fun getProdukById(id: String) {
        val api = RetrofitService.getmRetrofit().create(APIService::class.java)
        api.getProdukDetail(id).enqueue(object : Callback<ValueData<Product>> {
            override fun onResponse(call: Call<ValueData<Product>>, response: Response<ValueData<Product>>) {
                if (response.code() == 200) {
                    if (response.body()?.isSuccess == true) {
                        response.body()?.data?.let {
                            val intent = Intent(this@MainActivity, DetailProdukActivity::class.java)
                            intent.putExtra("data_produk", it)
                            startActivity(intent)
                        }
                    } else {
                        // When isSuccess is not true, the toast shows the backend's message, or
                        // "Error" if the body or the message is null.
                        Toast.makeText(this@MainActivity, response.body()?.message ?: "Error", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@MainActivity, "Response " + response.code(), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ValueData<Product>>, t: Throwable) {
                Toast.makeText(this@MainActivity, "Retrofit Error : " + t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
