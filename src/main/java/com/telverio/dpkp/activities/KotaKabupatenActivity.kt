/*
 * Second screen of a two-step picker: it lists the kota/kabupaten of the provinsi passed in, opens
 * KecamatanActivity for the tapped one, and passes the kecamatan returned from there back as its
 * own result. onCreate reads the Provinsi extra, requests kota/kabupaten from ExploreViewModel,
 * wires the list, and registers the result launcher. A click launches KecamatanActivity through
 * that launcher. When the launcher's callback gets RESULT_OK, it copies the Kecamatan into a new
 * result and finishes, so both screens close and the original caller receives the kecamatan.
 */
package com.telverio.dpkp.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telverio.dpkp.adapters.KotaKabupatenViewAdapter
import com.telverio.dpkp.databinding.ActivityKotaKabupatenBinding
import com.telverio.dpkp.models.Kecamatan
import com.telverio.dpkp.models.KotaKabupaten
import com.telverio.dpkp.models.Provinsi
import com.telverio.dpkp.ui.explore.ExploreViewModel
import com.telverio.dpkp.utils.ItemClickListener

class KotaKabupatenActivity : AppCompatActivity() {

    private lateinit var binding : ActivityKotaKabupatenBinding

    private lateinit var exploreViewModel: ExploreViewModel
    private lateinit var kotaKabupatenViewAdapter: KotaKabupatenViewAdapter
    /**
     * Set in onCreate because AndroidX requires registerForActivityResult to be called before the
     * activity is started. It is used only later, from clicks.
     */
    private lateinit var kecamatanActivityResultLauncher: ActivityResultLauncher<Intent>
    private var kotaKabupatenList : List<KotaKabupaten?> ?= ArrayList()

    companion object {
        // Key under which the caller passes the Provinsi whose kota/kabupaten are listed.
        const val EXTRA_PROVINSI_DATA = "EXTRA_PROVINSI_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityKotaKabupatenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        exploreViewModel = ViewModelProvider(this)[ExploreViewModel::class.java]

        setTitle("Kota/Kabupaten")

        // Item Data
        val provinsiData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Same API 33 split as for other parcelable extras: typed lookup on new versions,
            // deprecated call otherwise.
            intent.getParcelableExtra(EXTRA_PROVINSI_DATA, Provinsi::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_PROVINSI_DATA)
        }

        // Without an extra or id, getKotaKabupaten is called with an empty string rather than
        // skipped.
        var provinsiId = ""
        if (provinsiData != null) {
            provinsiId = provinsiData.id ?: ""
        }
        exploreViewModel.getKotaKabupaten(provinsiId)

        // Item List RecyclerView
        binding.rvKotakabupaten.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvKotakabupaten.itemAnimator = DefaultItemAnimator()
        binding.rvKotakabupaten.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Item List AdapterView
        kotaKabupatenViewAdapter = KotaKabupatenViewAdapter(object :ItemClickListener<KotaKabupaten>{
            override fun onItemClick(item: KotaKabupaten, position: Int) {
                onKotaKabupatenItemClick(item, position)
            }
        })
        binding.rvKotakabupaten.adapter = kotaKabupatenViewAdapter

        retrieveKotaKabupaten()

        // Back closes this screen with RESULT_CANCELED, since no result was set.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // Runs when KecamatanActivity finishes. A cancel, or a result with no intent, leaves this
        // list open so the user can pick another kota/kabupaten.
        kecamatanActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Handle the result from the started activity
                val data: Intent? = result.data
                if (data != null) {

                    // This value may be null if the extra is absent; it is still forwarded with
                    // RESULT_OK.
                    val kecamatanData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(KecamatanActivity.EXTRA_KECAMATAN_DATA, Kecamatan::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra(KecamatanActivity.EXTRA_KECAMATAN_DATA)
                    }

                    // Repacks under KecamatanActivity's key, so the caller of this activity reads
                    // the kecamatan with the same constant as this callback does.
                    val resultIntent = Intent()
                    resultIntent.putExtra(KecamatanActivity.EXTRA_KECAMATAN_DATA, kecamatanData)
                    setResult(RESULT_OK, resultIntent)

                    // KecamatanActivity has already finished itself, so this finish returns the
                    // user straight to whoever opened the kota/kabupaten list.
                    finish()

                }
            }
        }

    }

    /*
    Observes the Kota Kabupaten data of the view model
     */
    private fun retrieveKotaKabupaten(){
        // Shown until the view model first emits. It is hidden on both the data and the null path.
        binding.progressBar.visibility = View.VISIBLE

        exploreViewModel.getmValueDataKotaKabupaten()?.observe(this) {
            // A null emission shows a toast. A non-null emission with null data keeps the current
            // list.
            if (it != null) {
                it.data?.let { kota ->
                    kotaKabupatenList = kota

                    // Memasukkan list kota/kabupaten kedalam adapter
                    kotaKabupatenViewAdapter.setData(kota)
                }
            } else {
                Toast.makeText(this, "Kota Kabupaten Not Found", Toast.LENGTH_SHORT).show()
            }
            binding.progressBar.visibility = View.GONE
        }
    }

    /*
    Handling Item Click Data
     */
    private fun onKotaKabupatenItemClick(item: KotaKabupaten, position: Int){
        // Passes the tapped KotaKabupaten under KecamatanActivity's own key, which its onCreate
        // reads to pick the id to load.
        val intent = Intent(this, KecamatanActivity::class.java)
        intent.putExtra(KecamatanActivity.EXTRA_KOTAKABUPATEN_DATA, item)
        // Launching through the launcher, rather than startActivity, routes KecamatanActivity's
        // result to the callback registered in onCreate.
        kecamatanActivityResultLauncher.launch(intent)
    }

}
