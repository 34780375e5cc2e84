/*
 * Renders the paging load state as a footer row. It shows a progress bar while Loading, and the
 * error text plus a retry button on Error. LoadStateAdapter by default adds this row only in the
 * Loading and Error states. Retry calls the lambda given at construction.
 */
package com.telverio.dpkp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telverio.dpkp.databinding.LoadingFooterBinding

class ProductLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<ProductLoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding =
            LoadingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding)
    }

    /**
     * Declared inner so bind can call the outer adapter's retry lambda.
     */
    inner class LoadStateViewHolder(private val binding: LoadingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(loadState: LoadState) {
            // The three visibility rules cover every state. In NotLoading, all three views are
            // hidden.
            binding.loadingProgress.visibility =
                if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            binding.retryButton.visibility =
                if (loadState is LoadState.Error) View.VISIBLE else View.GONE
            binding.errorText.visibility =
                if (loadState is LoadState.Error) View.VISIBLE else View.GONE

            // This is set on every bind. The error text comes from the layout, since the error's
            // message is not read here.
            binding.retryButton.setOnClickListener { retry() }
        }
    }
}
