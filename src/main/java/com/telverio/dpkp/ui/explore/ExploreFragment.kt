/*
 * Drives an explore screen with a horizontal category strip and a two-column product grid. It
 * fetches the profile, categories and products through two fragment-scoped ViewModels and observes
 * their LiveData to fill the adapters. Three result launchers handle location, search and category
 * picks, each reloading or relabelling the screen. All four product loaders write to the same
 * productList and adapter, so whichever emission arrives last decides what the grid shows. Profile
 * fields and the chosen location are saved through Utilities under "x…" keys, which later requests
 * read back.
 */
package com.telverio.dpkp.ui.explore

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telverio.dpkp.activities.AllCategoryActivity
import com.telverio.dpkp.activities.AllProductActivity
import com.telverio.dpkp.activities.ProvinsiActivity
import com.telverio.dpkp.activities.SearchActivity
import com.telverio.dpkp.activities.SubCategoryActivity
import com.telverio.dpkp.adapters.CategoryViewAdapter
import com.telverio.dpkp.adapters.ProductViewAdapter
import com.telverio.dpkp.databinding.FragmentExploreBinding
import com.telverio.dpkp.models.Category
import com.telverio.dpkp.models.Kecamatan
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.UserLogin
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.ui.profile.ProfileViewModel
import com.telverio.dpkp.utils.ItemClickListener
import com.telverio.dpkp.utils.Utilities

class ExploreFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private lateinit var binding: FragmentExploreBinding
    /**
     * The three launchers are assigned near the end of onViewCreated. Click listeners set earlier
     * read them only when tapped, after that method has returned.
     */
    private lateinit var provinsiActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var searchActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var allCategoryActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Both ViewModels are created with this fragment as owner, so they belong to this fragment
     * rather than being shared with the host activity.
     */
    private lateinit var exploreViewModel: ExploreViewModel
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var categoryViewAdapter: CategoryViewAdapter
    private lateinit var productViewAdapter: ProductViewAdapter
    /**
     * Starts empty so the isNotEmpty check in retrieveCategory is false until a response fills it.
     */
    private var categoryList: List<Category> = ArrayList()
    /**
     * Overwritten by every product loader; it holds only the list most recently shown.
     */
    private var productList: List<Product> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModels are resolved here, before onViewCreated uses them to start requests.
        exploreViewModel = ViewModelProvider(this)[ExploreViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        binding = FragmentExploreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * requiredToken
         */
        val xHP = Utilities.getValue(requireActivity(), "xHP")
        // Read once for the profile request; the search callback reads both keys again because
        // getAllProfile may rewrite xToken after this point.
        val xToken = Utilities.getValue(requireActivity(), "xToken")

        /**
         * getAPI
         */
        profileViewModel.getProfile(xHP, xToken)
        // Attaches the profile observer right after the request, on viewLifecycleOwner, so updates
        // stop when the view is destroyed.
        getAllProfile()
        exploreViewModel.getAllCategory()
        // The product request is started here; retrieveProduct below attaches the observer that
        // shows its result.
        exploreViewModel.getAllProduct(1)

        /**
         * initAdapter
         */
        binding.rvCategory.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Taps are passed back to onCategoryItemClick, which opens the sub-category screen through
        // the same launcher as "see all".
        categoryViewAdapter = CategoryViewAdapter(object : ItemClickListener<Category> {
            override fun onItemClick(item: Category, position: Int) {
                this@ExploreFragment.onCategoryItemClick(item, position)
            }
        })
        productViewAdapter = ProductViewAdapter(requireActivity())

        /**
         * setAdapter
         */
        binding.rvCategory.adapter = categoryViewAdapter
        binding.rvProduct.adapter = productViewAdapter
        // Two columns for the product grid, while categories scroll in one horizontal row.
        binding.rvProduct.layoutManager = GridLayoutManager(activity, 2)

        /**
         * initProcess
         */
        retrieveCategory()
        // Both loaders show their progress bars and hide content until the first emission arrives.
        retrieveProduct()

        /**
         * clickListener
         */
        binding.rlLokasi.setOnClickListener {
            // The false extra is passed on to ProvinsiActivity; its meaning is set by that
            // activity.
            val i = Intent(activity, ProvinsiActivity::class.java)
            i.putExtra("EXTRA_PRODUCT_LOCATION_TYPE", false)
            provinsiActivityResultLauncher.launch(i)
        }
        binding.searchBarContainer.setOnClickListener {
            val i = Intent(activity, SearchActivity::class.java)
            searchActivityResultLauncher.launch(i)
        }
        binding.tvSeeAllCategory.setOnClickListener {
            val i = Intent(activity, AllCategoryActivity::class.java)
            i.putExtra("EXTRA_PRODUCT_TYPE", false)
            allCategoryActivityResultLauncher.launch(i)
        }
        // Reload issues a new request and observes its new product LiveData.
        binding.tvReloadAllProduct.setOnClickListener { exploreViewModel.getAllProduct(1); retrieveProduct() }

        /**
         * ActivityResultLauncher
         */
        provinsiActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Results other than RESULT_OK, or results without an Intent, leave the current
                // location text as it is.
                result.data?.let {
                    val currentLocationName = it.getStringExtra(CURRENT_LOCATION_NAME)
                    if (currentLocationName != null) {
                        binding.tvLocation.text = currentLocationName
                        // A ready-made name is only shown: returning here skips the district
                        // parsing and the saving of any location keys.
                        return@registerForActivityResult
                    }
                    val kecamatan =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // On API 33 and higher, the typed overload is used; older releases
                            // need the deprecated untyped call.
                            it.getParcelableExtra(
                                "EXTRA_KECAMATAN_DATA",
                                Kecamatan::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra<Kecamatan>("EXTRA_KECAMATAN_DATA")
                        }
                    // Builds "district, city" from the parcel. For example, "Kecamatan Sukarami"
                    // and "Palembang" give "Kecamatan Sukarami, Palembang".
                    val currentLocation =
                        "${kecamatan?.nama_kecamatan}, ${kecamatan?.nama_kotakabupaten}"
                    // Every match of "Kecamatan" is shortened, so the example above becomes "Kec.
                    // Sukarami, Palembang".
                    val locationName = currentLocation.replace("Kecamatan".toRegex(), "Kec.")
                    val city =
                        Utilities.removeWord(kecamatan?.nama_kotakabupaten.orEmpty(), "Kota")
                    // The picked district replaces the stored location. Latitude and longitude are
                    // overwritten with empty text so an earlier coordinate pair is not kept next
                    // to the new name.
                    Utilities.setValue(requireActivity(), "xLocation", locationName)
                    Utilities.setValue(requireActivity(), "xLatitude", "")
                    Utilities.setValue(requireActivity(), "xLongitude", "")
                    Utilities.setValue(requireActivity(), "xCity", city)
                    binding.tvLocation.text = locationName
                }
            }
        }
        searchActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // A missing keyword becomes empty text and is still sent as a search.
                    val keyword = it.getStringExtra("EXTRA_KEYWORD").orEmpty()
                    val xHP = Utilities.getValue(requireActivity(), "xHP")
                    val xToken = Utilities.getValue(requireActivity(), "xToken")
                    // Reads the token again rather than using the one read at view creation, so a
                    // token saved by getAllProfile in the meantime is used.
                    exploreViewModel.getProductByKeyword(keyword, xHP, xToken)
                    retrieveProductByKeyword()
                }
            }
        }
        // Both AllCategoryActivity and SubCategoryActivity report back here, and in either case
        // the grid is reloaded by category id.
        allCategoryActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // A missing id becomes empty text and is still passed to the category request.
                    val idCategory = it.getStringExtra("EXTRA_CATEGORY_ID").orEmpty()
                    exploreViewModel.getProductByKategoriId(idCategory)
                    retrieveProductByCategoryId()
                }
            }
        }

        /*
         * openAllProduct
         */
        binding.btnSeeAllProduct.setOnClickListener {
            val i = Intent(activity, AllProductActivity::class.java)
            startActivity(i)
        }
    }

    /**
     * Observes the category LiveData, if the ViewModel returns one. A null ValueData gives a
     * toast, and a null data field leaves the earlier list in place.
     */
    private fun retrieveCategory() {
        binding.progressBarCategory.visibility = View.VISIBLE
        binding.llCategory.visibility = View.GONE
        exploreViewModel.getmValueDataCategory()?.observe(
            viewLifecycleOwner
        ) { listValueData: ValueData<List<Category>>? ->
            if (listValueData != null) {
                listValueData.data?.let {
                    categoryList = it
                    categoryViewAdapter.setData(categoryList)
                }
            } else {
                Toast.makeText(activity, "Category Not Found", Toast.LENGTH_SHORT).show()
            }
            binding.progressBarCategory.visibility = View.GONE
            // The strip stays hidden when the response produced no categories, even though the
            // spinner has gone.
            if (categoryList.isNotEmpty()) binding.llCategory.visibility = View.VISIBLE
        }
    }

    /**
     * Handles three outcomes: a list replaces the grid contents, a null list gives one toast, and
     * a null ValueData gives another. The spinner and the see-all button are reset in every case.
     */
    private fun retrieveProduct() {
        binding.progressBarProduct.visibility = View.VISIBLE
        binding.btnSeeAllProduct.visibility = View.GONE
        exploreViewModel.getmValueDataProduct()?.observe(
            viewLifecycleOwner
        ) { listValueData: ValueData<List<Product>>? ->
            if (listValueData != null) {
                if (listValueData.data != null) {
                    listValueData.data?.let {
                        productList = it
                        productViewAdapter.setData(productList)
                    }
                } else {
                    Toast.makeText(activity, "List Product Not Found", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, "Product Not Found", Toast.LENGTH_SHORT).show()
            }
            binding.progressBarProduct.visibility = View.GONE
            binding.btnSeeAllProduct.visibility = View.VISIBLE
        }
    }

    /**
     * Called from a result callback. The view check avoids touching binding and viewLifecycleOwner
     * (which throws when no view exists) if the fragment has no view at that moment.
     */
    private fun retrieveProductByCategoryId() {
        if (view != null) {
            binding.progressBarProduct.visibility = View.VISIBLE
            binding.btnSeeAllProduct.visibility = View.GONE
            exploreViewModel.getmValueDataProductByCategoryId()?.observe(
                viewLifecycleOwner
            ) { listValueData: ValueData<List<Product>>? ->
                if (listValueData?.data != null) {
                    listValueData.data?.let {
                        productList = it
                        productViewAdapter.setData(productList)
                    }
                } else {
                    Toast.makeText(activity, "Category List Product Not Found", Toast.LENGTH_SHORT)
                        .show()
                }
                binding.progressBarProduct.visibility = View.GONE
                binding.btnSeeAllProduct.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same view guard as retrieveProductByCategoryId, since it is also started from a result
     * callback.
     */
    private fun retrieveProductByKeyword() {
        if (view != null) {
            binding.progressBarProduct.visibility = View.VISIBLE
            binding.btnSeeAllProduct.visibility = View.GONE
            exploreViewModel.getmValueDataProductByKeyword()?.observe(
                viewLifecycleOwner
            ) { listValueData: ValueData<List<Product>>? ->
                if (listValueData != null) {
                    if (listValueData.data != null) {
                        listValueData.data?.let {
                            productList = it
                            productViewAdapter.setData(productList)
                        }
                    } else {
                        Toast.makeText(
                            activity, "Your Keyword Search Not Found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(activity, "Your Keyword Search Not Found", Toast.LENGTH_SHORT)
                        .show()
                }
                binding.progressBarProduct.visibility = View.GONE
                binding.btnSeeAllProduct.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The whole Category is put in the intent, and the result comes back through the category
     * launcher, so the grid is then filtered by the id returned.
     */
    private fun onCategoryItemClick(item: Category, position: Int) {
        val i = Intent(activity, SubCategoryActivity::class.java)
        i.putExtra("EXTRA_CATEGORY_DATA", item)
        allCategoryActivityResultLauncher.launch(i)
    }

    /**
     * Builds five fixed categories with ids 0 to 4. Each has status "1" and a parent name equal to
     * its own name.
     */
    private fun getDummyCategoryList(): List<Category> {
        val listCategory: MutableList<Category> = ArrayList()
        val c0 = Category()
        c0.id = "0"
        c0.nama_kategori = "Perikanan"
        c0.foto = "Kategori Perikanan"
        c0.status = "1"
        c0.nama_kategori_parent = "Perikanan"
        listCategory.add(c0)
        val c1 = Category()
        c1.id = "1"
        c1.nama_kategori = "Tanaman Hias"
        c1.foto = "Kategori Tanaman Hias"
        c1.status = "1"
        c1.nama_kategori_parent = "Tanaman Hias"
        listCategory.add(c1)
        val c2 = Category()
        c2.id = "2"
        c2.nama_kategori = "Ternak Hidup"
        c2.foto = "Kategori Ternak Hidup"
        c2.status = "1"
        c2.nama_kategori_parent = "Ternak Hidup"
        listCategory.add(c2)
        val c3 = Category()
        c3.id = "3"
        c3.nama_kategori = "Hewan Kesayangan"
        c3.foto = "Kategori Hewan Kesayangan"
        c3.status = "1"
        c3.nama_kategori_parent = "Hewan Kesayangan"
        listCategory.add(c3)
        val c4 = Category()
        c4.id = "4"
        c4.nama_kategori = "Pangan Asal Hewan"
        c4.foto = "Kategori Pangan Asal Hewan"
        c4.status = "1"
        c4.nama_kategori_parent = "Pangan Asal Hewan"
        listCategory.add(c4)
        return listCategory
    }

    /**
     * Builds four fixed products with ids 0 to 3. Prices are strings with dot separators, and
     * every product has "Perikanan" as its photo value.
     */
    private fun getDummyProductList(): List<Product> {
        val listProduct: MutableList<Product> = ArrayList()
        val p0 = Product()
        p0.id = "0"
        p0.nama_produk = "IKAN GURAMI SUPER GOLD"
        p0.deskripsi =
            "Ikan gurami (Osphronemus goramy) adalah sejenis ikan air tawar yang populer dan disukai sebagai ikan konsumsi di Asia Tenggara dan Asia Selatan. Di samping itu, di negara-negara lainnya gurami juga sering dipelihara dalam akuarium. Selain dikenal dengan nama gurami, ikan ini juga memiliki beberapa sebutan lokal seperti gurame (Sd.); grameh (Jw.); kaloi (My.); ikan kali (Plg.), dan lain-lain."
        p0.harga = "150.000"
        p0.nama_kecamatan = "SUKARAMI"
        p0.nama_kotakabupaten = "PALEMBANG KOTA"
        p0.foto = "Perikanan"
        listProduct.add(p0)
        val p1 = Product()
        p1.id = "1"
        p1.nama_produk = "IKAN NILA PREMIUM"
        p1.deskripsi =
            "Ikan nila (Osphronemus goramy) adalah sejenis ikan air tawar yang populer dan disukai sebagai ikan konsumsi di Asia Tenggara dan Asia Selatan. Di samping itu, di negara-negara lainnya gurami juga sering dipelihara dalam akuarium. Selain dikenal dengan nama gurami, ikan ini juga memiliki beberapa sebutan lokal seperti gurame (Sd.); grameh (Jw.); kaloi (My.); ikan kali (Plg.), dan lain-lain."
        p1.harga = "120.000"
        p1.nama_kecamatan = "JAKABARING"
        p1.nama_kotakabupaten = "PALEMBANG KOTA"
        p1.foto = "Perikanan"
        listProduct.add(p1)
        val p2 = Product()
        p2.id = "2"
        p2.nama_produk = "BAYAM HIJAU"
        p2.deskripsi =
            "Bayam hijau (Osphronemus goramy) adalah sejenis ikan air tawar yang populer dan disukai sebagai ikan konsumsi di Asia Tenggara dan Asia Selatan. Di samping itu, di negara-negara lainnya gurami juga sering dipelihara dalam akuarium. Selain dikenal dengan nama gurami, ikan ini juga memiliki beberapa sebutan lokal seperti gurame (Sd.); grameh (Jw.); kaloi (My.); ikan kali (Plg.), dan lain-lain."
        p2.harga = "30.000"
        p2.nama_kecamatan = "SUKARAMI"
        p2.nama_kotakabupaten = "PALEMBANG KOTA"
        p2.foto = "Perikanan"
        listProduct.add(p2)
        val p3 = Product()
        p3.id = "3"
        p3.nama_produk = "KANGKUNG IKAT"
        p3.deskripsi =
            "Kangkung ikat (Osphronemus goramy) adalah sejenis ikan air tawar yang populer dan disukai sebagai ikan konsumsi di Asia Tenggara dan Asia Selatan. Di samping itu, di negara-negara lainnya gurami juga sering dipelihara dalam akuarium. Selain dikenal dengan nama gurami, ikan ini juga memiliki beberapa sebutan lokal seperti gurame (Sd.); grameh (Jw.); kaloi (My.); ikan kali (Plg.), dan lain-lain."
        p3.harga = "50.000"
        p3.nama_kecamatan = "SUKARAMI"
        p3.nama_kotakabupaten = "PALEMBANG KOTA"
        p3.foto = "Perikanan"
        listProduct.add(p3)
        return listProduct
    }

    /**
     * Saves the observed profile into storage under the x-prefixed keys. A null ValueData or a
     * null user writes nothing, and null fields are stored as empty text.
     */
    private fun getAllProfile() {
        profileViewModel.mValueDataProfile?.observe(
            viewLifecycleOwner
        ) { userLoginValueData: ValueData<UserLogin>? ->
            if (userLoginValueData != null) {
                val data = userLoginValueData.data
                data?.let { userLogin ->
                    Utilities.setValue(requireActivity(), "xId", userLogin.id.orEmpty())
                    Utilities.setValue(requireActivity(), "xEmail", userLogin.email.orEmpty())
                    Utilities.setValue(requireActivity(), "xNama", userLogin.nama.orEmpty())
                    Utilities.setValue(
                        requireActivity(),
                        "xKategoriUserId",
                        userLogin.kategori_user_id.orEmpty()
                    )
                    // Replaces the stored token with the one from the profile response, which is
                    // why the search callback reads xToken again.
                    Utilities.setValue(requireActivity(), "xToken", userLogin.token.orEmpty())
                    Utilities.setValue(requireActivity(), "xFoto", userLogin.foto.orEmpty())
                    Utilities.setValue(requireActivity(), "xDeskripsi", userLogin.deskripsi.orEmpty())
                }
            }
        }
    }

    companion object {
        /**
         * Public, so a sender of the location result can use the same extra key that the provinsi
         * callback reads.
         */
        const val CURRENT_LOCATION_NAME = "CURRENT_LOCATION_NAME"
    }
}
