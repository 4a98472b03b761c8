/*
 * Shows a swipeable pager of the user's wallets above a bottom sheet that holds the paged
 * transaction history of the wallet on the current page. Selecting a page calls loadWalletHistory,
 * which cancels the previous collection so only one wallet's pages feed historyAdapter. The view
 * model's wallet list fills the pager and dots indicator, and the adapter's paging load state
 * drives the refresh spinner, shimmer and empty state. The bottom sheet is built after the first
 * layout pass, and its peek height is recomputed whenever the pager lays out again. Resuming the
 * screen and pull-to-refresh both reload the wallets and refresh the history.
 */
package com.go.tou.presentation.wallet.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import callbacks.TransactionDiffCallback
import com.go.tou.R
import com.go.tou.databinding.FragmentWalletBinding
import com.go.tou.domain.entities.UserWallet
import wallet.TransactionAdapter
import wallet.WalletAdapter
import com.go.tou.presentation.wallet.viewmodel.WalletViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import wallet.ScalePageTransformer
import wallet.StickyHeaderDecoration
import ext.applyBottomInsetPadding
import ext.setSwipeRefreshOffset
import ext.applyTopInsetPadding
import ext.fadeOutGone
import ext.hide
import ext.makeInvisible
import ext.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation.Screens
import ui.viewBinding

class WalletFragment : WalletBaseFragment(R.layout.fragment_wallet), View.OnClickListener {

    private val binding by viewBinding(FragmentWalletBinding::bind)
    private val viewModel: WalletViewModel by viewModels()
    private lateinit var walletAdapter: WalletAdapter

    /**
     * Created with the fragment rather than the view; a tapped transaction opens its charging
     * summary by id.
     */
    private val historyAdapter: TransactionAdapter =
        TransactionAdapter(TransactionDiffCallback, object : TransactionListener {
            override fun onTransactionClicked(transactionId: Long) {
                router.navigateTo(Screens.instance.openChargingSummary(transactionId))
            }
        })

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The one running history collection, replaced on each wallet switch.
     */
    private var walletJob: Job? = null

