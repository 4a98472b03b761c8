package com.go.tou.presentation.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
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

    val calculatedAmount = MutableLiveData<CalculatedAmountDTO>()

    val replenishResult = MutableLiveData<CheckInResponseEvent<ReplenishWalletResponseDTO>>()
    val paymentIntent = MutableLiveData<CheckInResponseEvent<Pair<String, PaymentIntentDTO>>>()

    /**
     * No onError is passed here, unlike the replenish calls, so this method does not forward
     * failures to errors.
     */
    fun calculateAmount(pb: com.go.tou.data.network.rest.requestbody.PaymentBody){
        launchHandled(
            task = { walletRepo.pay(pb) },
            onSuccess = {
                calculatedAmount.postValue(it)
            }
        )
    }

    fun replenishWallet(replenishWalletDTO: ReplenishWalletDTO) {
        launchHandled(
            task = { walletRepo.replenish(replenishWalletDTO) },
            onSuccess = {
                if (it != null) {
                    replenishResult.postValue(CheckInResponseEvent(it))
                }
            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }

    /**
     * This shares replenishResult with replenishWallet, so an observer cannot tell which of the
     * two calls produced a result.
     */
    fun replenishWalletByCard(replenishWalletDTO: ReplenishWalletDTO) {
        launchHandled(
            task = { walletRepo.replenishWithFee(replenishWalletDTO) },
            onSuccess = {
                if (it != null) {
                    replenishResult.postValue(CheckInResponseEvent(it))
                }
            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }

    /**
     * The replenishRaw request is sent even when paymentMethodId is null; only the publishing
     * depends on it. The method id goes first in the pair.
     */
    fun createPaymentIntent(paymentBody: ReplenishWalletDTO, paymentMethodId: String?){
        launchHandled(
            task = {walletRepo.replenishRaw(paymentBody)},
            onSuccess = {
                // The intent is only published when a payment method was chosen
                if( paymentMethodId != null) paymentIntent.postValue(
                    CheckInResponseEvent(Pair(paymentMethodId, it)))
            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }
}
