/*
 * Asks the user for a search keyword and returns it to the calling activity. A non-empty trimmed
 * keyword is put in a result intent under EXTRA_KEYWORD with RESULT_OK before the screen finishes.
 * An empty keyword shows a toast and keeps the screen open.
 */
package com.telverio.dpkp.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telverio.dpkp.databinding.ActivitySearchBinding
import com.telverio.dpkp.utils.Utilities

class SearchActivity : AppCompatActivity() {
    companion object {
        /**
         * Key the caller reads from the result intent to get the keyword.
         */
        const val EXTRA_KEYWORD = "EXTRA_KEYWORD"
    }

    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.etSearch.requestFocus()
        Utilities.hideKeyboard(this)
        binding.btnSearch.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so "   " becomes "" and only
            // shows the toast.
            val keyword = binding.etSearch.text.toString().trim()
            if (TextUtils.isEmpty(keyword)) {
                Toast.makeText(this, "Pencarian kata kunci Anda wajib diisi!", Toast.LENGTH_SHORT).show()
            }else{
                Utilities.hideKeyboard(this)

                val intent = Intent()
                intent.putExtra(EXTRA_KEYWORD, keyword)
                // The result must be set before finish() so the caller receives it.
                setResult(RESULT_OK, intent)

                finish()
            }
        }

        // Back finishes without setting a result, so the caller gets the default RESULT_CANCELED
        // and no keyword.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }
}
