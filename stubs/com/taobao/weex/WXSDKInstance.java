// Stand-in for a Weex page.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
    private Context context;
    private String bundleUrl;

    public WXSDKInstance(Context context, String bundleUrl) {
        this.context = context;
        this.bundleUrl = bundleUrl;
    }

    public Context getContext() {
        return context;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }
}
