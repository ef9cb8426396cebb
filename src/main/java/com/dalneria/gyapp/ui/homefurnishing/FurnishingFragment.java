/*
 * Builds a home screen with a status bar colour, a round avatar and a three-page tab strip over a
 * ViewPager, and shows the selected tab's label larger and bold. onCreateView fills the page list,
 * inflates the layout and wires the avatar, then initView binds the pager, tab labels and
 * selection listener. Other code can change the selected tab in two ways. It can send a
 * "furnishingtab_change" message carrying "tabIndex", which is handled while the receiver is
 * registered, or set a "jjIndex" argument, which is applied each time the view is built. The
 * receiver is removed in onDestroy.
 */
package com.dalneria.gyapp.ui.homefurnishing;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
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
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.resource.message.MessageLooper;
import com.dalneria.gyapp.resource.message.MessageManager;
import com.dalneria.gyapp.resource.utils.CircleTransform;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FurnishingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FurnishingFragment extends Fragment {
    private String mParam1;
    private String mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    static final int NUM_ITEMS = 4;
    private TabLayout tablayout;
    private TextView toBeReceivedTextView;
    private TextView firstTabTextView;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab labels. initView walks this array and calls getTabAt for each index, so it must not hold
     * more entries than fragmentList has pages.
     */
    private String[] titles = new String[]{"设备", "场景", "我的"};
    private OnTabSelectedListener listener = null;


    public FurnishingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FurnishingFragment.
     */
    public static FurnishingFragment newInstance(String param1, String param2) {
        // Values travel in the arguments Bundle because the system recreates fragments through the
        // empty constructor, and the Bundle is restored with them.
        FurnishingFragment fragment = new FurnishingFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status bar colour is set each time the view is built, because the account screen
        // sets a different colour when it is shown.
        SystemUtil.setStatusBarColor(this.getActivity(), R.color.jjColor);

        // The list is refilled on each view, so a rebuilt view keeps one page per title.
        fragmentList.clear();
        fragmentList.add(new FragmentA());
        fragmentList.add(new FragmentB());
        fragmentList.add(new FragmentD());

        View view = inflater.inflate(R.layout.fragment_furnishing, container, false);

        ImageView ivHead = view.findViewById(R.id.ivHead);
        // The host Application must be a BaseApplication or this cast throws.
        BaseApplication baseApplication = (BaseApplication) this.getActivity().getApplication();
        String avatarImage = baseApplication.getAvatarImage();
        // Only a non-null, non-empty avatar URL is loaded, as a circle. Otherwise the layout's own
        // image stays.
        if(avatarImage != null && avatarImage.length()>0){
            Picasso.get().load(avatarImage).transform(new CircleTransform()).into(ivHead);
        }
        // A tap on the avatar passes the activity's tab_5_txt view to MainActivity.onClick, acting
        // as if that bottom tab were tapped. The host must be a MainActivity.
        ivHead.setOnClickListener( v -> {
            MainActivity mainActivity = (MainActivity)this.getActivity();
            mainActivity.onClick(mainActivity.findViewById(R.id.tab_5_txt));
        } );

        initView(view);

        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageManager.getInstance().unRegisterMessageReceiver(this);
    }

    private void initView(View view) {
        this.tablayout = view.findViewById(R.id.tab_jj);
        //绑定tablayout，viewpager
        ViewPager viewPager = view.findViewById(R.id.viewPager_jj);
        //viewpager设置limit和adapter
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // The offscreen limit set just above equals the page count, so all three pages stay alive.
        // The pages are owned by the child fragment manager, which ties their lifecycle to this
        // fragment.
        MyFragmentAdapter fragmentAdapter = new MyFragmentAdapter(this.getChildFragmentManager(), fragmentList,titles);
        viewPager.setAdapter(fragmentAdapter);
        // tablayout与viewpager联动
        this.tablayout.setupWithViewPager(viewPager);
        // Each tab gets the custom item layout, so every later style change looks up tv_top_item
        // inside that view.
        for (int i = 0; i < titles.length; i++) {
            this.tablayout.getTabAt(i).setCustomView(R.layout.tab_top_item);

            TextView tv = this.tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv_top_item);
            tv.setText(titles[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        }
        //设置默认选中状态
        this.firstTabTextView = this.tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv_top_item);
        // setupWithViewPager selects tab 0 before the listener is added, so tab 0 is not styled by
        // the listener and is given bold 20sp here. Later changes, including unselecting tab 0, go
        // through the listener.
        this.firstTabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.firstTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

        //TabLayout监听器
        listener = new OnTabSelectedListener();
        tablayout.addOnTabSelectedListener(listener);
        // 跳转到家居tab
        MessageManager.getInstance().registerMessageReceiver(this, "furnishingtab_change", new MessageLooper.OnMessageListener() {
            @Override
            public void onMessage(Message message) {
                if (message != null ) {

                    Bundle b = message.getData();
                    // A message without the key selects the first tab.
                    int tabIndex = b.getInt("tabIndex", 0);
                    tablayout.selectTab(tablayout.getTabAt(tabIndex));
                }
            }
        });
        // The arguments are read after the listener is attached, so choosing a tab here also
        // styles it and resets tab 0.
        Bundle bundle = this.getArguments();
        if(bundle != null){
            if(bundle.containsKey("jjIndex")){
                int tabIndex = bundle.getInt("jjIndex");
                tablayout.selectTab(tablayout.getTabAt(tabIndex));
            }
        }


    }

    /**
     * Restyles the custom label on each selection change, bold 20sp when selected and normal 15sp
     * otherwise. Reselecting a tab does nothing.
     */
    public class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        //选中
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Setting the selected state lets state-based colours or drawables in the item layout
            // follow the tab.
            tab.getCustomView().findViewById(R.id.tv_top_item).setSelected(true);
            TextView tv = tab.getCustomView().findViewById(R.id.tv_top_item);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

            tv.setAlpha(0.9f); // 透明度
            tv.invalidate();
        }

        //未选中
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Returns the label to the same normal style that initView gave every tab.
            tab.getCustomView().findViewById(R.id.tv_top_item).setSelected(false);
            TextView tv = tab.getCustomView().findViewById(R.id.tv_top_item);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

            tv.invalidate();
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab){

        }
    }
}
