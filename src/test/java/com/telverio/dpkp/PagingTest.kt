/*
 * Checks product paging from two sides: AllProductActivity's adapter growing as its list scrolls,
 * and ProductPagingSource and ProductTerjualPagingSource called directly with Refresh and Append
 * params. Products are uploaded first so that the server holds more than one page of ten. load()
 * runs each suspend load on Dispatchers.IO and polls until it completes, so that network answers
 * delivered on the main looper can run in the meantime. The Failing ApiService throws IOException
 * from both endpoints to show that each source returns LoadResult.Error instead of letting the
 * exception out.
 */
package com.telverio.dpkp

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.recyclerview.widget.RecyclerView
import com.telverio.dpkp.activities.AllProductActivity
import com.telverio.dpkp.models.ProductResponse
import com.telverio.dpkp.models.ProductTerjualResponse
import com.telverio.dpkp.networks.ApiService
import com.telverio.dpkp.networks.RetrofitInstance
import com.telverio.dpkp.paging.ProductPagingSource
import com.telverio.dpkp.paging.ProductTerjualPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

/** All products paged on scroll and the paging sources' keys and error result. */
class PagingTest : AppTest() {

    @Test
    fun allProductsLoadTheNextPageOnScroll() {
        val user = newUser()
        // At least twelve products then exist, more than the first page of ten.
        repeat(12) { uploadProduct(user, "Produk $it") }
        val activity = launch(AllProductActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("first page") { activity.adapter.itemCount == 10 }
        // Scrolling to the tenth row, the last one of the first page, is what must trigger the
        // Append load.
        rv.scrollToPosition(9)
        waitUntil("next page") { activity.adapter.itemCount > 10 }
    }

    @Test
    fun pagingSourcesKeysAndErrorResult() {
        val user = newUser()
        repeat(11) { uploadProduct(user, "Halaman $it") }
        val products = ProductPagingSource(RetrofitInstance.api)
        val first = load(products, LoadParams.Refresh(null, 10, false)) as LoadResult.Page
        assertEquals(10, first.data.size)
        assertNull(first.prevKey)
        // Keys are page numbers. A null refresh key acts as page 1, giving prevKey null and
        // nextKey 2; page 2 then gives 1 and 3.
        assertEquals(2, first.nextKey)
        val second = load(products, LoadParams.Append(2, 10, false)) as LoadResult.Page
        assertEquals(1, second.prevKey)
        assertEquals(3, second.nextKey)
        // A page far past the end comes back empty with nextKey null, which ends the paging.
        val past = load(products, LoadParams.Append(100000, 10, false)) as LoadResult.Page
        assertTrue(past.data.isEmpty())
        assertNull(past.nextKey)

        val mine = taniApi().getMyProduk(user.hp!!, user.token!!).execute().body()!!.data!!.first().id!!
        // Records one sale of the new user's first product, so that user's sales list holds
        // exactly that product.
        taniApi().addPenjualanProduk(user.hp!!, user.token!!, mine, "3", "75000").execute()
        val sales = ProductTerjualPagingSource(RetrofitInstance.apiTani, user.hp!!, user.token!!)
        val salesFirst = load(sales, LoadParams.Refresh(null, 10, false)) as LoadResult.Page
        assertEquals(listOf(mine), salesFirst.data.map { it.id_produk })
        assertNull(salesFirst.prevKey)
        // Even with a single sale, the first page still offers nextKey 2; only the request for
        // page 2 returns a null nextKey.
        assertEquals(2, salesFirst.nextKey)
        val salesEnd = load(sales, LoadParams.Append(2, 10, false)) as LoadResult.Page
        assertEquals(1, salesEnd.prevKey)
        assertNull(salesEnd.nextKey)

        assertTrue(load(ProductPagingSource(Failing), LoadParams.Refresh(null, 10, false)) is LoadResult.Error)
        // The hp and token passed here are never used, because Failing throws before any request
        // is made.
        assertTrue(load(ProductTerjualPagingSource(Failing, "0", "x"), LoadParams.Refresh(null, 10, false)) is LoadResult.Error)
    }

    /** Runs load() off the main thread while the main looper (where Retrofit answers) is idled. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun <V : Any> load(source: PagingSource<Int, V>, params: LoadParams<Int>): LoadResult<Int, V> {
        val result = GlobalScope.async(Dispatchers.IO) { source.load(params) }
        waitUntil("load") { result.isCompleted }
        // The deferred has already completed here, so runBlocking only unwraps its result or
        // rethrows its exception.
        return runBlocking { result.await() }
    }

    private object Failing : ApiService {
        override suspend fun getProdukByPage(page: Int): ProductResponse = throw IOException("offline")
        override suspend fun getPenjualanProdukByPage(hp: String, token: String, page: Int): ProductTerjualResponse =
            throw IOException("offline")
    }
}
