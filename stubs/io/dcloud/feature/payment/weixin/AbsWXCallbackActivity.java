/*
 * Stand-in for the hybrid-app runtime's WeChat callback screen, which ships with the runtime and is
 * served by no registry. It hands WeChat's reply to the runtime feature waiting for it.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Reads WeChat's reply with the OpenSDK, hands it to {@link #handler} and closes.
 */
public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
    /** The runtime feature that waits for WeChat's reply; set by that feature. */
    public static IWXAPIEventHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (handler != null) {
            handler.onResp(resp);
        }
    }
}
