/*
 * Lists chat threads from the Firebase Realtime Database node messages_front that involve the
 * current user. The value listener is attached in onResume and removed in onPause and onDestroy.
 * Each onDataChange rebuilds the whole list from the snapshot, keeps entries whose key names the
 * user as buyer or seller, and hands the list to the adapter. Tapping a thread opens ChatActivity
 * with that thread's fields as extras.
 */
package com.telverio.dpkp.ui.chat

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.Firebase
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.database
import com.telverio.dpkp.activities.ChatActivity
import com.telverio.dpkp.adapters.ChatFrontViewAdapter
import com.telverio.dpkp.databinding.FragmentChatBinding
import com.telverio.dpkp.models.ChatFront
import com.telverio.dpkp.utils.ItemClickListener
import com.telverio.dpkp.utils.Utilities
import java.util.Calendar

class ChatFragment : Fragment() {
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var binding: FragmentChatBinding

    private lateinit var chatFrontViewAdapter: ChatFrontViewAdapter
    /**
     * Filled from the stored xId value in onViewCreated, then compared with the first two key
     * pieces of each thread and passed to the adapter.
     */
    private var userId: String = ""
    private lateinit var mRef: DatabaseReference
    private lateinit var mRoot: DatabaseReference
    private lateinit var chatFrontListener: ValueEventListener
    /**
     * Replaced by a new list on every onDataChange, so threads from an earlier snapshot never
     * carry over.
     */
    private var dataChat: MutableList<ChatFront> = mutableListOf()
    private lateinit var mLinearLayoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        chatViewModel =
            ViewModelProvider(this)[ChatViewModel::class.java]

        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userId = Utilities.getValue(requireActivity(), "xId")
        mRoot = Firebase.database.reference
        mLinearLayoutManager = LinearLayoutManager(activity)
        // Items are laid out from the bottom of the view upward.
        mLinearLayoutManager.stackFromEnd = true
        binding.rvChat.layoutManager = mLinearLayoutManager

        val listener = object : ItemClickListener<ChatFront> {
            override fun onItemClick(item: ChatFront, position: Int) {
                // open the selected chat
                onChatItemClick(item, position)
            }
        }

        chatFrontViewAdapter = ChatFrontViewAdapter(requireActivity(), listener, userId)
        binding.rvChat.adapter = chatFrontViewAdapter

        // mRef and chatFrontListener must both be assigned here before onResume attaches the
        // listener.
        mRef = mRoot.child("messages_front")
        chatFrontListener = object : ValueEventListener{
            // data retrieved from client firebase database
            override fun onDataChange(snapshot: DataSnapshot) {
                dataChat = mutableListOf()

                for (ds in snapshot.children) {
                    val messageFrontKey = ds.key!!
                    // key format: buyerId_sellerId_productId
                    val dataMessageFrontKey = messageFrontKey.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Splitting "a_b_c_" gives a, b, c and a trailing empty piece, which
                    // dropLastWhile removes. Keys with fewer than three pieces are skipped, and
                    // pieces after the third are ignored.
                    if (dataMessageFrontKey.size < 3) continue

                    val idBuy = dataMessageFrontKey[0]
                    val idSell = dataMessageFrontKey[1]
                    val idProduct = dataMessageFrontKey[2]

                    // Only threads where this user is the buyer or the seller are kept. Their ids
                    // come from the key and overwrite whatever the stored value held.
                    if(idBuy == userId || idSell == userId){
                        val messageFront = ds.getValue(
                            ChatFront::class.java
                        )
                        // If getValue yields null, the entry is skipped.
                        messageFront?.apply {
                            this.idBuy = idBuy
                            this.idSell = idSell
                            this.idProduct = idProduct

                            // A chat whose timestamp is not written yet is left out until it is.
                            val timestamp = ds.child("timestamp").value as Long? ?: return@apply
                            // Formatted by getDate: time only for today, day, month and time
                            // otherwise.
                            lastSendAt = getDate(timestamp)
                            dataChat.add(this)
                        }
                    }
                }
                // An empty list reaches the adapter too, so a deleted last chat is no longer shown.
                chatFrontViewAdapter.setData(dataChat)

                // hide the progress bar
                binding.progressBar.visibility = View.GONE
            }

            override fun onCancelled(error: DatabaseError) {
                // On cancellation only a log line is written. The list keeps its last contents.
                Log.d(TAG, error.message)
                // hide the progress bar
                binding.progressBar.visibility = View.GONE
            }
        }


    }

    /**
     * Firebase delivers the current data right after the listener is added, so each resume
     * rebuilds the list from a full snapshot.
     */
    override fun onResume() {
        super.onResume()
        // start listening for chat list changes
        mRef.addValueEventListener(chatFrontListener)
    }

    /**
     * Removing the listener on pause means no updates arrive while the fragment is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        // stop listening for chat list changes
        mRef.removeEventListener(chatFrontListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop listening for chat list changes
        mRef.removeEventListener(chatFrontListener)
    }

    /**
     * Ids come from the message key. Product name, buyer and seller names, and harga come from the
     * stored ChatFront fields.
     */
    private fun onChatItemClick(item: ChatFront, position: Int) {
        val intent = Intent(activity, ChatActivity::class.java)
        intent.putExtra(ChatActivity.EXTRA_ID_CHAT, item.chatID)
        intent.putExtra(ChatActivity.EXTRA_ID_BUY, item.idBuy)
        intent.putExtra(ChatActivity.EXTRA_ID_SELL, item.idSell)
        intent.putExtra(ChatActivity.EXTRA_ID_PRODUCT, item.idProduct)
        intent.putExtra(ChatActivity.EXTRA_NM_PRODUCT, item.nmProduk)
        intent.putExtra(ChatActivity.EXTRA_NM_BUY, item.nmBuy)
        intent.putExtra(ChatActivity.EXTRA_NM_SELL, item.nmSell)
        intent.putExtra(ChatActivity.EXTRA_HARGA, item.harga)

        startActivity(intent)
    }

    /**
     * Compares the message day with today's day, including the year. A message from today returns
     * only hours and minutes, such as 09:05. An older one, even on the same calendar day a year
     * before, returns day, short month and time without the year.
     */
    private fun getDate(time: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time

        val date: String = DateFormat.format("dd MMM yyyy", cal).toString()
        val currentDate: String =
            DateFormat.format("dd MMM yyyy", Calendar.getInstance().time).toString()

        return if (date == currentDate) {
            DateFormat.format("HH:mm", cal).toString()
        } else {
            DateFormat.format("dd MMM, HH:mm", cal).toString()
        }
    }

    companion object {
        /**
         * Used as the log tag in onCancelled.
         */
        private val TAG = ChatFragment::class.java.simpleName
    }
}
