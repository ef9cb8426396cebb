/*
 * Page "关注" of the community screen: shows the fragment_community_b layout.
 */
package com.dalneria.gyapp.ui.community;

import androidx.fragment.app.Fragment;

import com.dalneria.gyapp.R;

public class FragmentB extends Fragment {

    public FragmentB() {
        super(R.layout.fragment_community_b);
    }
}
