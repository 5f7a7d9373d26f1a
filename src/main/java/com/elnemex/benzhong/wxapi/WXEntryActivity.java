/*
 * Routes the app's WeChat callback entry to DCloud's WeChat OAuth handler.
 */
package com.elnemex.benzhong.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity{
}
