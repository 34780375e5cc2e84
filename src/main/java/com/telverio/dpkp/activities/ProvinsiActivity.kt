/*
 * Loads provinces through ExploreViewModel into a RecyclerView and returns a location choice to
 * whichever screen started it. onCreate prepares the current-location row, asks the view model for
 * provinces, wires the list and adapter, starts observing, and registers the launcher for the next
 * screen. A province tap launches KotaKabupatenActivity through that launcher. A RESULT_OK reply
 * is repackaged as this activity's own result and the activity closes, while any other reply
 * leaves the list open for another choice.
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
import com.telverio.dpkp.adapters.ProvinsiViewAdapter
import com.telverio.dpkp.databinding.ActivityProvinsiBinding
import com.telverio.dpkp.models.Kecamatan
import com.telverio.dpkp.models.Provinsi
import com.telverio.dpkp.ui.explore.ExploreFragment
import com.telverio.dpkp.ui.explore.ExploreViewModel
import com.telverio.dpkp.utils.ItemClickListener
import com.telverio.dpkp.utils.Utilities

/**
 * Lists the provinces. A tap opens KotaKabupatenActivity, and the Kecamatan picked there is passed
 * back to this activity's caller under EXTRA_KECAMATAN_DATA. The current-location row returns the
 * stored location name under ExploreFragment.CURRENT_LOCATION_NAME instead; it is hidden when none
 * is stored, and when EXTRA_PRODUCT_LOCATION_TYPE is true, since a product needs a Kecamatan.
 */
class ProvinsiActivity : AppCompatActivity() {

    /**
     * The views, view model, adapter and launcher are all assigned in onCreate before any callback
     * uses them.
     */
    private lateinit var binding : ActivityProvinsiBinding

    private lateinit var exploreViewModel: ExploreViewModel
    private lateinit var provinsiViewAdapter: ProvinsiViewAdapter
    private lateinit var kotaKabupatenActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityProvinsiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Scoped to this activity through ViewModelProvider(this), so the load request and the
        // observer below share one instance.
        exploreViewModel = ViewModelProvider(this)[ExploreViewModel::class.java]

        setTitle("Provinsi")

        // Current location row
        val currentLocation = Utilities.getValue(this, "xLocation")
        // Either condition hides the row: a product flag of true hides it even when a location is
        // stored.
        if (intent.getBooleanExtra("EXTRA_PRODUCT_LOCATION_TYPE", false) || currentLocation.isEmpty()) {
            binding.rlCurrentLocation.visibility = View.GONE
        } else {
            binding.tvCurrentLocation.text = currentLocation
            binding.rlCurrentLocation.setOnClickListener {
                val resultIntent = Intent()
                // Only the name string is returned; this result has no Kecamatan extra.
                resultIntent.putExtra(ExploreFragment.CURRENT_LOCATION_NAME, currentLocation)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }

        // Starts the province load; retrieveProvinsi attaches the observer that receives it.
        exploreViewModel.getProvinsi()

        // Item List RecyclerView
        binding.rvProvinsi.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvProvinsi.itemAnimator = DefaultItemAnimator()
        binding.rvProvinsi.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Item List AdapterView
        provinsiViewAdapter = ProvinsiViewAdapter(object : ItemClickListener<Provinsi?> {
            override fun onItemClick(item: Provinsi?, position: Int) {
                onProvinsiItemClick(item, position)
            }
        })
        binding.rvProvinsi.adapter = provinsiViewAdapter

        retrieveProvinsi()

        // Finishing without setResult hands the caller RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity reaches STARTED; registering later throws IllegalStateException.
        kotaKabupatenActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {

                    // From API 33 the typed getParcelableExtra is used; earlier releases only have
                    // the untyped form. Both read the same key that is written back below.
                    val kecamatanData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(KecamatanActivity.EXTRA_KECAMATAN_DATA, Kecamatan::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra(KecamatanActivity.EXTRA_KECAMATAN_DATA)
                    }

                    // A fresh Intent carries only the Kecamatan extra forward; any other extras in
                    // the child's reply are dropped.
                    val resultIntent = Intent()
                    resultIntent.putExtra(KecamatanActivity.EXTRA_KECAMATAN_DATA, kecamatanData)
                    setResult(RESULT_OK, resultIntent)

                    finish()

                }
            }
        }

    }

    /*
    Observes the Provinsi data of the view model
     */
    private fun retrieveProvinsi(){
        // Shown until the observer's first value arrives; both branches of the observer hide it.
        binding.progressBar.visibility = View.VISIBLE

        exploreViewModel.getmValueDataProvinsi()?.observe(this) {
            // A null value shows a toast. A value with null data leaves the adapter unchanged and
            // shows no toast.
            if (it != null) {
                it.data?.let { provinsi ->
                    // Memasukkan list provinsi kedalam adapter
                    provinsiViewAdapter.setData(provinsi)
                }
            } else {
                Toast.makeText(this, "Provinsi Not Found", Toast.LENGTH_SHORT).show()
            }
            binding.progressBar.visibility = View.GONE
        }
    }

    /*
    Handling Item Click Data
     */
    private fun onProvinsiItemClick(item: Provinsi?, position: Int){
        val intent = Intent(this, KotaKabupatenActivity::class.java)
        // The tapped province, possibly null, goes under EXTRA_PROVINSI_DATA. The launch goes
        // through the launcher so the reply reaches the callback set up in onCreate.
        intent.putExtra(KotaKabupatenActivity.EXTRA_PROVINSI_DATA, item)
        kotaKabupatenActivityResultLauncher.launch(intent)
    }

}
