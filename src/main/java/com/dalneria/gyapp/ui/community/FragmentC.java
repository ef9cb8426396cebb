/*
 * Page "我的" of the community screen: shows the fragment_community_c layout.
 */
package com.dalneria.gyapp.ui.community;

import androidx.fragment.app.Fragment;

import com.dalneria.gyapp.R;

public class FragmentC extends Fragment {

    public FragmentC() {
        super(R.layout.fragment_community_c);
    }
}
