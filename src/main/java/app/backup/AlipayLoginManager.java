package app.backup;

import android.content.Context;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import app.debug.ui.ComposeScreensKt;
import payment.AlipayAuthClient;

/**
 * 支付宝登录管理器
 */
public final class AlipayLoginManager implements AlipayAuthClient {

    private static final String TAG = "AlipayLoginManager";

    public AlipayLoginManager(Context context) {
        // context must be non-null; nothing else from it is used here, and every new instance
        // rewrites the shared static PayTask.environment.
        ComposeScreensKt.checkParameterNotNull(context, "context");

        // 设置生产环境
        PayTask.environment = 1;
        Log.d(TAG, "支付宝环境设置为：生产环境");
        Log.d(TAG, "支付宝配置 - APP_ID: YOUR_ALIPAY_APP_ID");
        Log.d(TAG, "支付宝配置 - 是否沙箱: false");
        Log.d(TAG, "支付宝配置 - 私钥长度: 1624");
        Log.d(TAG, "支付宝配置 - 公钥长度: 392");
    }
}
