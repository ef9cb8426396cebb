/*
 * Page "发现" of the community screen: shows the fragment_community_a layout.
 */
package com.dalneria.gyapp.ui.community;

import androidx.fragment.app.Fragment;

import com.dalneria.gyapp.R;

public class FragmentA extends Fragment {

    public FragmentA() {
        super(R.layout.fragment_community_a);
    }
}
