// Stand-in for the Weex engine.
package com.taobao.weex;

public class WXSDKEngine {
    public abstract static class DestroyableModule {
        public WXSDKInstance mWXSDKInstance;

        public void onActivityCreate() {
        }

        public abstract void destroy();
    }
}
