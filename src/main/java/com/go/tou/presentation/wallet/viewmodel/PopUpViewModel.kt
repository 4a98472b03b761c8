/*
 * Runs wallet payment calculation and top-up calls through the repository with launchHandled and
 * publishes their results as LiveData. Each call starts its own task, and success values go to
 * calculate, replenishResponse or paymentIntent. Failures in the three replenish methods are
 * posted to errors, while loading and error state come from the TaskViewModel base.
 */
package com.go.tou.presentation.wallet.viewmodel

import androidx.lifecycle.LiveData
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

    val calculate = MutableLiveData<CalculatedAmountDTO>()

    /**
     * Results arrive through postValue, which can be called off the main thread; if two results
     * are posted before the main thread runs, observers get only the latest.
     */
    val replenishResponse = MutableLiveData<CheckInResponseEvent<ReplenishWalletResponseDTO>>()
    /**
     * Pairs the chosen payment method id with the intent from replenishRaw, so an observer gets
     * both in one event.
     */
    val paymentIntent = MutableLiveData<CheckInResponseEvent<Pair<String, PaymentIntentDTO>>>()

    val error: LiveData<CheckInResponseEvent<Throwable>> get() = errorState

    val isLoading: LiveData<Boolean> get() = loadingState

    /**
     * Publishes the pay result to calculate and passes no onError of its own.
     */
    fun calculateAmount(pb: com.go.tou.data.network.rest.requestbody.PaymentBody){
        launchHandled(
            task = { walletRepo.pay(pb) },
            onSuccess = {
                calculate.postValue(it)
            }
        )
    }

    fun replenishIPay(replenishWalletDTO: ReplenishWalletDTO) {
        launchHandled(
            task = { walletRepo.replenish(replenishWalletDTO) },
            onSuccess = {
                if (it != null) {
                    // A null result posts nothing, so observers get no event for that call.
                    replenishResponse.postValue(CheckInResponseEvent(it))
                }
            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }

    /**
     * This shares replenishResponse with replenishIPay, so an observer cannot tell which of the
     * two calls produced a result.
     */
    fun replenishLiqPay(replenishWalletDTO: ReplenishWalletDTO) {
        launchHandled(
            task = { walletRepo.replenishWithFee(replenishWalletDTO) },
            onSuccess = {
                if (it != null) {
                    replenishResponse.postValue(CheckInResponseEvent(it))
                }
            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }

    /**
     * Uses replenishRaw, and its result goes to paymentIntent rather than to replenishResponse.
     */
    fun replenishStripe(paymentBody: ReplenishWalletDTO, paymentMethodId: String?){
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
