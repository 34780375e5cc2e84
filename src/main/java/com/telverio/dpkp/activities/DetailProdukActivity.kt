/*
 * Shows one product's details, seeded from the Product passed in the starting Intent and replaced
 * by a fresh server copy on every resume. Favourite state is read and toggled through API calls
 * whose callbacks update both the toolbar menu item and the floating button and set isFavourite,
 * which the click handlers read to decide which call to send. For a viewer who does not own the
 * product, onResume looks up an existing conversation in Firebase Realtime Database so the chat
 * button can open ChatActivity on it. Sharing loads the product photo as a bitmap with Glide,
 * writes it to the cache and sends it with a text and link through a FileProvider URI. The menu
 * field is set only in onCreateOptionsMenu, so every menu lookup depends on the options menu
 * having been created first.
 */
package com.telverio.dpkp.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.database
import com.telverio.dpkp.R
import com.telverio.dpkp.adapters.SlideShowPagerAdapter
import com.telverio.dpkp.databinding.ActivityDetailProdukBinding
import com.telverio.dpkp.models.Foto
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.models.ValueNoData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Expects a Product under EXTRA_DATA_PRODUK; without it data and idProduk stay null, so no server
 * refresh, favourite check or share runs.
 */
class DetailProdukActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDetailProdukBinding
    /**
     * Starts as the Intent's Product and is replaced by the server copy in getProdukById; an empty
     * Product() is used when the reply carries no data.
     */
    private var data: Product? = null
    /**
     * Taken once from the Intent's Product and never updated from the server reply.
     */
    private var idProduk: String? = null
    /**
     * Assigned in onCreateOptionsMenu; hideOption, showOption and the favourite callbacks all call
     * findItem on it and need it assigned before they run.
     */
    private lateinit var menu: Menu
    /**
     * Changed only by the favourite API callbacks after the server answers; the click handlers
     * read it to choose between favourite and unfavourite.
     */
    private var isFavourite = false

    /**
     * Empty until getProdukById assigns the list returned by the server.
     */
    private var fotoList: MutableList<Foto> = mutableListOf()

    private var userId: String? = null
    private var username: String? = null
    /**
     * Starts empty and keeps that value when no conversation record exists or the Firebase lookup
     * has not answered yet; it is passed to ChatActivity unchanged.
     */
    private var chatId: String? = ""
    private lateinit var mRoot: DatabaseReference
    /**
     * Assigned only in onResume for non-owners, where it points at the messages_front node.
     */
    private lateinit var mRef: DatabaseReference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDetailProdukBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads left, right and bottom by the system bars but leaves the top at 0, so the app bar
        // content extends under the status bar in edge-to-edge mode.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        // userId is later compared with the product's user_id to choose the owner or the buyer
        // layout.
        userId = Utilities.getValue(this, "xId")
        username = Utilities.getValue(this, "xNama")

        mRoot = Firebase.database.reference

        setSupportActionBar(binding.toolbar)

        // API 33 and later use the type-safe getParcelableExtra overload; older versions fall back
        // to the untyped one.
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_DATA_PRODUK, Product::class.java)
        } else {
            intent.getParcelableExtra(EXTRA_DATA_PRODUK)
        }

        idProduk = data?.id

        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // verticalOffset runs from 0 when fully expanded to minus totalScrollRange when collapsed.
        // For example, with a range of 400, an offset of -400 sums to 0: the title and both menu
        // actions are shown. Any other offset hides them, but only while isShow is true, so the
        // hide runs once per transition instead of on every scroll step.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // -1 marks that the range has not been read; it is captured on the first callback and
            // kept afterwards.
            var scrollRange = -1
            var isShow = false
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    isShow = true
                    binding.toolbarLayout.isTitleEnabled = true

                    supportActionBar?.title = data?.nama_produk

                    // Uses menu, so this branch needs onCreateOptionsMenu to have run.
                    showOption(R.id.action_favourite)
                    showOption(R.id.action_share)
                } else if (isShow) {
                    isShow = false
                    binding.toolbarLayout.isTitleEnabled = false

                    supportActionBar?.title = ""

                    hideOption(R.id.action_favourite)
                    hideOption(R.id.action_share)
                }
            }
        })

        // fotoList is still empty here; getProdukById installs a new adapter once photos arrive.
        val slideShowPagerAdapter = SlideShowPagerAdapter(fotoList, data?.nama_produk.orEmpty())
        binding.viewPagerSlide.adapter = slideShowPagerAdapter
        binding.wormDotIndicator.attachTo(binding.viewPagerSlide)

        data?.let {
            setDataProduk(it)

            // The lambda parameter is ignored, so it refers to the Intent's Product, not the later
            // server copy.
            binding.fabShare.setOnClickListener {_ ->
                shareProductIntent(it)
            }
        }
        // isFavourite flips only after the server confirms, so tapping again before a reply sends
        // the same request again.
        binding.fabFav.setOnClickListener { _ ->
            if (isFavourite) {
                idProduk?.let {
                    unfavourite(
                        Utilities.getValue(this, "xHP"),
                        Utilities.getValue(this, "xToken"),
                        it
                    )
                }
            } else {
                idProduk?.let {
                    favourite(
                        Utilities.getValue(this, "xHP"),
                        Utilities.getValue(this, "xToken"),
                        it
                    )
                }
            }
        }

        // chatId may still be empty when the Firebase lookup has not completed or found nothing.
        binding.btnChat.setOnClickListener {
            val chatIntent = Intent(this, ChatActivity::class.java)
            chatIntent.putExtra(ChatActivity.EXTRA_ID_CHAT, chatId)
            chatIntent.putExtra(ChatActivity.EXTRA_ID_BUY, userId)
            chatIntent.putExtra(ChatActivity.EXTRA_ID_SELL, data?.user_id)
            chatIntent.putExtra(ChatActivity.EXTRA_ID_PRODUCT, idProduk)
            chatIntent.putExtra(ChatActivity.EXTRA_NM_PRODUCT, data?.nama_produk)
            chatIntent.putExtra(ChatActivity.EXTRA_NM_BUY, username)
            chatIntent.putExtra(ChatActivity.EXTRA_NM_SELL, data?.nama_penjual)
            chatIntent.putExtra(ChatActivity.EXTRA_HARGA, data?.harga)
            startActivity(chatIntent)
        }

        binding.btnCall.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:${data?.hp}")
            startActivity(callIntent)
        }

        binding.fabAddPenjualan.setOnClickListener {
            val intent = Intent(this, ProductTerjualActivity::class.java)
            // Passes the current data, which is the server copy once getProdukById has succeeded.
            intent.putExtra(EXTRA_DATA_PRODUK, data)
            startActivity(intent)
        }

    }

    /**
     * Runs on every return to the screen, so changes made elsewhere, such as favourites or edits,
     * are fetched again.
     */
    override fun onResume() {
        super.onResume()

        idProduk?.let {
            getProdukById(it)
        }
        idProduk?.let {
            isFavourite(
                Utilities.getValue(this, "xHP"),
                Utilities.getValue(this, "xToken"),
                it
            )
        }
        // Owner check: the seller sees the add-sale button, any other user sees chat and call. It
        // uses data as it stands now, which on the first resume is the Intent's copy.
        if (userId == data?.user_id) {
            binding.btnChat.visibility = View.GONE
            binding.btnCall.visibility = View.GONE
            binding.fabAddPenjualan.visibility = View.VISIBLE
        } else {
            binding.btnChat.visibility = View.VISIBLE
            binding.btnCall.visibility = View.VISIBLE
            binding.fabAddPenjualan.visibility = View.GONE


            mRef = mRoot.child("messages_front")

            // Key format is buyer, seller and product joined by underscores, e.g. userId "12",
            // seller "7", product "55" give "12_7_55".
            val buySellProductId = userId + "_" + data?.user_id + "_" + idProduk

            println("buySellProductId : $buySellProductId")

            mRef.child(buySellProductId)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (!snapshot.exists()) {
                            println("buySellProductId dak ado nah")
                        } else {
                            println("buySellProductId ado nah")
                            // The stored chatID value is converted to text and kept for the chat
                            // button.
                            chatId = snapshot.child("chatID").value.toString()
                            println("buySellProductId chat : $chatId")

                        }
                    }

                    override fun onCancelled(error: DatabaseError) {
                        Log.d(TAG, error.message)
                    }
                })

        }

    }

    /**
     * Stores the menu for later lookups, then hides the favourite action because the app bar
     * starts expanded. The icon reflects isFavourite at this moment; if the favourite check
     * returns later, its callback sets the icon again.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            this@DetailProdukActivity.menu = it
        }
        menuInflater.inflate(R.menu.menu_produk, menu)

        hideOption(R.id.action_favourite)

        if (isFavourite) {
            menu?.findItem(R.id.action_favourite)?.setIcon(R.drawable.ic_favorite_black_24dp)
        } else {
            menu?.findItem(R.id.action_favourite)?.setIcon(R.drawable.ic_favorite_border_black_24dp)
        }

        return true
    }

    /**
     * Favourite follows the same toggle rule as the floating button; share uses the current data.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favourite -> {
                if (isFavourite) {
                    idProduk?.let {
                        unfavourite(
                            Utilities.getValue(this, "xHP"),
                            Utilities.getValue(this, "xToken"),
                            it
                        )
                    }
                } else {
                    idProduk?.let {
                        favourite(
                            Utilities.getValue(this, "xHP"),
                            Utilities.getValue(this, "xToken"),
                            it
                        )
                    }
                }
            }
            R.id.action_share -> {
                data?.let {
                    shareProductIntent(data!!)
                }
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Both helpers need menu assigned and the id present in menu_produk.
     */
    private fun hideOption(id: Int) {
        val item = menu.findItem(id)
        item.isVisible = false
    }

    private fun showOption(id: Int) {
        val item = menu.findItem(id)
        item.isVisible = true
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Missing counts and price fall back to "0"; e.g. total_dilihat "15" shows "15 View". The date
     * uses modified_at when it is non-empty, otherwise created_at, which must then be non-null.
     * kondisi "N" in any case shows "Baru"; every other value, null included, shows "Bekas".
     */
    private fun setDataProduk(produk: Product) {
        binding.contentDetailProduk.tvTotalView.text = (produk.total_dilihat ?: "0") + " View"
        binding.contentDetailProduk.tvHarga.text =
            "Rp" + Utilities.formatHargaFromString(produk.harga ?: "0")
        binding.contentDetailProduk.tvNamaProduk.text = produk.nama_produk
        binding.contentDetailProduk.tvLokasi.text = produk.lokasi
        binding.contentDetailProduk.tvFavTotal.text = produk.jumlah_favorit ?: "0"
        binding.contentDetailProduk.tvCreatedDate.text =
            if (produk.modified_at.isNullOrEmpty())
                Utilities.convertToDDMMyyyySimple(produk.created_at!!)
            else
                Utilities.convertToDDMMyyyySimple(produk.modified_at!!)
        binding.contentDetailProduk.tvKondisi.text =
            if (produk.kondisi.equals("N", ignoreCase = true)) "Baru" else "Bekas"
        binding.contentDetailProduk.tvDeskripsi.text = produk.deskripsi
    }

    /**
     * Uses getmRetrofit. Only HTTP 200 with isSuccess replaces the product and photos; a failed
     * flag shows the server message or a fallback, other codes show the code, and a transport
     * failure shows the throwable message, leaving the screen unchanged.
     */
    private fun getProdukById(id: String) {
        val api = RetrofitService.getmRetrofit().create(APIService::class.java)
        api.getProdukDetail(id).enqueue(object : Callback<ValueData<Product>?> {
            override fun onResponse(
                call: Call<ValueData<Product>?>,
                response: Response<ValueData<Product>?>
            ) {
                if (response.code() == 200) {
                    if (response.body()?.isSuccess ?: false) {

                        data = response.body()?.data
                            ?: Product()

                        fotoList = response.body()?.fotoList
                            ?: mutableListOf()

                        // A new adapter is needed because fotoList now refers to a new list, while
                        // the old adapter still holds the earlier list object; the indicator is
                        // attached again to follow it.
                        val slideShowPagerAdapter = SlideShowPagerAdapter(fotoList, data?.nama_produk.orEmpty())
                        binding.viewPagerSlide.adapter = slideShowPagerAdapter
                        binding.wormDotIndicator.attachTo(binding.viewPagerSlide)

                        setDataProduk(data!!)
                    } else {
                        val message = response.body()?.message ?: "Terjadi kesalahan"
                        Toast.makeText(this@DetailProdukActivity, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        this@DetailProdukActivity,
                        "Response " + response.code(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ValueData<Product>?>, t: Throwable) {
                Toast.makeText(
                    this@DetailProdukActivity,
                    "Retrofit Error : " + t.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Uses getmTaniRetrofit and sends null hp or token as empty strings. The success flag is the
     * answer itself: true marks the product as favourited, false as not, and both the menu icon
     * and the floating button are updated. Other HTTP codes and failures leave isFavourite
     * unchanged.
     */
    private fun isFavourite(hp: String?, token: String?, produk_id: String) {
        val api = RetrofitService.getmTaniRetrofit().create(APIService::class.java)
        api.isFavourite(hp.orEmpty(), token.orEmpty(), produk_id).enqueue(object : Callback<ValueNoData?> {
            override fun onResponse(call: Call<ValueNoData?>, response: Response<ValueNoData?>) {
                if (response.code() == 200) {
                    if (response.body()?.isSuccess ?: false) {
                        menu.findItem(R.id.action_favourite)
                            .setIcon(R.drawable.ic_favorite_black_24dp)
                        binding.fabFav.setImageResource(R.drawable.ic_favorite_black_24dp)
                        isFavourite = true
                    } else {
                        menu.findItem(R.id.action_favourite)
                            .setIcon(R.drawable.ic_favorite_border_black_24dp)
                        binding.fabFav.setImageResource(R.drawable.ic_favorite_border_black_24dp)
                        isFavourite = false
                    }
                } else {
                    Toast.makeText(
                        this@DetailProdukActivity,
                        "Response " + response.code(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ValueNoData?>, t: Throwable) {
                Toast.makeText(
                    this@DetailProdukActivity,
                    "Retrofit Error : " + t.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * On a successful reply, sets the filled icons, marks isFavourite and shows a Snackbar
     * anchored to the floating button; any other outcome only shows a message and leaves the state
     * as it was.
     */
    private fun favourite(hp: String?, token: String?, produk_id: String) {
        val api = RetrofitService.getmTaniRetrofit().create(APIService::class.java)
        api.favourite(hp.orEmpty(), token.orEmpty(), produk_id).enqueue(object : Callback<ValueNoData?> {
            override fun onResponse(call: Call<ValueNoData?>, response: Response<ValueNoData?>) {
                if (response.code() == 200) {
                    if (response.body()?.isSuccess ?: false) {
                        menu.findItem(R.id.action_favourite)
                            .setIcon(R.drawable.ic_favorite_black_24dp)
                        binding.fabFav.setImageResource(R.drawable.ic_favorite_black_24dp)
                        isFavourite = true
                        Snackbar.make(
                            binding.fabFav,
                            "This product has been favourite",
                            Snackbar.LENGTH_LONG
                        )
                            .setAction("Action", null).show()
                    } else {
                        val message = response.body()?.message ?: "Terjadi kesalahan"
                        Toast.makeText(this@DetailProdukActivity, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        this@DetailProdukActivity,
                        "Response " + response.code(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ValueNoData?>, t: Throwable) {
                Toast.makeText(
                    this@DetailProdukActivity,
                    "Retrofit Error : " + t.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Mirrors favourite: success sets the outline icons and clears isFavourite; other outcomes
     * leave the state unchanged.
     */
    private fun unfavourite(hp: String?, token: String?, produk_id: String) {
        val api = RetrofitService.getmTaniRetrofit().create(APIService::class.java)
        api.unfavourite(hp.orEmpty(), token.orEmpty(), produk_id).enqueue(object : Callback<ValueNoData?> {
            override fun onResponse(call: Call<ValueNoData?>, response: Response<ValueNoData?>) {
                if (response.code() == 200) {
                    if (response.body()?.isSuccess ?: false) {
                        menu.findItem(R.id.action_favourite)
                            .setIcon(R.drawable.ic_favorite_border_black_24dp)
                        binding.fabFav.setImageResource(R.drawable.ic_favorite_border_black_24dp)
                        isFavourite = false
                        Snackbar.make(
                            binding.fabFav,
                            "This product has been unfavourite",
                            Snackbar.LENGTH_LONG
                        )
                            .setAction("Action", null).show()
                    } else {
                        val message = response.body()?.message ?: "Terjadi kesalahan"
                        Toast.makeText(this@DetailProdukActivity, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        this@DetailProdukActivity,
                        "Response " + response.code(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ValueNoData?>, t: Throwable) {
                Toast.makeText(
                    this@DetailProdukActivity,
                    "Retrofit Error : " + t.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    private fun shareProductIntent(product: Product) {
        // The load model is the photo URL when foto is present, otherwise the placeholder's
        // resource id; Glide accepts either.
        val imageUrlBasePathProduk = product.foto?.let {
            RetrofitService.getImageUrlBasePathProduk(
                it
            )
        } ?: R.drawable.no_picture_placeholder

        Glide.with(applicationContext).asBitmap()
            .load(imageUrlBasePathProduk)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    shareImage(product, resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // you can handle loaded cleared here
                }

                // Shares the decoded placeholder on failure, so the share still goes ahead without
                // the product photo.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // share the placeholder image instead
                    val bm = BitmapFactory.decodeResource(resources, R.drawable.no_picture_placeholder)
                    shareImage(product, bm)
                }
            })
    }

    /**
     * Writes the bitmap to cacheDir/images/image.png, builds a content URI for it, adds a text
     * with name, formatted price and detail link, and opens a chooser. The authority
     * packageName.fileprovider must match a FileProvider declared in the manifest whose paths
     * cover this cache folder.
     */
    private fun shareImage(product: Product, resource: Bitmap) {

        val cachePath = File(cacheDir, "images")
        if (!cachePath.exists()) {
            cachePath.mkdirs()
        }
        try {
            // The same file name is reused, so each share overwrites the previous image.
            val stream = FileOutputStream("$cachePath/image.png") // overwrites this image every time
            // PNG is lossless, so the quality value 100 has no effect on the output.
            resource.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()

            // Rebuilds the path just written so FileProvider can map it to a content URI.
            val imagePath = File(cacheDir, "images")
            val newFile = File(imagePath, "image.png")
            val contentUri =
                FileProvider.getUriForFile(applicationContext, "$packageName.fileprovider", newFile)

            // The link is built from RetrofitService.baseUrl, "/produk/detail/" and the product
            // id.
            val extraText =
                "Yuk cek ini: \"${product.nama_produk}\" Rp${
                    Utilities.formatHargaFromString(
                        product.harga ?: "0"
                    )
                } di aplikasi Wong Dagang. \n" +
                        RetrofitService.baseUrl + "/produk/detail/" + product.id
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "image/*"
            sendIntent.putExtra(Intent.EXTRA_TEXT, extraText)
            sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            // Lets whichever app receives the intent read the image through the content URI.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val shareIntent = Intent.createChooser(sendIntent, "Share this text to...")
            val resInfoList = packageManager.queryIntentActivities(
                shareIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // Also grants read and write access explicitly to every activity that resolves the
            // chooser intent.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(
                    packageName,
                    contentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
            startActivity(shareIntent)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Key for the Product extra read in onCreate and passed on to ProductTerjualActivity.
         */
        const val EXTRA_DATA_PRODUK = "data_produk"
        /**
         * Tag for logging Firebase lookup cancellations.
         */
        private val TAG = DetailProdukActivity::class.java.simpleName
    }

}
