/*
 * Tests that WXEntryActivity and WXPayEntryActivity, each started with the intent the OpenSDK
 * builds for WeChat's reply, hand that reply to the handler and then finish. setUp installs a
 * handler on AbsWXCallbackActivity's static field that stores each reply in received. Every test
 * then builds a screen under Robolectric and inspects that field.
 */
package com.obsarix.nonghu.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts both WeChat callback screens as WeChat does and checks what reaches the waiting feature.
 */
@RunWith(RobolectricTestRunner.class)
public class WXCallbackScreensTest {
    /**
     * Stays null until the handler gets a reply; JUnit makes a new instance per test, so each test
     * starts with null.
     */
    private BaseResp received;

    @Before
    public void setUp() {
        // Replaced before every test, so a handler from an earlier test instance never catches
        // this test's reply.
        AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                received = resp;
            }
        };
    }

    /** Sends the reply the way WeChat does and starts the screen with the intent it makes. */
    private Activity reply(Class<? extends Activity> screen, BaseResp resp) {
        Application application = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.obsarix.nonghu";
        args.targetClassName = screen.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Under Robolectric the start is only recorded, not run, so the next line can take the
        // intent back.
        MMessageActV2.send(application, args);
        Intent intent = shadowOf(application).getNextStartedActivity();
        // Adds the token the OpenSDK's intent handling looks for, so the screen reads the intent
        // as a WeChat message.
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // setup() drives the screen through create, start and resume, so the reply is handled
        // before get() returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void loginReplyReachesHandler() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-1";
        resp.state = "state-1";
        Activity screen = reply(WXEntryActivity.class, resp);
        assertEquals("code-1", ((SendAuth.Resp) received).code);
        assertEquals("state-1", ((SendAuth.Resp) received).state);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payReplyReachesHandler() {
        PayResp resp = new PayResp();
        // A cancel code checks that failed payments are passed on as well, with errCode unchanged.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "prepay-1";
        resp.extData = "order-1";
        Activity screen = reply(WXPayEntryActivity.class, resp);
        PayResp got = (PayResp) received;
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, got.errCode);
        assertEquals("prepay-1", got.prepayId);
        assertEquals("order-1", got.extData);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startNotFromWeChatHandsNothingOn() {
        // An empty intent carries no reply, so the handler is never called, yet the screen still
        // finishes.
        Activity screen = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        assertNull(received);
        assertTrue(screen.isFinishing());
    }
}
