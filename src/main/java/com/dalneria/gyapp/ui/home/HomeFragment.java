/*
 * Drives the home screen: an image carousel with indicator dots that advances by itself, a list of
 * the current home's groups and devices, and buttons that start device pairing or switch
 * MainActivity tabs. onCreateView tries a login from stored credentials, builds the carousel and
 * list, and, if the SDK user is logged in, queries the home list, picks the saved or first home
 * and loads its details into HomeAdapter. currentHomeId is shared by getHomeList, the
 * "currenthome_change" receiver and getCurrentHomeDetail, while setCurrentFamily writes the chosen
 * home to BaseApplication, the family service and HomeModel. The receiver registered in
 * onCreateView is removed in onDestroy.
 */
package com.dalneria.gyapp.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.model.response.BaseResult;
import com.dalneria.gyapp.model.response.UserInfo;
import com.dalneria.gyapp.resource.message.MessageLooper;
import com.dalneria.gyapp.resource.message.MessageManager;
import com.dalneria.gyapp.resource.model.HomeModel;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.tuya.appsdk.sample.home.main.HomeFuncWidget;
import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener;
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.bizubundle.panel.demo.HomeAdapter;
import com.tuya.smart.bizubundle.panel.demo.PanelActivity;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.utils.ProgressUtil;
import com.tuya.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class HomeFragment extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * what value used for the message that onDevicesAdd sends to mHandler.
     */
    private static final int INFO_MESSAGE = 1;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private BaseApplication baseApplication;
    private View mView;
    public HomeFuncWidget homeFuncWidget;

    private SharedPreferences sp;

    private HomeAdapter mAdapter;
    private RecyclerView homeRecycler;
    /**
     * Zero means no home is chosen; getCurrentHomeDetail requests nothing for zero.
     */
    private long currentHomeId;

    private ViewPager view_pager;
    private LinearLayout ll_dotGroup;
    //定义一个 ViewPager适配器
    PicsAdapter picsAdapter;
    /**
     * Three pages; this order is the page order, and its length sets the number of dots.
     */
    private int[] imgResIds = new int[]{
            R.drawable.a,R.drawable.b,R.drawable.c
    };
    /**
     * Index of the page whose dot is highlighted; onPageSelected updates it and the auto-scroll
     * task reads it, both on the main thread.
     */
    private int curIndex = 0;//记录当前选中位置

    private TextView newsTitle;
    /**
     * The carousel timer that startAutoScroll starts for the current view; onDestroyView stops it.
     */
    private ScheduledExecutorService scheduledExecutorService;

    public HomeFragment() {

    }
    /**
     * Built when the fragment is constructed, so it uses that thread's looper; for an INFO_MESSAGE
     * it shows the text in obj as a toast, or "msg null" when obj is null, and ignores all other
     * messages.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == INFO_MESSAGE && msg.obj == null) {
                Toast.makeText(getActivity(), "msg null",Toast.LENGTH_SHORT).show();
            } else if (msg.what == INFO_MESSAGE) {
                Toast.makeText(getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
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
        SystemUtil.setStatusBarColor(getActivity(), R.color.purple_500);

        // baseApplication must be set before autoLogin and setCurrentFamily, which both read it.
        baseApplication=(BaseApplication)getActivity().getApplication();
        //获取共享参数
        sp = getContext().getSharedPreferences("userInfo",Context.MODE_PRIVATE);

        //自动登录
        autoLogin();

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // setViewPager also starts the auto-scroll timer, so the carousel first moves 5 seconds
        // after the view is built.
        setViewPager(view);
        homeFuncWidget = new HomeFuncWidget();
        homeFuncWidget.render(getActivity());
        homeRecycler = view.findViewById(R.id.home_recycler);
        // If the layout lacks home_recycler, mAdapter stays null and the setData call in
        // getCurrentHomeDetail throws, which its try block catches and logs.
        if (null != homeRecycler) {
            homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            homeRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            mAdapter = new HomeAdapter();
            homeRecycler.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(PanelActivity.ItemBean bean, int position) {
                    AbsPanelCallerService service = MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());

                    // Group rows come from getItemBeanFromGroup, which sets a group id; device
                    // rows only set devId, so a row with group id 0 opens a device panel.
                    if (bean.getGroupId() != 0) {
                        boolean isGroupShare = false;
                        // isGroupShare is true only when the family service's current home is in
                        // the SDK's cached data and the user is its admin; a home missing from
                        // that data counts as not admin.
                        if (TuyaHomeSdk.getDataInstance().getHomeBean(getService().getCurrentHomeId()) != null && TuyaHomeSdk.getDataInstance().getHomeBean(getService().getCurrentHomeId()).isAdmin()) {
                            isGroupShare = true;
                        } else {
                            isGroupShare = false;
                        }
                        service.goPanelWithCheckAndTip(getActivity(), bean.getGroupId(), isGroupShare);
                    } else {
                        service.goPanelWithCheckAndTip(getActivity(), bean.getDevId());
                    }
                }
            });
        }

        //注册控件监听事件
        view.findViewById(R.id.btnAddDevice).setOnClickListener(v ->{
            // Pairing needs an app login; without one the login screen opens and nothing else
            // happens.
            if(!LoginHelper.isLogin(getActivity())){
                LoginHelper.toLogin(getActivity());
                return;
            }

            TuyaDeviceActivatorManager.startDeviceActiveAction(getActivity(), TyActivatorRelationKit.INSTANCE.getRelation().getRelationId());
            TuyaDeviceActivatorManager.setListener(new ITuyaDeviceActiveListener() {
                @Override
                public void onDevicesAdd(List<String> list) {
                    // One line per new device id, so two ids give two lines; the text is sent to
                    // mHandler as msg.obj.
                    StringBuilder str = new StringBuilder();
                    for (String id : list) {
                        str.append("设备添加成功, id: " + id);
                        str.append("\n");
                    }
                    Message msg = Message.obtain();
                    msg.what = INFO_MESSAGE;
                    msg.obj = str.toString();
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onRoomDataUpdate() {
                    Toast.makeText(getActivity(), "请刷新房间信息", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onOpenDevicePanel(String s) {
                    Toast.makeText(getActivity(), "你可以打开设备面板: " + s, Toast.LENGTH_SHORT).show();
                }
            });
        });
        // The avatar and the settings icon both feed MainActivity's tab_5_txt view to its onClick,
        // as if the user had tapped that tab.
        view.findViewById(R.id.ivHead).setOnClickListener(v->{
            MainActivity mainActivity = (MainActivity)getActivity();
            mainActivity.onClick(mainActivity.findViewById(R.id.tab_5_txt));
        });
        view.findViewById(R.id.ivSetting).setOnClickListener(v->{
            MainActivity mainActivity = (MainActivity)getActivity();
            mainActivity.onClick(mainActivity.findViewById(R.id.tab_5_txt));
        });
        view.findViewById(R.id.tvMore).setOnClickListener(v->{
            // When checkLogin returns false the click does nothing further.
            if(!LoginHelper.checkLogin(getActivity())){
                return;
            }
            MainActivity mainActivity = (MainActivity)getActivity();
            // jjIndex is set before the tab switch, and a "furnishingtab_change" message carrying
            // tabIndex 0 then goes to any registered receiver.
            mainActivity.jjIndex = 0;
            mainActivity.onClick(mainActivity.findViewById(R.id.tab_2_txt));
            Message message=new Message();
            Bundle data = new Bundle();
            data.putInt("tabIndex",0);
            message.setData(data);
            MessageManager.getInstance().sendMessage("furnishingtab_change",message);
        });

        // 获取当前登录用户的家庭列表
        if(TuyaHomeSdk.getUserInstance().isLogin()){
            // The loading dialog opened here is closed in each callback of getHomeList and of the
            // getCurrentHomeDetail request it may start.
            ProgressUtil.showLoading(getActivity(),"Loading...");
            getHomeList();
        }

        MessageManager.getInstance().registerMessageReceiver(this, "currenthome_change", new MessageLooper.OnMessageListener() {
            @Override
            public void onMessage(Message msg) {
                if(msg!=null){
                    // A missing id reads as 0; an id equal to currentHomeId does nothing, so
                    // repeated messages for the same home do not reload the list, while a switch
                    // to 0 still calls setCurrentFamily but loads no details.
                    long homeId = msg.getData().getLong("currentHomeID",0);
                    String homeName = msg.getData().getString("currentHomeName");
                    Log.i("Test",homeId+"");
                    if(homeId!=currentHomeId){
                        currentHomeId = homeId;
                        HomeBean homeBean = new HomeBean();
                        homeBean.setHomeId(homeId);
                        homeBean.setName(homeName);
                        setCurrentFamily(homeBean);
                        // 根据家庭id获取家庭下的设备列表
                        getCurrentHomeDetail(homeId);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Runs only when BaseApplication holds no phone, and both the stored phone and token must be
     * non-empty; the login result only affects the log.
     */
    private void autoLogin(){
        if(sp==null){
            return;
        }

        //先从baseApplication获取
        String phone = baseApplication.getPhone();
        if(phone!=null && !phone.isEmpty()){
            return;
        }

        //从共享参数获取
        phone = sp.getString("phone","");
        String token = sp.getString("token","");
        Log.i("Test","phone:"+phone);
        if(!phone.isEmpty() && !token.isEmpty()){
            BaseResult<UserInfo> userInfoBaseResult = LoginHelper.autoLogin(phone,token,baseApplication,sp);
            if(userInfoBaseResult.getStatus()){
                Log.i("Test","成功");
            }
        }

    }

    /**
     * Looks up the family service each time it is called instead of keeping a reference.
     */
    private AbsBizBundleFamilyService getService() {
        return MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
    }

    /**
     * Loads the groups and devices of one home into HomeAdapter; an id of 0 skips the request
     * entirely.
     */
    private void getCurrentHomeDetail(long currentHomeId) {
        Log.i("Test","currentHomeId:"+currentHomeId);
        if(currentHomeId!=0){
            TuyaHomeSdk.newHomeInstance(currentHomeId).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean homeBean) {
                    Log.i("Test","onSuccess");
                    // Groups come before devices, so a home with one group and two devices yields
                    // rows group, device, device; 8 is only the starting capacity.
                    List<PanelActivity.ItemBean> beans = new ArrayList<>(8);
                    List<GroupBean> groupBeans = homeBean.getGroupList();
                    for (GroupBean bean : groupBeans) {
                        beans.add(getItemBeanFromGroup(bean));
                    }
                    List<DeviceBean> deviceBeans = homeBean.getDeviceList();
                    for (DeviceBean device : deviceBeans) {
                        beans.add(getItemBeanFromDevice(device));
                    }

                    try {
                        mAdapter.setData(beans);
                    }catch (Exception e){
                        Log.i("Test",e.toString());
                    }

                    // 加载完成
                    ProgressUtil.hideLoading();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    Log.i("Test","错误："+errorCode+errorMsg);
                    // 加载完成
                    ProgressUtil.hideLoading();
                    // The error code and message appear on two lines in a long toast, while the view
                    // is there.
                    if (getView() != null) {
                        Toast.makeText(getView().getContext(), errorCode+"\n"+errorMsg, Toast.LENGTH_LONG).show();
                    }
                }

            });
        }
    }

    private PanelActivity.ItemBean getItemBeanFromGroup(GroupBean bean) {
        PanelActivity.ItemBean itemBean = new PanelActivity.ItemBean();
        itemBean.setGroupId(bean.getId());
        itemBean.setTitle(bean.getName());
        itemBean.setIconUrl(bean.getIconUrl());
        return itemBean;
    }

    private PanelActivity.ItemBean getItemBeanFromDevice(DeviceBean bean) {
        PanelActivity.ItemBean itemBean = new PanelActivity.ItemBean();
        itemBean.setDevId(bean.getDevId());
        itemBean.setIconUrl(bean.getIconUrl());
        itemBean.setTitle(bean.getName());
        return itemBean;
    }

    private void getHomeList() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> bean) {
                if (!bean.isEmpty()) {
                    // A saved id from HomeModel wins; 0 means none is saved, so the first home is
                    // chosen and persisted through setCurrentFamily, e.g. saved 0 and homes A, B
                    // pick A.
                    currentHomeId = HomeModel.getCurrentHome(getContext());
                    Log.i("Test",currentHomeId+"");
                    if(currentHomeId==0){
                        currentHomeId = bean.get(0).getHomeId();
                        setCurrentFamily(bean.get(0));
                    }

                    // 根据家庭id获取家庭下的设备列表
                    getCurrentHomeDetail(currentHomeId);

                    //通知其他界面家庭Id是
                    for(HomeBean homeBean:bean){
                        //获取名称
                        if(homeBean.getHomeId()==currentHomeId){
                            // Runs only for the home whose id equals currentHomeId; if the saved
                            // id matches none of the returned homes, BaseApplication keeps its
                            // previous name and id, though details are still requested for that
                            // id.
                            baseApplication.setCurrentHomeName(homeBean.getName());
                            baseApplication.setCurrentHomeID(homeBean.getHomeId());
                        }
                    }
                }else{
                    // An empty list loads nothing and leaves currentHomeId unchanged.
                    ToastUtil.showToast(getActivity(), "家庭列表为空，请先创建家庭");
                }

                // 加载完成
                ProgressUtil.hideLoading();
            }

            @Override
            public void onError(String errorCode, String error) {
                // 加载完成
                ProgressUtil.hideLoading();
            }
        });
    }


    // 终端用户切换或注册当前所在的家庭
    public void setCurrentFamily(HomeBean homeBean) {
        // Updates the three holders of the current home in turn; the HomeModel value written last
        // is what getHomeList reads back on the next load.
        baseApplication.setCurrentHomeID(homeBean.getHomeId());
        baseApplication.setCurrentHomeName(homeBean.getName());

        getService().shiftCurrentFamily(homeBean.getHomeId(), homeBean.getName());
        HomeModel.INSTANCE.setCurrentHome(getContext(), homeBean.getHomeId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // homeFuncWidget is created in onCreateView, which runs before onResume.
        homeFuncWidget.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scheduledExecutorService.shutdownNow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every receiver registered with this fragment as owner, including
        // "currenthome_change".
        MessageManager.getInstance().unRegisterMessageReceiver(this);
    }

    private void setViewPager(View view) {
        view_pager = view.findViewById(R.id.view_pager);
        ll_dotGroup = view.findViewById(R.id.dotgroup);

        // Adapter data is filled before setAdapter so the pager sees all three pages at once, and
        // the dots are created before the timer starts moving pages.
        picsAdapter = new PicsAdapter();
        picsAdapter.setData(imgResIds);
        view_pager.setAdapter(picsAdapter);//为view_pager设置适配器
        view_pager.setOnPageChangeListener(new MyPageChangeListener());
        //初始化显示指示点：
        /*
         * ImageView（点） --> 容器LinearLayout来管理 --> 插入到ViewPager上面
         */
        initPoints(imgResIds.length);
        //开启定时器，实现自动滚动
        startAutoScroll();
    }

    /**
     *  初始化指示点并默认选中第0个点
     * @param count 有多少个点
     */
    private void initPoints(int count) {
        // 根据传入的 count初始化指示点（小圆点）
        for(int i=0; i< count; i++){
            //创建ImageView放一个小点：
            ImageView iv = new ImageView(getContext());
            //创建布局参数对象：
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(40, 40);
            // Each dot is 40 by 40 pixels with a 25 pixel gap on its right.
            params.setMargins(0,0,25,0);//margin表示当前的内边距
            iv.setLayoutParams(params);//给imageview设置布局参数

            //设定默认显示图片（小圆点是画出来的方形图像，添加白边和背景后就变成了圆圈）
            iv.setImageResource(R.drawable.dot2);
            //将imageview对象添加到线性布局里面。
            ll_dotGroup.addView(iv);
        }
        //默认选中第 0个
        ImageView iv = (ImageView) ll_dotGroup.getChildAt(curIndex);
        // Only the dot at curIndex, 0 at start, gets dot1; the others keep dot2 until
        // onPageSelected swaps them.
        iv.setImageResource(R.drawable.dot1);
    }

    /**
     * 将图片按照顺序放进容器里
     */
    class PicsAdapter extends PagerAdapter {

        /**
         * The ImageViews are created once in setData, and the same objects are added to and
         * removed from the pager as pages come and go.
         */
        private List<ImageView> views= new ArrayList<>();//存放 iv的容器（之后是几乎不变动的）

        @Override
        public int getCount() {
            return views == null? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // 用来判断是否为同一张图片
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Known views return their index; an unknown object gives -1, which is the value of
            // POSITION_UNCHANGED, so pages keep their place on any data change.
            return views.indexOf(object);//返回当前元素在容器中的位置
        }

        /**
         * Appends and never clears, so a second call would double the page count.
         */
        public void setData(int[] imgResIds) {
            //将传入的图片数据全部添加至 数据容器中：为所有的图片创建一个一个ImageView：
            for(int i=0; i<imgResIds.length;i++){
                ImageView iv = new ImageView(getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                );
                iv.setLayoutParams(params);//设置图片容器的大小等
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                iv.setImageResource(imgResIds[i]);
                //把iv放进容器
                views.add(iv);
            }
        }

        public Object getItem(int position) {
            if(position < getCount()){
                return views.get(position);

            }else return null;
        }


        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
            //判断是否越界
            if(position < views.size()) {
                // The view is only detached from the pager and stays in views for reuse.
                ViewPager vp = (ViewPager) container;
                vp.removeView(views.get(position));//从容器中移除该位置的 view
            }
        }

        @NonNull
        @Override            //容器，当前要引入的数据的下标
        public Object instantiateItem(@NonNull View container, int position) {
            // Returns the ImageView itself as the page key, which is why isViewFromObject compares
            // by identity; positions past the list give null.
            if (position < views.size()){
                ImageView imageView = views.get(position);//要引入的图像（加载的是已经封装了图片数据的等）
                ViewPager vp = (ViewPager) container;
                vp.addView(imageView);
                return views.get(position);
            }else {
                return null;
            }
        }
    }

    class MyPageChangeListener implements ViewPager.OnPageChangeListener{
        /**
         * Set true when a page settles and false when a drag starts; the idle wrap-around below
         * happens only while it is false.
         */
        boolean settling = false;//ViewPager是否正在settling(page0和pageN-1切换时的下一步运动）

        public MyPageChangeListener() {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //在滑动过程中的一系列数据。
        }

        @Override
        public void onPageSelected(int position) {
            // Moving from page 0 to 1 gives dot 1 the dot1 image and dot 0 the dot2 image, then
            // curIndex becomes 1.
            ImageView imageView1 = (ImageView)ll_dotGroup.getChildAt(position);
            ImageView imageView0 = (ImageView)ll_dotGroup.getChildAt(curIndex);
            if(imageView1!=null){
                imageView1.setImageResource(R.drawable.dot1);
            }
            if(imageView0!=null){
                imageView0.setImageResource(R.drawable.dot2);
            }
            curIndex=position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch(state){
                case ViewPager.SCROLL_STATE_IDLE://空闲状态
                    // A jump happens only when the pager reaches idle after a drag with no
                    // settling phase in between, as when a drag at the last or first page leaves
                    // it in place: last jumps to 0, first jumps to the last page.
                    if(view_pager.getCurrentItem()==view_pager.getAdapter().getCount()-1 && !settling){
                        view_pager.setCurrentItem(0);
                    }else if(view_pager.getCurrentItem()==0 && !settling){
                        view_pager.setCurrentItem(view_pager.getAdapter().getCount()-1);
                    }
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    settling = false;//表示手动
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    settling = true;//表示自动
                    break;
            }
        }
    }

    /**
     * 开启定时器，隔一段时间执行相应的操作
     */
    private void startAutoScroll(){
        // One worker thread; the first run is after 5 seconds, and each later run starts 4 seconds
        // after the previous one finished, since the delay is fixed rather than the rate.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 原理：适用于提交一个任务，然后等待scheduledExecutorService ，以重复简单定时任务
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5,4, TimeUnit.SECONDS);
    }

    //需要切换图片：创建一个类
    private class ViewPagerTask implements Runnable {
        //切换图片，在子线程里面，即耗时操作。

        @Override
        public void run() {
            //切换到下一页,由于是子线程，所有不能直接访问主线程，所以有中间过度类（子线程切换到主线程中）runOnUiThread
            // A fragment that has left its activity has no page to move.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //count 播放的图片【个数】//适配器里面查看
                    int count = picsAdapter.getCount();
                    //要播放的图片编号
                    int index=(curIndex+1)% count;
                    view_pager.setCurrentItem(index);
                }
            });
        }
    }
}
