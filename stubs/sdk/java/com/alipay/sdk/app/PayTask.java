package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's payment task (the SDK is not served by Maven Central, and billing
 * is not rebuilt here). No payment can be made: every payment ends unpaid, as cancelled by the
 * user (result status 6001), which the app's own status table maps to "用户取消".
 */
public class PayTask {
    /** The SDK environment the app selects (1 = production). */
    public static volatile int environment;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
