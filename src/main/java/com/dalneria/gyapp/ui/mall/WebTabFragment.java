/*
 * Shared body of the mall and community tabs: a WebView in fragment_mall's webViewContainer that
 * opens the URL passed as argument, or the site's root URL without one, and opens the jumpUrl of
 * each message sent under the tab's message name. The back key goes back in the page first.
 */
package com.dalneria.gyapp.ui.mall;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.dalneria.gyapp.R;
import com.dalneria.gyapp.resource.message.MessageManager;

abstract class WebTabFragment extends Fragment {

    private final String urlKey;
    private final String messageName;
    private final String rootUrl;

    private WebView webView;

    WebTabFragment(String urlKey, String messageName, String rootUrl) {
        this.urlKey = urlKey;
        this.messageName = messageName;
        this.rootUrl = rootUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, container, false);

        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        FrameLayout webViewContainer = view.findViewById(R.id.webViewContainer);
        webViewContainer.addView(webView);

        Bundle bundle = getArguments();
        webView.loadUrl(bundle != null && bundle.containsKey(urlKey) ? bundle.getString(urlKey) : rootUrl);

        MessageManager.getInstance().registerMessageReceiver(this, messageName,
                (Message msg) -> webView.loadUrl(msg.getData().getString("jumpUrl")));
        return view;
    }

    /**
     * Returns true when the back key went back one page, false when there is nothing to go back to.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageManager.getInstance().unRegisterMessageReceiver(this);
    }
}
