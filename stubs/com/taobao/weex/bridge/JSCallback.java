// Stand-in for Weex's callback.
package com.taobao.weex.bridge;

/**
 * Weex's JSCallback also declares invokeAndKeepAlive, which this stub leaves out.
 */
public interface JSCallback {
    void invoke(Object data);
}
