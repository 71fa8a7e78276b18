/*
 * Loads subscription data through PaymentSubscriptionLoader as soon as it is built and whenever
 * refreshSubscription is called. It also feeds each result of a purchase or restore flow to
 * PaymentResultCollector. Both paths work on the one uiState flow, which the two aliases also
 * expose.
 */
package com.oblatia.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.UserRepository
import app.viewmodel.coroutines.GoalUiState
import app.viewmodel.coroutines.PaymentResultCollector
import app.viewmodel.coroutines.PaymentSubscriptionLoader
import app.viewmodel.coroutines.PaymentUiState
import com.oblatia.app.manager.AlipayPaymentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import payment.PurchaseResult

/** 付款：订阅信息与付款结果 */
class PaymentViewModel(
    val userRepository: UserRepository,
    val alipayPaymentManager: AlipayPaymentManager,
    val extra: Any?
) : ViewModel() {
    /**
     * Starts with GoalUiState.ALIPAY, the flags false and the nullable fields null.
     */
    val uiState = MutableStateFlow(PaymentUiState(false, null, false, null, GoalUiState.ALIPAY))
    val paymentUiState get() = uiState
    val _uiState get() = uiState

    init {
        // Runs at construction, so the first subscription load needs no call from the screen.
        refreshSubscription()
    }

    fun refreshSubscription() = viewModelScope.launch { PaymentSubscriptionLoader(this@PaymentViewModel).load() }

    /**
     * Goes through collectPurchase, where each call starts its own collection that runs until the
     * flow completes or viewModelScope is cancelled.
     */
    fun restorePurchases() = collectPurchase(alipayPaymentManager.restorePurchases())

    /** Shows each result of a purchase flow as it comes. */
    fun collectPurchase(results: Flow<PurchaseResult>) =
        viewModelScope.launch { results.collect(PaymentResultCollector(this@PaymentViewModel)) }
}
