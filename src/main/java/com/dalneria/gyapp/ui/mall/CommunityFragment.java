/*
 * The community tab: the community site in a WebView, at the "communityUrl" argument or the
 * community's root page, moved by "community_change" messages.
 */
package com.dalneria.gyapp.ui.mall;

public class CommunityFragment extends WebTabFragment {

    public CommunityFragment() {
        super("communityUrl", "community_change", "http://community.example/#/");
    }
}
