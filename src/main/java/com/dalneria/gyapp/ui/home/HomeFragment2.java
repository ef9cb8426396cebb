/*
 * Shows the user's home as a list of device groups and devices and offers user info, logout and
 * device pairing. When the view is created, it shows a loading indicator and starts two SDK
 * requests at the same time. One fetches the home list and makes the first home current in the
 * family service. The other fetches home detail and fills the adapter, and whichever callback runs
 * first hides the indicator. Tapping a row opens its control panel through the panel caller
 * service. Ids of newly paired devices are turned into text and posted to mHandler.
 */
package com.dalneria.gyapp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.gyapp.R;
import com.dalneria.gyapp.resource.model.HomeModel;
import com.dalneria.gyapp.user.info.UserInfoActivity;
import com.dalneria.gyapp.user.main.UserFuncActivity;
import com.tuya.appsdk.sample.home.main.HomeFuncWidget;
import com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener;
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.android.user.api.ILogoutCallback;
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

/**
 * Hosts the home screen; its views and adapter exist only after onCreateView has run.
 */
public class HomeFragment2 extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the two strings survive
     * fragment recreation.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The only message type mHandler reacts to; messages with any other what value are ignored.
     */
    private static final int INFO_MESSAGE = 1;


    private String mParam1;
    private String mParam2;

    /**
     * Factory that puts both strings into the arguments bundle instead of fields, because the
     * framework recreates fragments through the empty constructor and restores only the arguments.
     */
    public static HomeFragment2 newInstance(String param1, String param2) {
        HomeFragment2 fragment = new HomeFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeFuncWidget homeFuncWidget;
    private RecyclerView homeRecycler;
    private HomeAdapter mAdapter;
    private long currentHomeId;

    public HomeFragment2() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor, so both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i("Test", "HomeFragment onCreateView");
        View view = inflater.inflate(R.layout.fragment_home2, container, false);

        // 加载图标
        ProgressUtil.showLoading(getActivity(), "Loading...");

        getHomeList();


        view.findViewById(R.id.tvUserInfo).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        });
        view.findViewById(R.id.tvLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On success, local home data is cleared before leaving. CLEAR_TOP with NEW_TASK
                // drops the activities above the user screen, so back navigation cannot return
                // here.
                TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
                    @Override
                    public void onSuccess() {
                        HomeModel.INSTANCE.clear(getActivity());
                        Intent intent = new Intent(getActivity(), UserFuncActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Toast.makeText(getActivity(), errorCode + "\n" + errorMsg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        LinearLayout llFunc = view.findViewById(R.id.llFunc);
        homeFuncWidget = new HomeFuncWidget();
        llFunc.addView(homeFuncWidget.render(getActivity()));

        Log.i("Test", "home_recycler");
        homeRecycler = view.findViewById(R.id.home_recycler);
        // The list is wired up only when the layout contains the recycler; otherwise mAdapter
        // stays null.
        if(homeRecycler!=null) {
            Log.i("Test", "homeRecycler!=null");
            homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            homeRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            mAdapter = new HomeAdapter();
            homeRecycler.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(PanelActivity.ItemBean itemBean, int position) {
                    // The panel service is looked up on every click rather than cached.
                    AbsPanelCallerService service = MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());

                    // A nonzero group id marks a group row. Groups open by group id with an admin
                    // flag, and all other rows open by device id.
                    if (itemBean.getGroupId() != 0) {
                        boolean isAdmin=false;
                        // Admin is true only when the current home's bean is loaded and reports
                        // admin; a missing bean counts as non-admin.
                        if(TuyaHomeSdk.getDataInstance().getHomeBean(getService().getCurrentHomeId())!=null&&TuyaHomeSdk.getDataInstance().getHomeBean(getService().getCurrentHomeId()).isAdmin()){
                            isAdmin=true;
                        }
                        service.goPanelWithCheckAndTip(getActivity(), itemBean.getGroupId(),isAdmin);

                    } else {
                        service.goPanelWithCheckAndTip(getActivity(), itemBean.getDevId());
                    }
                }
            });
        }
        // Runs after mAdapter is created so the success callback has an adapter to fill.
        getCurrentHomeDetail();

        view.findViewById(R.id.btnAddDevice).setOnClickListener(v -> {
            Log.i("Test","添加设备");
            // Opens the pairing flow for the current relation id, then registers the listener that
            // reports its results.
            TuyaDeviceActivatorManager.startDeviceActiveAction(
                    getActivity(),
                    TyActivatorRelationKit.INSTANCE.getRelation().getRelationId()
            );
            TuyaDeviceActivatorManager.setListener(new ITuyaDeviceActiveListener() {
                @Override
                public void onRoomDataUpdate() {
                    Toast.makeText(getActivity(), "please refresh room data", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onOpenDevicePanel(String id) {
                    Toast.makeText(getActivity(), "u can open the panel of the device: " + id, Toast.LENGTH_SHORT).show();
                }

                // Builds one line per id, so ids a and b give "add device success, id: a\nadd
                // device success, id: b\n". An empty list gives an empty but non-null string.
                @Override
                public void onDevicesAdd(List<String> ids) {
                    StringBuilder str = new StringBuilder();
                    for (String s : ids) {
                        str.append("add device success, id: " + s);
                        str.append("\n");
                    }

                    // The text is handed to mHandler instead of being used directly, which moves
                    // it onto the handler's thread.
                    Message msg = Message.obtain();
                    msg.what = INFO_MESSAGE;
                    msg.obj = str.toString();
                    mHandler.sendMessage(msg);
                }
            });
        });
        return view;

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * because this field initializer runs during construction.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != INFO_MESSAGE) {
                return;
            }
            // Null text triggers a "msg null" toast; the pairing listener's text is shown as it
            // is.
            if (msg.obj == null) {
                Toast.makeText(getActivity(), "msg null", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Fetches the registered family service by interface name on every call, so it always reflects
     * the current registration.
     */
    private AbsBizBundleFamilyService getService() {
        return MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
    }
    /**
     * Loads the current home's groups and devices and turns them into list rows: groups first,
     * then devices.
     */
    private void getCurrentHomeDetail() {

        long currentHomeId=getService().getCurrentHomeId();
        Log.i("Test","currentHomeId1:"+currentHomeId);
        // A zero home id skips the request entirely, so the loading indicator is then hidden only
        // by getHomeList.
        if (currentHomeId != 0) {
            TuyaHomeSdk.newHomeInstance(currentHomeId).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    Log.i("Test","getCurrentHomeDetail Success!");
                    // The starting capacity of 8 is only a hint; the list grows as rows are added.
                    List<PanelActivity.ItemBean> beans = new ArrayList<>(8);

                    List<GroupBean> groups = bean.getGroupList();
                    Log.i("Test","groupBeanList count:"+groups.size());
                    for (GroupBean group : groups) {
                        beans.add(getItemBeanFromGroup(group));
                    }

                    List<DeviceBean> devices = bean.getDeviceList();
                    Log.i("Test","deviceBeanList count:"+devices.size());
                    for (DeviceBean device : devices) {
                        beans.add(getItemBeanFromDevice(device));
                    }

                    Log.i("Test","device count:"+beans.size());
                    // An exception from setData is logged and swallowed, so hideLoading below
                    // still runs.
                    try {
                        mAdapter.setData(beans);
                    } catch (Exception ex)
                    {
                        Log.i("Test",ex.toString());
                    }
                    Log.i("Test","mAdapter.setData(beans)");

                    ProgressUtil.hideLoading();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    Log.i("Test","错误："+errorCode+errorMsg);
                    ProgressUtil.hideLoading();
                    // The toast uses the fragment's view context and shows the error code and
                    // message on separate lines; with the view gone there is no toast.
                    if (getView() != null) {
                        Toast.makeText(getView().getContext(), errorCode + "\n" + errorMsg, Toast.LENGTH_LONG).show();
                    }

                }
            });
        }
    }

    /**
     * Builds a row that carries the group's id, name and icon, which the click handler uses to
     * open a group panel.
     */
    private PanelActivity.ItemBean getItemBeanFromGroup(GroupBean group) {
        PanelActivity.ItemBean bean = new PanelActivity.ItemBean();
        bean.setGroupId(group.getId());
        bean.setTitle(group.getName());
        bean.setIconUrl(group.getIconUrl());
        return bean;
    }

    /**
     * Builds a row with device id, icon and name and sets no group id, so clicks route by device
     * id.
     */
    private PanelActivity.ItemBean getItemBeanFromDevice(DeviceBean device) {
        PanelActivity.ItemBean bean = new PanelActivity.ItemBean();
        bean.setDevId(device.getDevId());
        bean.setIconUrl(device.getIconUrl());
        bean.setTitle(device.getName());
        return bean;
    }


    /**
     * Asks the SDK for all homes and treats the first entry as current. An empty list only shows a
     * prompt to create a home.
     */
    private void getHomeList() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                if (!list.isEmpty()) {
                    // Index 0 is read only after the emptiness check above.
                    currentHomeId = list.get(0).getHomeId();
                    setCurrentFamily(list.get(0));
                } else {
                    ToastUtil.showToast(getActivity(), "home list is null,plz create home");
                }
                // Hides the indicator for both the empty and non-empty outcomes.
                ProgressUtil.hideLoading();
            }

            @Override
            public void onError(String errorCode, String error) {
                ProgressUtil.hideLoading();
                Toast.makeText(getActivity(),
                        errorCode + "\n"
                                 + error
                        , Toast.LENGTH_LONG).show();
            }
        });
    }
    /*
     * 设置当前家庭
     * @param homeBean
     */
    public void setCurrentFamily(HomeBean homeBean) {
        // Switches the family service to this home, so later getCurrentHomeId calls, such as the
        // admin check in the click handler, return its id.
        getService().shiftCurrentFamily(homeBean.getHomeId(), homeBean.getName());
    }

    /**
     * Same pairing flow as the add-device button, available for callers outside this fragment.
     */
    public void actionConfig() {
        Log.i("Test","添加设备");
        TuyaDeviceActivatorManager.startDeviceActiveAction(
                getActivity(),
                TyActivatorRelationKit.INSTANCE.getRelation().getRelationId()
        );
        TuyaDeviceActivatorManager.setListener(new ITuyaDeviceActiveListener() {
            @Override
            public void onRoomDataUpdate() {
                Toast.makeText(getActivity(), "please refresh room data", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOpenDevicePanel(String id) {
                Toast.makeText(getActivity(), "u can open the panel of the device: "+id, Toast.LENGTH_SHORT).show();
            }

            // Uses the same per-id text format as the button's listener, and the result goes to
            // the same handler.
            @Override
            public void onDevicesAdd(List<String> ids) {
                StringBuilder str = new StringBuilder();
                for (String s : ids) {
                    str.append("add device success, id: "+s);
                    str.append("\n");
                }

                Message msg = Message.obtain();
                msg.what = INFO_MESSAGE;
                msg.obj = str.toString();
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onResume() {
        // homeFuncWidget is assigned in onCreateView, which the fragment lifecycle runs before
        // onResume, so it is set here.
        super.onResume();
        homeFuncWidget.refresh();
    }
}
