/*
 * Builds the community screen: a status bar tint, the user's avatar cropped by CircleTransform
 * when the application holds an avatar URL, and a TabLayout bound to a ViewPager of three child
 * fragments labelled from titles. onCreateView fills fragmentList and inflates the layout, then
 * initView attaches the adapter and the tabs. The inner listener switches tab text between a bold
 * 20sp selected style and a normal 15sp style. Arguments given to newInstance are only stored in
 * onCreate.
 */
package com.dalneria.gyapp.ui.community;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.adapter.MyFragmentAdapter;
import com.dalneria.gyapp.resource.utils.CircleTransform;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CommunityFragment2#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CommunityFragment2 extends Fragment {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The order of these labels must match the order in which fragments are added to fragmentList,
     * since both go to MyFragmentAdapter, and initView uses this array's length to reach each tab.
     */
    private String[] titles = new String[] { "发现", "关注", "我的" };

    private TabLayout tablayout;
    private TextView toBeReceivedTextView;
    private TextView firstTabTextView;

    /**
     * Holds the listener that initView creates and registers on the TabLayout.
     */
    private CommunityFragment2.OnTabSelectedListener listener = null;

    static final int NUM_ITEMS = 4;    //Tab数目
    public CommunityFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CommunityFragment2.
     */
    // TODO: Rename and change types and number of parameters
    public static CommunityFragment2 newInstance(String param1, String param2) {
        CommunityFragment2 fragment = new CommunityFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Runs each time the view is created, so the status bar takes this screen's colour
        // whenever the view is rebuilt.
        SystemUtil.setStatusBarColor(getActivity(), R.color.sqColor);
        //初始化导航栏fragment
        // The list is refilled on each view, so a rebuilt view keeps one page per title.
        fragmentList.clear();
        fragmentList.add(new FragmentA());
        fragmentList.add(new FragmentB());
        fragmentList.add(new FragmentC());

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_community2, container, false);
        //显示用户头像
        ImageView ivHead = view.findViewById(R.id.ivHead);
        BaseApplication baseApplication = (BaseApplication)getActivity().getApplication();
        String avatarImage = baseApplication.getAvatarImage();
        // With a null or empty URL no load is started, and ivHead keeps what the layout gives it.
        if(avatarImage!=null && !avatarImage.isEmpty()){
            Picasso.get().load(avatarImage).transform(new CircleTransform()).into(ivHead);
        }
        // initView must run after fragmentList is filled, because the adapter it builds reads that
        // list.
        initView(view);
        return  view;
    }

    private void initView(View view){
        tablayout = view.findViewById(R.id.tab_sq);
        ViewPager viewPager = view.findViewById(R.id.viewPager_sq);
        //绑定适配器
        MyFragmentAdapter fragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(),fragmentList,titles);
        // The adapter gets this fragment's child fragment manager, the shared fragmentList and
        // titles; setupWithViewPager on the next line then creates one tab per adapter page.
        viewPager.setAdapter(fragmentAdapter);
        tablayout.setupWithViewPager(viewPager);

        for(int i = 0; i< titles.length; i++){
            // Each tab gets a custom view so its TextView can be styled; getTabAt(i) returns null
            // if the adapter made fewer than titles.length tabs, and this call would then throw.
            tablayout.getTabAt(i).setCustomView(R.layout.tab_top_item);
            TextView tv = tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_top_item);
            tv.setText(titles[i]);
            // 15sp is the unselected size, the same value onTabUnselected restores.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        }

        // Tab 0 is already selected when the listener is attached, and adding a listener does not
        // call onTabSelected for it, so its selected style is applied here by hand.
        firstTabTextView = tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv_top_item);
        firstTabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        firstTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);


        //设置TabLayout事件
        listener = new CommunityFragment2.OnTabSelectedListener();
        tablayout.addOnTabSelectedListener(listener);
    }

    public class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        /**
         * 设置选项咔 的样式（用法类似选择器）
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The selected state plus bold 20sp text marks the current tab; onTabUnselected
            // reverses the selected state, typeface and size.
            tab.getCustomView().findViewById(R.id.tv_top_item).setSelected(true);
            TextView tv = tab.getCustomView().findViewById(R.id.tv_top_item);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setAlpha(0.9f);
            tv.invalidate();
        }

        /**
         * 取消选项卡 的样式（用法类似选择器）
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.getCustomView().findViewById(R.id.tv_top_item).setSelected(false);
            TextView tv = tab.getCustomView().findViewById(R.id.tv_top_item);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.invalidate();
        }

        /**
         * Tapping the current tab again changes nothing.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

    }
}
