package com.go.tou.presentation.wallet.viewmodel

import com.go.tou.domain.entities.UserWallet
import kotlin.comparisons.compareValues

// Orders the default wallet before the others
class DefaultWalletComparator: Comparator<UserWallet> {

    override fun compare(o1: UserWallet, o2: UserWallet): Int {
        // false sorts before true, so the default wallet comes first.
        return  compareValues(!o1.default, !o2.default)
    }
}
