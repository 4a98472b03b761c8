package com.go.tou.presentation.wallet.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.paging.WalletHistoryPagingSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.go.tou.data.database.repository.WalletRepo
import com.go.tou.data.network.rest.moshiadapter.CardTransactions
import com.go.tou.domain.entities.UserWallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ui.TaskViewModel

class WalletViewModel(
    private val walletRepo: WalletRepo
) : TaskViewModel() {



    val wallets = MutableLiveData<List<UserWallet>>()

    val walletList: LiveData<List<UserWallet>> get() = wallets

    val isLoading: LiveData<Boolean> get() = loadingState

    /** How far the history sheet is open, 0 collapsed to 1 expanded; the wallet cards follow it. */
    val walletOffset = MutableLiveData<Float>()

    fun findWalletById(walletId: Long): UserWallet? {
        return wallets.value?.firstOrNull { it.id == walletId }
    }

    fun getTransactionsFlow(wallet: UserWallet): Flow<PagingData<CardTransactions>> {
        // With pages of 20 and a prefetch distance of 8, the next page is requested once reading
        // reaches item 12 of the 20 loaded. The first load is one page too: the paging source
        // counts pages of the load size, so a first load of 60 (three pages, Paging's default)
        // would be followed by page 1 of 20, rows 20 to 39 again.
        val pager = Pager(config = PagingConfig(pageSize = 20, prefetchDistance = 8, initialLoadSize = 20), pagingSourceFactory = {
            WalletHistoryPagingSource(walletRepo.api, wallet.id)
        })
        val flow = pager.flow
        // Every transaction is tagged with the wallet's currency
        return flow.map {
            // apply changes each loaded item in place and returns that same item.
            it.map { card -> card.apply { currency = wallet.currency } }
        }
    }

    fun loadWallets() {
        launchHandled(
            task = { walletRepo.fetchBalance() },
            onSuccess = { wallets.postValue(it.sortedWith(DefaultWalletComparator())) },
            onError = {}
        )
    }

}
