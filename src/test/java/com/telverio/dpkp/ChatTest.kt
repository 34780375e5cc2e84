/*
 * Drives ChatActivity and MainActivity's chat tab against the app's database tree, and checks both
 * what they write and what they show. A conversation is stored under messages_front, keyed by
 * buyer id, seller id and product id, and holds the chatID under which messages_detail keeps its
 * messages. ChatActivity gets every party and product detail through the intent extras that
 * chatIntent builds, and fills in its chatId once the conversation exists. read fetches a path
 * once and waits for the callback, and rowAt lays a list out so its rows can be inspected.
 */
package com.telverio.dpkp

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.telverio.dpkp.activities.ChatActivity
import com.telverio.dpkp.activities.MainActivity
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.UserLogin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ChatTest : AppTest() {
    @Test
    fun firstMessageCreatesTheConversationAndSecondGoesToTheSameChat() {
        val seller = newUser("Penjual Ikan")
        val buyer = newUser("Pembeli Setia")
        val product = uploadProduct(seller, "Ikan Patin Segar")
        signIn(buyer)
        // The empty chat id starts the screen with no conversation, so the first send below is
        // what creates it.
        val chat = launch(ChatActivity::class.java, chatIntent(buyer, seller, product))
        val list = chat.findViewById<RecyclerView>(R.id.rv_chat)

        send(chat, "Masih ada?")
        waitUntil("first message listed") { list.adapter?.itemCount == 1 }
        // For example, buyer id b1, seller id s1 and product id p1 give messages_front/b1_s1_p1.
        val key = "messages_front/${buyer.id}_${seller.id}_${product.id}"
        val chatId = read("$key/chatID").value as String
        assertEquals(chatId, chat.chatId)
        assertEquals("Masih ada?", messageAt(list, 0))
        assertEquals("Pembeli Setia", read(key).child("nmBuy").value)

        send(chat, "Bisa kirim besok?")
        waitUntil("second message listed") { list.adapter?.itemCount == 2 }
        // The chatID is unchanged after the second send, which shows the existing conversation was
        // reused.
        assertEquals(chatId, read("$key/chatID").value)
        assertEquals("Bisa kirim besok?", read("$key/lastMessage").value)
        // Both messages sit under the one chat id, so its child count is 2.
        assertEquals(2, read("messages_detail/$chatId").children.count())
        assertEquals("Bisa kirim besok?", messageAt(list, 1))
    }

    @Test
    fun sellerSeesTheBuyersConversationAndATapOpensIt() {
        val seller = newUser("Penjual Sayur")
        val buyer = newUser("Pembeli Baru")
        val product = uploadProduct(seller, "Bayam Organik")
        signIn(buyer)
        val buyerChat = launch(ChatActivity::class.java, chatIntent(buyer, seller, product))
        send(buyerChat, "Halo, bayamnya ready?")
        // The wait also requires the message field to be cleared, not just the chatId to be set.
        waitUntil("conversation written") { buyerChat.chatId != "" && buyerChat.binding.etMessage.text.isEmpty() }

        signIn(seller)
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_chat
        // Exactly one row is expected, because the seller has only this buyer's conversation.
        waitUntil("chat list") { main.findViewById<RecyclerView>(R.id.rv_chat)?.adapter?.itemCount == 1 }
        val row = rowAt(main.findViewById(R.id.rv_chat), 0)
        assertEquals("Pembeli Baru", row.findViewById<TextView>(R.id.tv_user).text.toString())
        assertEquals("Halo, bayamnya ready?", row.findViewById<TextView>(R.id.tv_last_message).text.toString())

        row.performClick()
        // The tap must start ChatActivity for the existing chat, passing the buyer's chat id and
        // buyer id.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        assertEquals(buyerChat.chatId, opened.getStringExtra(ChatActivity.EXTRA_ID_CHAT))
        assertEquals(buyer.id, opened.getStringExtra(ChatActivity.EXTRA_ID_BUY))
    }

    @Test
    fun aConversationStartedWhileTheSellerWatchesTheListShowsUp() {
        val seller = newUser("Penjual Sigap")
        val buyer = newUser("Pembeli Cepat")
        val product = uploadProduct(seller, "Terong Ungu")
        signIn(seller)
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_chat
        // Waits only for the list view, not for rows, because the seller has no conversation yet.
        waitUntil("chat list") { main.findViewById<RecyclerView>(R.id.rv_chat) != null }

        // The chat's fields are written one by one, its timestamp last.
        signIn(buyer)
        send(launch(ChatActivity::class.java, chatIntent(buyer, seller, product)), "Terongnya masih segar?")
        // The row must appear while MainActivity stays open, so the list has to follow changes and
        // not load only once.
        waitUntil("conversation listed") { main.findViewById<RecyclerView>(R.id.rv_chat).adapter?.itemCount == 1 }
    }

    /**
     * Fills every extra ChatActivity reads; an empty EXTRA_ID_CHAT is what the tests pass for a
     * conversation that does not exist yet.
     */
    private fun chatIntent(buyer: UserLogin, seller: UserLogin, product: Product) =
        Intent(context, ChatActivity::class.java)
            .putExtra(ChatActivity.EXTRA_ID_CHAT, "")
            .putExtra(ChatActivity.EXTRA_ID_BUY, buyer.id)
            .putExtra(ChatActivity.EXTRA_ID_SELL, seller.id)
            .putExtra(ChatActivity.EXTRA_ID_PRODUCT, product.id)
            .putExtra(ChatActivity.EXTRA_NM_PRODUCT, product.nama_produk)
            .putExtra(ChatActivity.EXTRA_NM_BUY, buyer.nama)
            .putExtra(ChatActivity.EXTRA_NM_SELL, seller.nama)
            .putExtra(ChatActivity.EXTRA_HARGA, product.harga)

    private fun send(chat: ChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.et_message).setText(text)
        chat.findViewById<View>(R.id.btn_send).performClick()
    }

    /**
     * Measures and lays the list out at 1080 by 1920 pixels so the RecyclerView binds its rows.
     * Only rows that fit that height get a view holder, and a missing holder fails on the !!.
     */
    private fun rowAt(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun messageAt(list: RecyclerView, position: Int): String =
        rowAt(list, position).findViewById<TextView>(R.id.tv_message_sender).text.toString()

    /** The value at [path] of the app's database tree, read as the app reads it. */
    private fun read(path: String): DataSnapshot {
        // The listener sets this later, and the wait below polls it until it is set.
        var result: DataSnapshot? = null
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        waitUntil("read of $path") { result != null }
        return result!!
    }
}
