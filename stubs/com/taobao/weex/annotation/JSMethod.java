// Stand-in for Weex's JSMethod.
package com.taobao.weex.annotation;

/**
 * Weex's JSMethod defaults uiThread to true and is kept at runtime; this stub does neither.
 */
public @interface JSMethod {
    boolean uiThread();
}
