/*
 * Weex module that asks for storage write permission when its activity is created, then works out
 * the app's asset base path and gives it, with the context, to the AssetUtil singleton. The path
 * is the first folder under assets "apps" if there is one, or else comes from the page's bundle
 * URL. openByUrl, callable from JavaScript, adds a ThumbFragment added without a view tag and
 * sends each result it reports to the caller's callback.
 */
package com.gardavex.cover;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.gardavex.cover.lib.ThumbFragment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.io.IOException;
import java.util.ArrayList;

public class OxVideoCover extends WXSDKEngine.DestroyableModule {
    /**
     * Request code passed to requestPermissions to tag this request.
     */
    private static final int SDK_PERMISSION_REQUEST = 12;
    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        /**
         * 相关权限处理
         */
        getPermission();
        /**
         * 获取assets下面的第一个项目，获取基地址
         */
        String path = null;
        // If listing fails, path stays null and the bundle URL fallback below is used.
        try {
            String[] apps = mWXSDKInstance.getContext().getAssets().list("apps");
            if (apps.length > 0){
                path = apps[0];
            }
        } catch (IOException e) {
        }
        if (path == null || path.length() == 0) {
            // Keeps the text before the first "www" and adds "www" back, so
            // ".../apps/A/www/index.js" becomes ".../apps/A/www". A URL with no "www" gets "www"
            // added to its end.
            path = mWXSDKInstance.getBundleUrl().split("www")[0] + "www";
        } else {
            path = "apps/" + path + "/www";
        }
        /**
         * 设置基础路径，后续访问assets的拦截都需要用到，必须先设置
         */
        AssetUtil.getInstance().setContext(mWXSDKInstance.getContext());
        AssetUtil.getInstance().setBaseUrl(path);
    }
    @Override
    public void destroy() {
    }
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionsList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 读写权限通过一个权限即获得了另外一个的权限
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionsList.size() > 0) {
                // The instance context must be an Activity, or this cast throws.
                ActivityCompat.requestPermissions(((Activity) mWXSDKInstance.getContext()), permissionsList.toArray(new String[permissionsList.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @JSMethod(uiThread = true)
    public void openByUrl(JSONObject option, final JSCallback jsCallback){
        Activity context = (Activity) mWXSDKInstance.getContext();
        String path = option.getString("url");
        ThumbFragment fragment = new ThumbFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PATH",path);
        fragment.setArguments(bundle);
        fragment.setOnActionListener(new ThumbFragment.OnActionListener() {
            @Override
            public void onClick(JSONObject result) {
                jsCallback.invoke(result);
            }
        });
        context.getFragmentManager().beginTransaction().add(fragment,"ThumbFragment").commitAllowingStateLoss();
    }
}
