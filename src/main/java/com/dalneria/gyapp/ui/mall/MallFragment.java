/*
 * The mall tab: the mall site in a WebView, at the "mallUrl" argument or the mall's root page,
 * moved by "mall_change" messages.
 */
package com.dalneria.gyapp.ui.mall;

public class MallFragment extends WebTabFragment {

    public MallFragment() {
        super("mallUrl", "mall_change", "http://mall.example/#/");
    }
}
