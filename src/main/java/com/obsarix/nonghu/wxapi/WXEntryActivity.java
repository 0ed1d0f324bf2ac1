/*
 * Empty activity; all of its behavior comes from the inherited callback base class.
 */
package com.obsarix.nonghu.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity{
}
