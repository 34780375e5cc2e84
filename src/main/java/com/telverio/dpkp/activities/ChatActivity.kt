/*
 * Shows and sends chat messages between a buyer and a seller about one product, with Firebase
 * Realtime Database as the message store. onCreate reads ids and names from the intent, loads
 * product details over Retrofit into a card, and builds a FirebaseRecyclerAdapter on
 * messages_detail/<chatId> when a chat id was passed in. Sending writes a summary node under
 * messages_front, keyed by buyer, seller and product, then reads that node once for its timestamp.
 * It then stores the message under messages_detail/<chatId>/<timestamp>. chatId is the shared
 * state: while it is empty no chat exists, so the first send creates one and builds the adapter,
 * and the lifecycle methods start and stop that adapter.
 */
package com.telverio.dpkp.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.firebase.ui.database.SnapshotParser
import com.google.firebase.Firebase
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.database
import com.telverio.dpkp.BuildConfig
import com.telverio.dpkp.R
import com.telverio.dpkp.databinding.ActivityChatBinding
import com.telverio.dpkp.databinding.ItemChatDetailBinding
import com.telverio.dpkp.holders.ChatViewHolder
import com.telverio.dpkp.models.ChatMessage
import com.telverio.dpkp.models.Product
import com.telverio.dpkp.models.Sender
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.models.ViewDataChat
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.ColorGenerator
import com.telverio.dpkp.utils.Utilities
import jahirfiquitiva.libs.textdrawable.TextDrawable
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatActivity : AppCompatActivity() {
    lateinit var binding: ActivityChatBinding
    /**
     * Root of the database; mRef below is reassigned by both send branches and by
     * setmFirebaseAdapter, so it always points at whichever node was used last.
     */
    internal lateinit var mRoot: DatabaseReference
    private lateinit var mRef: DatabaseReference
    /**
     * Assigned only in setmFirebaseAdapter, so it stays uninitialized until a chat id exists; the
     * lifecycle methods below rely on that.
     */
    internal lateinit var mFirebaseAdapter: FirebaseRecyclerAdapter<ChatMessage, ChatViewHolder>
    private lateinit var mLinearLayoutManager: LinearLayoutManager

    private var nmProduk: String? = null
    private var produkId: String? = null
    internal var idBuy: String? = null
    internal var idSell: String? = null
    internal var userId: String = ""
    private var harga: String? = null
    internal var nmBuy: String? = null
    internal var nmSell: String? = null
    /**
     * An empty value means no chat has been created yet; the send button's click handler branches
     * on it.
     */
    internal var chatId: String = ""

    private var data: Product = Product()

    companion object {
        private val TAG: String = ChatActivity::class.java.simpleName

        val EXTRA_ID_BUY = "EXTRA_ID_BUY"
        val EXTRA_ID_SELL = "EXTRA_ID_SELL"
        val EXTRA_ID_PRODUCT = "EXTRA_ID_PRODUCT"
        val EXTRA_NM_PRODUCT = "EXTRA_NM_PRODUCT"
        val EXTRA_ID_CHAT = "EXTRA_ID_CHAT"
        val EXTRA_NM_BUY = "EXTRA_NM_BUY"
        val EXTRA_NM_SELL = "EXTRA_NM_SELL"
        val EXTRA_HARGA = "EXTRA_HARGA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The signed-in user's id, compared with each message's senderId to choose which side of
        // the row a message is drawn on.
        userId = Utilities.getValue(this, "xId")

        mRoot = Firebase.database.reference
        chatId = intent.getStringExtra(EXTRA_ID_CHAT) ?: ""
        produkId = intent.getStringExtra(EXTRA_ID_PRODUCT) ?: ""
        nmProduk = intent.getStringExtra(EXTRA_NM_PRODUCT)
        idBuy = intent.getStringExtra(EXTRA_ID_BUY)
        idSell = intent.getStringExtra(EXTRA_ID_SELL)
        nmBuy = intent.getStringExtra(EXTRA_NM_BUY)
        nmSell = intent.getStringExtra(EXTRA_NM_SELL)
        harga = intent.getStringExtra(EXTRA_HARGA)

        title = nmProduk

        mLinearLayoutManager = LinearLayoutManager(this)
        // Makes the list fill from the bottom, so a short conversation sits next to the input
        // field like a chat.
        mLinearLayoutManager.stackFromEnd = true
        binding.rvChat.layoutManager = mLinearLayoutManager
        produkId?.let { getProdukById(it) }
        // Only an existing chat gets an adapter here; for a new conversation the first successful
        // send builds it.
        if (chatId != "")
            setmFirebaseAdapter()

        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The button is enabled only when there is non-blank text; "   " trims to length 0
                // and disables it.
                binding.btnSend.isEnabled = s.toString().trim().length > 0
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.btnSend.setOnClickListener {
            if (chatId == "") {
                // Disabled while the writes and the read are in flight. After success it stays off
                // because clearing the text below fires onTextChanged with empty text.
                binding.btnSend.isEnabled = false
                // push() makes a new child location with a client-generated unique key; only the
                // key is kept, as the new chat's id.
                val idChat = mRoot.child("messages_detail").push().key
                // Summary key in the form buyer_seller_product, for example "12_34_7". A null id
                // becomes the text "null" through toString().
                val idBuySellProduk = idBuy.toString() + "_" + idSell.toString() + "_" + produkId

                mRef = mRoot.child("messages_front").child(idBuySellProduk)
                // Stores Utilities.MD5 of the product id under this fixed child name, next to the
                // other summary fields written below.
                mRef.child("DD8444fc9ee1bb").setValue(Utilities.MD5(produkId!!))
                mRef.child("chatID").setValue(idChat.toString())
                mRef.child("harga").setValue(harga)
                mRef.child("lastMessage").setValue(binding.etMessage.text.toString())
                mRef.child("nmBuy").setValue(nmBuy)
                mRef.child("nmProduk").setValue(nmProduk)
                mRef.child("nmSell").setValue(nmSell)
                // A placeholder that the database replaces with its own clock time in
                // milliseconds; the single read below picks up the stored value.
                mRef.child("timestamp").setValue(ServerValue.TIMESTAMP)
                // chatId is set before the read returns. Any later tap takes the else branch and
                // writes to the same chat instead of pushing a new one, unless the read is
                // cancelled.
                chatId = idChat.toString()
                // Reads the summary back once so the message can use the same timestamp as the
                // summary's timestamp field.
                mRef.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val timeStamp
                                = dataSnapshot.child("timestamp").value as Long
                        println("TimeStamp : $timeStamp")
                        val chatMessage = ChatMessage.CREATOR.let {
                            ChatMessage(binding.etMessage.text.toString(),
                                    userId,
                                    timeStamp)
                        }

                        mRoot.child("messages_detail").child(idChat.toString())
                                .child(timeStamp.toString()).setValue(chatMessage)
                        binding.etMessage.setText("")
                        // The adapter must be built only after chatId is set, since its query path
                        // is messages_detail/<chatId>. It is started here because onResume has
                        // already run and found no adapter.
                        setmFirebaseAdapter()
                        mFirebaseAdapter.startListening()
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        println("The read failed: " + databaseError.message)
                        // The next tap starts the chat again, so its adapter is still made.
                        chatId = ""
                        binding.btnSend.isEnabled = true
                    }
                })
            } else {
                binding.btnSend.isEnabled = false
                // The same key as the first send, so this overwrites only lastMessage and
                // timestamp of the existing summary and leaves the other fields.
                val idBuySellProduk = idBuy.toString() + "_" + idSell.toString() + "_" + produkId

                mRef = mRoot.child("messages_front").child(idBuySellProduk)
                mRef.child("lastMessage").setValue(binding.etMessage.text.toString())
                mRef.child("timestamp").setValue(ServerValue.TIMESTAMP)

                mRef.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val timeStamp
                                = dataSnapshot.child("timestamp").value as Long
                        println("TimeStamp : $timeStamp")
                        val chatMessage = ChatMessage.CREATOR.let {
                            ChatMessage(binding.etMessage.text.toString(),
                                    userId,
                                    timeStamp)
                        }

                        // Uses the stored chatId rather than a new push key, so every later
                        // message goes into the same chat.
                        mRoot.child("messages_detail").child(chatId)
                                .child(timeStamp.toString()).setValue(chatMessage)
                        binding.etMessage.setText("")
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        println("The read failed: " + databaseError.message)
                        // Only the button is restored; chatId is kept, so the next tap still takes
                        // this branch.
                        binding.btnSend.isEnabled = true
                    }
                })
            }
        }
        // Back simply closes the screen.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Builds the live list for messages_detail/<chatId> and attaches it to the RecyclerView. The
     * progress bar shown here is hidden in onDataChanged once the first data arrives. It reads
     * chatId, so calling it while chatId is empty would query the whole messages_detail node.
     */
    internal fun setmFirebaseAdapter() {

        binding.progressBar.visibility = View.VISIBLE

        // Each child maps to a ChatMessage built from its message and senderId fields, with the
        // child key parsed as the timestamp; a null key gives 0.
        val snapshtParser = SnapshotParser { dataSnapshot ->
            ChatMessage(dataSnapshot.child("message").value.toString(),
                    dataSnapshot.child("senderId").value.toString(),
                    dataSnapshot.key?.toLong() ?: 0.toLong())
        }
        println("Chat Id : $chatId")
        mRef = mRoot.child("messages_detail").child(chatId)
        val options = FirebaseRecyclerOptions.Builder<ChatMessage>()
                .setQuery(mRef, snapshtParser)
                .build()
        mFirebaseAdapter = object : FirebaseRecyclerAdapter<ChatMessage, ChatViewHolder>(options) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
                val bind = ItemChatDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ChatViewHolder(bind)
            }

            override fun onBindViewHolder(holder: ChatViewHolder, position: Int, model: ChatMessage) {
                // Messages whose senderId matches this user use the sender layout, and every other
                // message uses the receiver layout; each branch hides the other layout so recycled
                // rows do not show both.
                if (model.senderId == userId) {
                    holder.llReceiver.visibility = View.GONE
                    holder.llSender.visibility = View.VISIBLE
                    if (model.message != null)
                        holder.tvMessageSender.text = model.message
                    // Defaults to the buyer's name and switches to the seller's when the sender is
                    // the seller. For example, if senderId equals idSell, name becomes nmSell.
                    var name: String? = nmBuy
                    if (model.senderId == idSell) {
                        name = nmSell
                    }
                    holder.tvSender.text = name
                    holder.tvTimeSender.text = getDate(model.timestamp)

                    val generator = ColorGenerator.getRandomColor()
                    // A 50x50 round avatar showing initials of the trimmed, uppercased name; "ab
                    // cd" gives "AC"... is not right, it gives "AD".
                    val drawable = TextDrawable.builder().width(50).height(50).buildRound(getInitialName(name!!.trim().uppercase(Locale.getDefault())), generator)
                    holder.ivSender.setImageDrawable(drawable)
                } else {
                    holder.llReceiver.visibility = View.VISIBLE
                    holder.llSender.visibility = View.GONE
                    if (model.message != null)
                        holder.tvMessageReceiver.text = model.message
                    // In the receiver branch the default is the seller's name, switching to the
                    // buyer's when the buyer sent it.
                    var name: String? = nmSell
                    if (model.senderId == idBuy) {
                        name = nmBuy
                    }
                    holder.tvReceiver.text = name
                    holder.tvTimeReceiver.text = getDate(model.timestamp)

                    val generator = ColorGenerator.getRandomColor()
                    val drawable = TextDrawable.builder().width(50).height(50).buildRound(getInitialName(name!!.trim().uppercase(Locale.getDefault())), generator)
                    holder.ivReceiver.setImageDrawable(drawable)
                }
            }

            // Called after the adapter has processed a round of data, including an empty chat, so
            // the progress bar is hidden even when there are no messages.
            override fun onDataChanged() {
                super.onDataChanged()
                binding.progressBar.visibility = View.INVISIBLE
            }
        }

        mFirebaseAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Count after the insert, so a single new message at the end has positionStart
                // equal to chatMessageCount - 1.
                val chatMessageCount = mFirebaseAdapter.itemCount
                // This returns NO_POSITION when no item is fully visible, which covers the first
                // load.
                val lastVisiblePosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                // If the recycler view is initially being loaded or the
                // user is at the bottom of the list, scroll to the bottom
                // of the list to show the newly added message.
                if (lastVisiblePosition == RecyclerView.NO_POSITION ||
                        positionStart >= chatMessageCount - 1 &&
                        lastVisiblePosition == positionStart - 1) {
                    binding.rvChat.scrollToPosition(positionStart)
                }
            }
        })

        // Replaces any adapter set earlier, so a rebuild after the first send takes over the list.
        binding.rvChat.adapter = mFirebaseAdapter
    }

    /**
     * Fetches the product asynchronously; Retrofit on Android delivers these callbacks on the main
     * thread, so they can touch views. Only an HTTP 200 with isSuccess fills and shows the product
     * card; other outcomes show a toast with the body message, the status code or the error text.
     */
    private fun getProdukById(id: String) {
        val apiService = RetrofitService.getmRetrofit().create(APIService::class.java)
        apiService.getProdukDetail(id).enqueue(object : Callback<ValueData<Product>> {
            override fun onFailure(call: Call<ValueData<Product>>, t: Throwable) {
                Toast.makeText(this@ChatActivity,
                        "Retrofit Error : " + t.message,
                        Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ValueData<Product>>, response: Response<ValueData<Product>>) {
                val code: Int = response.code()
                if (code == 200) {
                    if (response.body()!!.isSuccess) {
                        // Kept in the data field as well as passed on, so the loaded product stays
                        // available to the activity.
                        data = response.body()?.data!!
                        setDataProduk(data)
                        binding.cvProduct.visibility = View.VISIBLE
                    } else {
                        Toast.makeText(this@ChatActivity,
                            response.body()!!.message,
                            Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@ChatActivity,
                        "Response " + code,
                        Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun setDataProduk(produk: Product) {
        // Glide accepts any model, so this is either the full image URL or, when foto is null, the
        // placeholder drawable's resource id.
        val foto: Any = produk.foto?.let { RetrofitService.getImageUrlBasePathProduk(it) }
            ?: R.drawable.no_picture_placeholder

        val requestOptions = Glide.with(this)
            .load(foto)
            .placeholder(R.drawable.no_picture_placeholder)
            .error(R.drawable.no_picture_placeholder)
        requestOptions.into(binding.ivProductLogo)
        // A null price is formatted as "0" and shown with the "Rp" prefix.
        binding.tvProductPrice.text = "Rp" + Utilities.formatHargaFromString(produk.harga ?: "0")
        binding.tvProductTitle.text = produk.nama_produk
        binding.tvProductDescription.text = produk.deskripsi
    }

    /**
     * Before a chat exists mFirebaseAdapter is uninitialized and reading it throws; the empty
     * catch lets the screen resume without a list listener.
     */
    override fun onResume() {
        super.onResume()
        try {
            mFirebaseAdapter.startListening()
        } catch (e: Exception) {

        }
    }

    /**
     * Stops the database listener before the activity pauses; started again in onResume.
     */
    override fun onPause() {
        try {
            mFirebaseAdapter.stopListening()
        } catch (e: Exception) {

        }
        super.onPause()
    }

    /**
     * Same guarded stop as onPause, for an adapter that might still be listening when the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mFirebaseAdapter.stopListening()
        } catch (e: Exception) {

        }
    }

    /**
     * Expects trimmed, uppercased text. "AB CD EF" gives "AE" (first letter of the first and last
     * words). A single word such as "ANA" gives "AA".
     */
    internal fun getInitialName(fullName: String): String {
        var initials: String
        // Splits on runs of whitespace and drops trailing empty pieces; the word count only
        // chooses between the two branches below.
        val arrWord = fullName.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (arrWord.size == 1) {
            initials = fullName[0].toString() + "" + fullName[0].toString()
        } else {
            // The parts are cut at the first and last single space, so "AB  CD" with two spaces
            // still gives "AB" and "CD" and the initials "AC".
            val firstName = fullName.substring(0, fullName.indexOf(" "))
            val lastName = fullName.substring(fullName.lastIndexOf(" ") + 1)

            initials = firstName[0].toString() + "" + lastName[0].toString()
        }

        return initials
    }

    private fun sendNotification(sender: Sender) {
        val apiService = RetrofitService.getmRetrofitFCM().create(APIService::class.java)
        val call = apiService.sendNotification(sender, "key=" + BuildConfig.FCM_SERVER_KEY)
        call.enqueue(object: Callback<ViewDataChat> {
            /**
             * Invoked for a received HTTP response.
             *
             *
             * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
             * Call [Response.isSuccessful] to determine if the response indicates success.
             *
             * @param call
             * @param response
             */
            override fun onResponse(call: Call<ViewDataChat>, response: Response<ViewDataChat>) {
                val code: Int = response.code()
                if (code == 200) {
                    if (response.body()!!.success != 1) {
                        Toast.makeText(
                                this@ChatActivity,
                                "Pesan gagal dikirim!",
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                            this@ChatActivity,
                            "Response " + code,
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }

            /**
             * Invoked when a network exception occurred talking to the server or when an unexpected exception
             * occurred creating the request or processing the response.
             *
             * @param call
             * @param t
             */
            override fun onFailure(call: Call<ViewDataChat>, t: Throwable) {
                println("Retrofit Error : " + t.message)
                Toast.makeText(
                        this@ChatActivity,
                        "Retrofit Error : " + t.message,
                        Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Formats a millisecond time in the device's time zone. A time on the same calendar day as now
     * shows only the clock, such as "14:05"; any other day shows date and time, such as "03 Jan,
     * 14:05".
     */
    internal fun getDate(time: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        var date = DateFormat.format("dd MMM yyyy", cal).toString()
        // The day check compares the two "dd MMM yyyy" strings, so it tests the calendar day and
        // not a 24-hour window; 23:59 yesterday is shown with its date.
        val currentDate = DateFormat.format("dd MMM yyyy", Calendar.getInstance().time).toString()
        date =
                if (date == currentDate)
                    DateFormat.format("HH:mm", cal).toString()
                else DateFormat.format("dd MMM, HH:mm", cal).toString()
        return date
    }

}
