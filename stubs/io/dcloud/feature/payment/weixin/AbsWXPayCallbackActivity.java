/*
 * Stand-in for the hybrid-app runtime's WeChat payment callback screen, which ships with the
 * runtime and is served by no registry.
 */
package io.dcloud.feature.payment.weixin;

/**
 * Hands WeChat's payment reply on, as {@link AbsWXCallbackActivity} does.
 */
public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
