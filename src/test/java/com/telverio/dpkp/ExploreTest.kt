/*
 * Checks MainActivity's explore and ads tabs against what the server API returns for the same
 * data. Products are named with System.nanoTime so each test can find its own among whatever other
 * tests uploaded. Picker screens are opened for a result: child launches the screen the parent
 * started, and giveBack hands the finished child's result back to the parent. A chain of pickers
 * is therefore unwound innermost first. texts and rows lay a list out 200000 pixels tall so every
 * row has a view to read.
 */
package com.telverio.dpkp

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.telverio.dpkp.activities.AllCategoryActivity
import com.telverio.dpkp.activities.KecamatanActivity
import com.telverio.dpkp.activities.KotaKabupatenActivity
import com.telverio.dpkp.activities.MainActivity
import com.telverio.dpkp.activities.ProvinsiActivity
import com.telverio.dpkp.activities.SearchActivity
import com.telverio.dpkp.activities.SubCategoryActivity
import com.telverio.dpkp.ui.ads.FavouriteFragment
import com.telverio.dpkp.ui.ads.MyAdsFragment
import com.telverio.dpkp.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Explore and Ads, each for a signed-in user with products on the server. */
class ExploreTest : AppTest() {

    @Test
    fun exploreShowsCategoriesFirstPageAndStoresProfile() {
        val user = newUser()
        uploadProduct(user, "Lele ${System.nanoTime()}")
        signIn(user)
        // Cleared first, so the wait at the end shows that the app itself stored the signed-in
        // user's id.
        Utilities.setValue(context, "xId", "")
        val main = launch(MainActivity::class.java)
        // This is page 1 as the API returns it; the explore list must show the same names in the
        // same order.
        val firstPage = api().retrieveAllProduct(1).execute().body()!!.data!!.map { it.nama_produk }
        waitUntil("products") { main.findViewById<RecyclerView>(R.id.rv_product).adapter!!.itemCount > 0 }
        assertEquals(firstPage, texts(main.findViewById(R.id.rv_product), R.id.tv_product_description))
        val logo = main.findViewById<RecyclerView>(R.id.rv_product).getChildAt(0).findViewById<ImageView>(R.id.iv_product_logo)
        // The logo counts as loaded only once it is a bitmap that was not made from the no-picture
        // placeholder resource.
        waitUntil("the product's photo") { logo.drawable is BitmapDrawable && shadowOf(logo.drawable).createdFromResId != R.drawable.no_picture_placeholder }
        assertTrue(main.findViewById<RecyclerView>(R.id.rv_category).adapter!!.itemCount > 0)
        waitUntil("profile stored") { Utilities.getValue(context, "xId") == user.id }
    }

    @Test
    fun reloadAsksTheServerAgain() {
        val user = newUser()
        uploadProduct(user, "Lama ${System.nanoTime()}")
        signIn(user)
        val main = launch(MainActivity::class.java)
        val rv = main.findViewById<RecyclerView>(R.id.rv_product)
        waitUntil("products") { rv.adapter!!.itemCount > 0 }
        // Uploaded after the first load, so only a new request can bring it into the list.
        val fresh = "Baru ${System.nanoTime()}"
        uploadProduct(user, fresh)
        main.findViewById<View>(R.id.tv_reload_all_product).performClick()
        waitUntil("the new product") { fresh in texts(rv, R.id.tv_product_description) }
    }

