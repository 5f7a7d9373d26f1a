/*
 * Process-wide singleton that holds a Context and a base URL and opens a read-only descriptor for
 * a path under that base; setContext and setBaseUrl must run before openFd, which uses both.
 */
package com.gardavex.cover;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.IOException;

public class AssetUtil {
    private static final AssetUtil INSTANCE = new AssetUtil();
    private Context context;
    private String baseUrl;

    public static AssetUtil getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public AssetFileDescriptor openFd(String path) throws IOException {
        String url = baseUrl + (path.startsWith("/") ? "" : "/") + path;
        if (url.startsWith("apps/")) {
            return context.getAssets().openFd(url);
        }
        return context.getContentResolver().openAssetFileDescriptor(Uri.parse(url), "r");
    }
}
