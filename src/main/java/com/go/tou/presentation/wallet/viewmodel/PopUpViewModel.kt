package com.go.tou.presentation.wallet.viewmodel

import c4.i0_2
import app.user.UserProfileRepository
import com.go.tou.data.database.repository.WalletRepo
import com.go.tou.data.network.rest.requestbody.PaymentBody
import com.go.tou.domain.entities.CalculatedAmountDTO
import com.go.tou.domain.entities.PaymentIntentDTO
import com.go.tou.domain.entities.user.ReplenishWalletDTO
import com.go.tou.domain.entities.user.ReplenishWalletResponseDTO
import event.CheckInResponseEvent
import ui.TaskViewModel

class PopUpViewModel (
    private val walletRepo: WalletRepo,
    val userRepository: UserProfileRepository
) : TaskViewModel() {

    val calculatedAmount = i0_2<CalculatedAmountDTO>()

    val replenishResult = i0_2<CheckInResponseEvent<ReplenishWalletResponseDTO>>()
    val paymentIntent = i0_2<CheckInResponseEvent<Pair<String, PaymentIntentDTO>>>()

    /**
     * No onError is passed here, unlike the replenish calls, so this method does not forward
     * failures to errors.
     */
    fun calculateAmount(pb: com.go.tou.data.network.rest.requestbody.PaymentBody){
        launchHandled(
            block = { walletRepo.pay(pb) },
            onSuccess = {
                calculatedAmount.m(it)
            }
        )
    }

    fun replenishWallet(replenishWalletDTO: ReplenishWalletDTO) {
        launchHandled(
            block = { walletRepo.replenish(replenishWalletDTO) },
            onSuccess = {
                if (it != null) {
                    replenishResult.m(CheckInResponseEvent(it))
                }
            },
            onError = {
                errors.m(CheckInResponseEvent(it))
            }
        )
    }

    /**
     * This shares replenishResult with replenishWallet, so an observer cannot tell which of the
     * two calls produced a result.
     */
    fun replenishWalletByCard(replenishWalletDTO: ReplenishWalletDTO) {
        launchHandled(
            block = { walletRepo.replenishWithFee(replenishWalletDTO) },
            onSuccess = {
                if (it != null) {
                    replenishResult.m(CheckInResponseEvent(it))
                }
            },
            onError = {
                errors.m(CheckInResponseEvent(it))
            }
        )
    }

    /**
     * The replenishRaw request is sent even when paymentMethodId is null; only the publishing
     * depends on it. The method id goes first in the pair.
     */
    fun createPaymentIntent(paymentBody: ReplenishWalletDTO, paymentMethodId: String?){
        launchHandled(
            block = {walletRepo.replenishRaw(paymentBody)},
            onSuccess = {
                // The intent is only published when a payment method was chosen
                if( paymentMethodId != null) paymentIntent.m(
                    CheckInResponseEvent(Pair(paymentMethodId, it)))
            },
            onError = {
                errors.m(CheckInResponseEvent(it))
            }
        )
    }
}