    @Test
    fun pickedDistrictAndCityShowOnExploreAndAreStored() {
        signIn(newUser())
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.rl_lokasi).performClick()
        val (provinsi, toProvinsi) = child(main, ProvinsiActivity::class.java)
        clickText(provinsi, R.id.rv_provinsi, R.id.tv_location_name, "Sumatera Selatan")
        val (kota, toKota) = child(provinsi, KotaKabupatenActivity::class.java)
        clickText(kota, R.id.rv_kotakabupaten, R.id.tv_location_name, "Kota Palembang")
        val (kecamatan, toKecamatan) = child(kota, KecamatanActivity::class.java)
        clickText(kecamatan, R.id.rv_kecamatan, R.id.tv_location_name, "Kecamatan Sukarami")
        // Results go back innermost first. KotaKabupatenActivity gets the district before its own
        // result goes to ProvinsiActivity, and ProvinsiActivity's result then goes to
        // MainActivity.
        giveBack(kota, toKecamatan, kecamatan)
        giveBack(provinsi, toKota, kota)
        giveBack(main, toProvinsi, provinsi)
        val shown = main.findViewById<View>(R.id.rl_lokasi).findViewById<TextView>(R.id.tv_location).text.toString()
        // Picking Kecamatan Sukarami in Kota Palembang shows as "Kec. Sukarami, Kota Palembang".
        assertEquals("Kec. Sukarami, Kota Palembang", shown)
        // The same text is kept under xLocation.
        assertEquals(shown, Utilities.getValue(context, "xLocation"))
    }

    @Test
    fun searchShowsOnlyMatchesAndRefusesEmptyKeyword() {
        val user = newUser()
        val key = "Rambutan${System.nanoTime()}"
        uploadProduct(user, "$key Binjai")
        uploadProduct(user, "Durian ${System.nanoTime()}")
        signIn(user)
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.search_bar_container).performClick()
        val (search, toSearch) = child(main, SearchActivity::class.java)
        // Blanks alone count as an empty keyword: the toast shows and the search screen stays
        // open.
        search.findViewById<EditText>(R.id.et_search).setText("   ")
        search.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals("Pencarian kata kunci Anda wajib diisi!", latestToast())
        assertFalse(search.isFinishing)
        // The keyword is typed in lowercase, so the match has to ignore case.
        search.findViewById<EditText>(R.id.et_search).setText(key.lowercase())
        search.findViewById<View>(R.id.btnSearch).performClick()
        giveBack(main, toSearch, search)
        val rv = main.findViewById<RecyclerView>(R.id.rv_product)
        // Only the product whose name holds the key matches; the other upload does not.
        waitUntil("search result") { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("$key Binjai"), texts(rv, R.id.tv_product_description))
    }

    @Test
    fun subCategoryShowsItsProductsAndViewAllShowsTheParents() {
        val user = newUser()
        val categories = api().retrieveAllCategory().execute().body()!!.data!!
        val parent = categories[0]
        val subs = api().getSubKategori(parent.id!!).execute().body()!!.data!!
        // A sub-category of the second parent, whose product must stay out of the first parent's
        // lists.
        val otherSub = api().getSubKategori(categories[1].id!!).execute().body()!!.data!!.first()
        val n = System.nanoTime()
        uploadProduct(user, "Satu $n", subs[0].id!!)
        uploadProduct(user, "Dua $n", subs[1].id!!)
        uploadProduct(user, "Lain $n", otherSub.id!!)
        signIn(user)
        val main = launch(MainActivity::class.java)
        val rv = main.findViewById<RecyclerView>(R.id.rv_product)

        // Opens the parent category and taps its second sub-category.
        chooseCategory(main, parent.nama_kategori!!) {
            clickText(it, R.id.rv_sub_category, R.id.tv_sub_categoryRow_name, subs[1].nama_kategori!!)
        }
        // The newest products (Lain first) show until the sub-category's list replaces them.
        waitUntil("sub-category products") { texts(rv, R.id.tv_product_description).let { "Dua $n" in it && "Lain $n" !in it } }
        // Satu belongs to another sub-category of the same parent, so it is not listed either.
        assertFalse("Satu $n" in texts(rv, R.id.tv_product_description))

        chooseCategory(main, parent.nama_kategori!!) {
            it.findViewById<View>(R.id.tv_view_all).performClick()
            // View all finishes with the parent's own id as its result.
            assertEquals(parent.id, shadowOf(it).resultIntent.getStringExtra(SubCategoryActivity.EXTRA_CATEGORY_ID))
        }
        waitUntil("parent's products") { "Satu $n" in texts(rv, R.id.tv_product_description) }
        val all = texts(rv, R.id.tv_product_description)
        // The parent's list spans all its sub-categories but leaves out the other parent's
        // product.
        assertTrue("Dua $n" in all && "Lain $n" !in all)
    }

    @Test
    fun adsTabsListOwnProductsAndFavourites() {
        val user = newUser()
        val seller = newUser()
        val n = System.nanoTime()
        uploadProduct(user, "Milikku $n")
        uploadProduct(seller, "Favoritku $n")
        // Finds the seller's product id on page 1 of all products, then marks it as the user's
        // favourite through the API before the app starts.
        val favId = api().retrieveAllProduct(1).execute().body()!!.data!!.first { it.nama_produk == "Favoritku $n" }.id!!
        assertTrue(taniApi().favourite(user.hp!!, user.token!!, favId).execute().body()!!.isSuccess)
        signIn(user)
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_ads
        waitUntil("my ads") { main.findViewById<RecyclerView>(R.id.rv_my_product)?.adapter?.itemCount == 1 }
        assertEquals(listOf("Milikku $n"), texts(main.findViewById(R.id.rv_my_product), R.id.tv_product_description))
        // Tab 1 holds the favourites page.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitUntil("favourites") { main.findViewById<RecyclerView>(R.id.rv_fav_product)?.adapter?.itemCount == 1 }
        assertEquals(listOf("Favoritku $n"), texts(main.findViewById(R.id.rv_fav_product), R.id.tv_product_description))

        // On another tab the pages are gone with the ads view, not left behind in the activity.
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        nav.selectedItemId = R.id.navigation_explore
        // The tabs view being gone shows that the ads view has been replaced.
        waitUntil("explore") { main.findViewById<View>(R.id.tabs) == null }
        // Counts any MyAdsFragment or FavouriteFragment left anywhere in the fragment tree; the
        // count must be 0.
        assertEquals(0, adsPages(main.supportFragmentManager))
        nav.selectedItemId = R.id.navigation_ads
        // Coming back builds the pages anew and loads the favourites again.
        waitUntil("favourites again") { main.findViewById<RecyclerView>(R.id.rv_fav_product)?.adapter?.itemCount == 1 }
    }

    /**
     * Counts matching fragments in fm and, recursively, in each fragment's child manager, so pages
     * nested inside another fragment are found too.
     */
    private fun adsPages(fm: FragmentManager): Int =
        fm.fragments.sumOf { (if (it is MyAdsFragment || it is FavouriteFragment) 1 else 0) + adsPages(it.childFragmentManager) }

    /** Explore's "see all" > the category [name] > [choose] in SubCategoryActivity; the results go back to Explore. */
    private fun chooseCategory(main: Activity, name: String, choose: (SubCategoryActivity) -> Unit) {
        main.findViewById<View>(R.id.tv_see_all_category).performClick()
        val (all, toAll) = child(main, AllCategoryActivity::class.java)
        clickText(all, R.id.rv_all_category, R.id.tv_categoryRow_name, name)
        val (sub, toSub) = child(all, SubCategoryActivity::class.java)
        choose(sub)
        giveBack(all, toSub, sub)
        giveBack(main, toAll, all)
    }

    /** Launches what [from] started for a result, checking its class; returns it and the intent. */
    private fun <T : Activity> child(from: Activity, cls: Class<T>): Pair<T, Intent> {
        // nextStartedActivityForResult removes the entry it returns, so each call sees the next
        // screen started for a result.
        val sent = shadowOf(from).nextStartedActivityForResult ?: throw AssertionError("nothing started")
        assertEquals(cls.name, sent.intent.component!!.className)
        // Launches the child with the very intent the parent sent, so its extras are the ones the
        // app set.
        return launch(cls, sent.intent) to sent.intent
    }

    /** Hands [child]'s result back to [parent], as the system does when [child] has finished. */
    private fun giveBack(parent: Activity, sent: Intent, child: Activity) {
        // Only a finished child has a result to give back.
        assertTrue(child.isFinishing)
        // receiveResult delivers the child's result code and data to the parent, matched to the
        // request that sent this intent.
        shadowOf(parent).receiveResult(sent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        waitUntil { true }
    }

    private fun clickText(activity: Activity, list: Int, text: Int, value: String) {
        val rv = activity.findViewById<RecyclerView>(list)
        waitUntil("$value listed") { value in texts(rv, text) }
        // The wait above makes sure the row exists before first looks for it.
        rows(rv).first { it.findViewById<TextView>(text).text.toString() == value }.performClick()
    }

    /** The [text] of every row of [rv], laid out tall enough to hold them all. */
    private fun texts(rv: RecyclerView, text: Int): List<String> =
        rows(rv).map { it.findViewById<TextView>(text).text.toString() }

    private fun rows(rv: RecyclerView): List<View> {
        val exactly = View.MeasureSpec.EXACTLY
        // The 200000-pixel height is far taller than these lists need, so the RecyclerView creates
        // a view for each row and childCount equals the item count.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(200000, exactly))
        rv.layout(0, 0, 1080, 200000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

}

