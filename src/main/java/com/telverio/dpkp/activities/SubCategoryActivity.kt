/*
 * Lists the subcategories of a Category passed in as a Parcelable extra, fetched from the API
 * through Retrofit. A tap hands a choice back to the calling activity through setResult and then
 * finishes. The boolean extra "EXTRA_PRODUCT_TYPE" picks the mode. In product mode the whole
 * SubCategory is returned. Otherwise only an id is returned, and a "view all" link returns the
 * parent category's id.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.telverio.dpkp.adapters.SubCategoryRowViewAdapter
import com.telverio.dpkp.databinding.ActivitySubCategoryBinding
import com.telverio.dpkp.models.Category
import com.telverio.dpkp.models.SubCategory
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.ItemClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class SubCategoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySubCategoryBinding
    private var productType: Boolean = false

    private lateinit var subCategoryRowViewAdapter: SubCategoryRowViewAdapter

    private var subCategoryList: List<SubCategory> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySubCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // On API 33 and above the typed getParcelableExtra overload is used. Older releases fall
        // back to the deprecated untyped form.
        val categoryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_CATEGORY_DATA, Category::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Category>(EXTRA_CATEGORY_DATA)
        }
        // A missing extra gives a null title, and the request below is then skipped as well.
        title = categoryData?.nama_kategori

        productType = intent.getBooleanExtra("EXTRA_PRODUCT_TYPE", false)

        // "View all" is hidden in product mode, because that mode must hand back a concrete
        // SubCategory rather than just the parent id.
        if (productType) {
            binding.tvViewAll.visibility = View.GONE
        } else {
            binding.tvViewAll.visibility = View.VISIBLE
        }

        binding.rvSubCategory.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)
        subCategoryRowViewAdapter = SubCategoryRowViewAdapter(object : ItemClickListener<SubCategory> {
            override fun onItemClick(item: SubCategory, position: Int) {
                this@SubCategoryActivity.onSubCategoryItemClick(item,position)
            }

        })
        binding.rvSubCategory.adapter = subCategoryRowViewAdapter

        // The fetch runs only when the category and its id are both non-null. Otherwise the list
        // stays empty.
        categoryData?.id?.let { retrieveSubCategory(it) }

        // Returns RESULT_OK with the parent category's id under EXTRA_CATEGORY_ID. If there is no
        // category data, it returns RESULT_OK with no extra.
        binding.tvViewAll.setOnClickListener {
            val intent = Intent()
            categoryData?.let {
                intent.putExtra(EXTRA_CATEGORY_ID, categoryData.id)
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        // Back closes the screen without calling setResult, so the caller receives the default
        // RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Shows the progress bar, then requests the subcategories of the given parent id
     * asynchronously. Either callback hides the bar again.
     */
    private fun retrieveSubCategory(parent: String) {
        binding.progressBar.visibility = View.VISIBLE
        val api = RetrofitService.getmRetrofit().create(APIService::class.java)
        api.getSubKategori(parent)
            .enqueue(object : Callback<ValueData<List<SubCategory>>> {
                override fun onResponse(
                    call: Call<ValueData<List<SubCategory>>>,
                    response: Response<ValueData<List<SubCategory>>>
                ) {
                    binding.progressBar.visibility = View.GONE
                    // Only HTTP 200 is read. Any other code only shows a toast containing that
                    // code.
                    if (response.code() == 200) {
                        // A missing body or a null isSuccess counts as failure.
                        val success = response.body()?.isSuccess ?: false
                        if (success) {
                            // Null data leaves the current list and the adapter unchanged.
                            response.body()?.data?.let {
                                subCategoryList = it
                                subCategoryRowViewAdapter.setData(subCategoryList)
                            }
                        } else {
                            // If the server sent no message, a fixed fallback text is shown
                            // instead.
                            val message = response.body()?.message ?: "Gagal mendapatkan data"
                            Toast.makeText(this@SubCategoryActivity,
                                message, Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(this@SubCategoryActivity, "Response ${response.code()}",
                            Toast.LENGTH_SHORT).show()
                    }
                }

                // Called for transport or conversion errors. The exception's message is shown in a
                // toast.
                override fun onFailure(call: Call<ValueData<List<SubCategory>>>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this@SubCategoryActivity, "Retrofit Error : ${t.message}",
                        Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * The position argument is unused. In product mode the whole Parcelable SubCategory is
     * returned under EXTRA_PRODUCT_CATEGORY_DATA. Otherwise only its id is returned, under the
     * same EXTRA_CATEGORY_ID key that "view all" uses.
     */
    private fun onSubCategoryItemClick(item: SubCategory, position: Int) {
        if (productType) {
            val intent = Intent()
            intent.putExtra(EXTRA_PRODUCT_CATEGORY_DATA, item)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            val intent = Intent()
            intent.putExtra(EXTRA_CATEGORY_ID, item.id)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * These key strings are shared with callers. Renaming any of them breaks both the input and
     * the result contracts.
     */
    companion object {
        const val EXTRA_CATEGORY_DATA = "EXTRA_CATEGORY_DATA"
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_PRODUCT_CATEGORY_DATA = "EXTRA_PRODUCT_CATEGORY_DATA"
    }
}
