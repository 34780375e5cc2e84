/*
 * Shows the kecamatan of one kota/kabupaten and hands the one the user taps back to the caller.
 * onCreate reads the KotaKabupaten extra, asks ExploreViewModel to load kecamatan for its id, sets
 * up the RecyclerView and adapter, and then retrieveKecamatan observes the view model's data to
 * fill the adapter. A tap puts the chosen Kecamatan into a result intent with RESULT_OK and
 * finishes. Back finishes without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.telverio.dpkp.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telverio.dpkp.adapters.KecamatanViewAdapter
import com.telverio.dpkp.databinding.ActivityKecamatanBinding
import com.telverio.dpkp.models.Kecamatan
import com.telverio.dpkp.models.KotaKabupaten
import com.telverio.dpkp.ui.explore.ExploreViewModel
import com.telverio.dpkp.utils.ItemClickListener

class KecamatanActivity : AppCompatActivity() {

    private lateinit var binding : ActivityKecamatanBinding

    private lateinit var exploreViewModel: ExploreViewModel
    private lateinit var kecamatanViewAdapter: KecamatanViewAdapter
    private var kecamatanList : List<Kecamatan?> ?= ArrayList()

    companion object {
        // Key under which the caller passes the KotaKabupaten whose kecamatan are listed.
        const val EXTRA_KOTAKABUPATEN_DATA = "EXTRA_KOTAKABUPATEN_DATA"
        // Key of the result extra, which KotaKabupatenActivity reads back with this same constant.
        const val EXTRA_KECAMATAN_DATA = "EXTRA_KECAMATAN_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityKecamatanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing would put content under the status and navigation bars, so the root
        // is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        exploreViewModel = ViewModelProvider(this)[ExploreViewModel::class.java]

        setTitle("Kecamatan")

        // Item Data
        val kotaKabupatenData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed overload; older versions fall back to the deprecated
            // untyped call, which infers the type from the assignment.
            intent.getParcelableExtra(EXTRA_KOTAKABUPATEN_DATA, KotaKabupaten::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_KOTAKABUPATEN_DATA)
        }

        // A missing extra or a null id still triggers a load, with an empty id: no extra gives
        // getKecamatan("").
        var kotakabupatenId = ""
        if (kotaKabupatenData != null) {
            kotakabupatenId = kotaKabupatenData.id ?: ""
        }
        exploreViewModel.getKecamatan(kotakabupatenId)

        // Item List RecyclerView
        binding.rvKecamatan.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvKecamatan.itemAnimator = DefaultItemAnimator()
        binding.rvKecamatan.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Item List AdapterView
        kecamatanViewAdapter = KecamatanViewAdapter(object :ItemClickListener<Kecamatan>{
            override fun onItemClick(item: Kecamatan, position: Int) {
                onKecamatanItemClick(item, position)
            }
        })
        binding.rvKecamatan.adapter = kecamatanViewAdapter

        retrieveKecamatan()

        // Finishing without setResult leaves the result as RESULT_CANCELED, which the caller's
        // launcher ignores.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

    }

    /*
    Observes the Kecamatan data of the view model
     */
    private fun retrieveKecamatan(){
        // The spinner stays visible until the first emission, and is hidden both when data arrives
        // and when the value is null.
        binding.progressBar.visibility = View.VISIBLE

        exploreViewModel.getmValueDataKecamatan()?.observe(this) {
            // A non-null value whose data is null leaves the adapter's list unchanged but still
            // hides the spinner.
            if (it != null) {
                it.data?.let { kecamatan ->
                    kecamatanList = kecamatan

                    // Memasukkan list kecamatan kedalam adapter
                    kecamatanViewAdapter.setData(kecamatan)
                }
            } else {
                Toast.makeText(this, "Kecamatan Not Found", Toast.LENGTH_SHORT).show()
            }
            binding.progressBar.visibility = View.GONE
        }
    }

    /*
    Handling Item Click Data
     */
    private fun onKecamatanItemClick(item: Kecamatan, position: Int){
        // The intent carries no target, because it only travels back as this activity's result.
        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_KECAMATAN_DATA, item)
        setResult(RESULT_OK, resultIntent)

        // Finish the current activity
        finish()
    }

}