    override fun onViewReady(inflatedView: View, savedInstanceState: Bundle?) {
        walletAdapter = WalletAdapter(this)

        binding.rvWallets.run {
            adapter = walletAdapter
            setPageTransformer(ScalePageTransformer())
            binding.dotsIndicator2.attachTo(this)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // A null wallet skips both the history load and the top-up button update;
                    // mainCorporateCustomer hides the top-up entry only when it is true, so null
                    // or false shows it.
                    walletAdapter.getWalletAt(position)?.let {
                        loadWalletHistory(it)
                        with(binding.rightLayout) {
                            if ((it.mainCorporateCustomer == true)) hide()
                            else show()
                        }
                    }
                    super.onPageSelected(position)
                }
            })
        }

        binding.rvWalletHistory.run {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
            addItemDecoration(StickyHeaderDecoration(requireContext()))
        }

        // The bottom sheet needs measured view heights, so it is set up after the first layout pass.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed before setup so setupBottomSheet runs once; otherwise each later layout
                // pass would add another sheet callback.
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                setupBottomSheet()
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below RESUMED and restarts on each resume, and collectLatest drops
            // handling of a state that a newer one has superseded.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                historyAdapter.loadStateFlow
                    .collectLatest { loadState ->
                        if (loadState.refresh != LoadState.Loading) {
                            binding.srlWallet.isRefreshing = false
                            binding.shimmerLayout.fadeOutGone()

                            when (historyAdapter.itemCount == 0) {
                                true -> {
                                    binding.group.show()
                                    with(binding.lottieView) {
                                        if (!isAnimating)
                                            playAnimation()
                                    }
                                }
                                false -> {
                                    binding.group.hide()
                                    binding.rvWalletHistory.scrollToPosition(0)
                                }
                            }
                        }

                        // During a refresh the shimmer appears only when nothing is listed yet: a
                        // first load with 0 items shows it, while a pull-to-refresh over existing
                        // items keeps the list visible.
                        if (loadState.refresh is LoadState.Loading) {
                            binding.srlWallet.isRefreshing = true

                            when (historyAdapter.itemCount != 0) {
                                true -> binding.shimmerLayout.hide()
                                false -> binding.shimmerLayout.show()
                            }
                        }
                    }
            }
        }

        // Before setupBottomSheet has run the behavior is null, so these calls do nothing.
        binding.rvWallets.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updatePeekHeight()
        }
    }

    override fun setupToolbar() {
        binding.toolbar.applyTopInsetPadding()
        // Offsetting by the toolbar height keeps the refresh indicator from appearing under the
        // toolbar.
        binding.srlWallet.setSwipeRefreshOffset(binding.toolbar.height)
        binding.rvWalletHistory.applyBottomInsetPadding()
    }

    override fun setupListeners() {
        binding.imageView.setOnClickListener(this)
        binding.srlWallet.setOnRefreshListener { onRefreshRequested() }
        binding.rightLayout.setOnClickListener(this)
    }

    override fun observeData() {
        viewModel.run {
            walletList.observe(viewLifecycleOwner) { wallets ->
                (binding.rvWallets.adapter as WalletAdapter).updateWallets(wallets)
                with(binding) {
                    // Dots are shown only for two or more wallets.
                    if (wallets.size > 1) {
                        dotsIndicator2.show()
                        dotsIndicator2.attachTo(rvWallets)
                    } else dotsIndicator2.makeInvisible()
                }
                // A new wallet list makes the loaded history stale, so the history of the wallet
                // now on the current page is loaded from the top (the page stays selected, so no
                // page change loads it).
                walletAdapter.getWalletAt(binding.rvWallets.currentItem)?.let { loadWalletHistory(it) }
                // Keeps the list at its first row after the wallet list is replaced.
                binding.rvWalletHistory.scrollToPosition(0)
            }
            isLoading.observe(viewLifecycleOwner) {
                binding.srlWallet.isRefreshing = it
            }

            // onResume calls loadWallets too.
            loadWallets()
        }
    }

    // Back first collapses the history sheet; only a collapsed sheet lets the screen close.
    override fun onBackPressed() =
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) true else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            // Scrolled to the top so the collapsed sheet shows the newest rows.
            binding.rvWalletHistory.scrollToPosition(0)
            false
        }

    override fun onResume() {
        viewModel.loadWallets()
        // 0 matches a collapsed sheet, the same value onSlide reports at the collapsed position.
        viewModel.walletOffset.value = 0f
        super.onResume()
        // Runs after super.onResume, re-requesting the current wallet's history from the paging
        // source.
        historyAdapter.refresh()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imageView -> {
                viewModel.walletOffset.value = 0f
                router.goBack()
            }

            binding.rightLayout -> {
                // The top-up screen gets the id of the wallet on the current page; with no wallet
                // there, the click does nothing.
                val wallet = (binding.rvWallets.adapter as WalletAdapter).getWalletAt(binding.rvWallets.currentItem)
                if (wallet != null) router.navigateTo(Screens.instance.openWalletTopUp(wallet.id, null))
            }
        }
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.leftLayout).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // While fully expanded, pager swipes and pull-to-refresh are off so vertical
                    // drags go to the history list; every other state, dragging included, turns
                    // them back on.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.rvWallets.isUserInputEnabled = false
                        binding.srlWallet.isEnabled = false
                    } else {
                        binding.rvWallets.isUserInputEnabled = true
                        binding.srlWallet.isEnabled = true
                    }
                }

                // slideOffset runs from 0 when collapsed to 1 when expanded, so the subtitle fades
                // out as the sheet rises, e.g. offset 0.5 gives alpha 0.5, and the same offset is
                // published through walletOffset.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    viewModel.walletOffset.value = slideOffset
                    binding.subtitleView.alpha = 1 - slideOffset
                }
            })
        }

        updatePeekHeight()
    }

    private fun updatePeekHeight() {
        // The collapsed sheet shows topLayout's height minus bottomLayout's, e.g. 600 - 150 = 450
        // px.
        bottomSheetBehavior?.peekHeight = binding.topLayout.height - binding.bottomLayout.height
    }

    private fun loadWalletHistory(wallet: UserWallet) {
        walletJob?.cancel()
        // Launched in the fragment's lifecycleScope; each emitted PagingData replaces what the
        // adapter showed before.
        walletJob = lifecycleScope.launch {
            viewModel.getTransactionsFlow(wallet).collect { walletPager ->
                historyAdapter.submitData(walletPager)
            }
        }
    }

    /**
     * Refreshes the current history and reloads the wallet list in one gesture.
     */
    private fun onRefreshRequested() {
        historyAdapter.refresh()
        viewModel.loadWallets()
    }

    /**
     * Callback the history adapter uses to report the id of a tapped transaction.
     */
    interface TransactionListener {
        fun onTransactionClicked(transactionId: Long)
    }
}
