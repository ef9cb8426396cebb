/*
 * One-method callback interface that hands an implementer a single string.
 */
package com.dalneria.gyapp.utils;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String jsonStr);
}
