/*
 * Declares the payment contract: a plain availability check plus three calls that take a Kotlin
 * Continuation and return Object, the form Kotlin suspend functions have from Java.
 */
package com.oblatia.app.manager.interfaces;

import android.app.Activity;

import checkout.PayResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import payment.PaymentProduct;
import payment.PurchaseResult;

public interface PaymentManager {
    public abstract boolean isPaymentAvailable();//判断是否可调起支付

    public abstract Object getAvailableProducts(Continuation<? super List<PaymentProduct>> continuation);//可用的商品

    public abstract Object queryPaymentStatus(String orderId, Continuation<? super PurchaseResult> continuation);

    /**
     * The Activity is passed so the payment flow can be launched from that screen.
     */
    public abstract Object pay(Activity activity, String productId, Continuation<? super PayResult> continuation);
}
