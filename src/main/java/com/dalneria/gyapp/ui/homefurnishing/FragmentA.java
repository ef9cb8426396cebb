/*
 * Shows the groups and devices of the user's current home in a list, and opens a control panel for
 * the item the user taps. An add-device button starts device pairing, but only for a logged-in
 * user. currentHomeId holds the home whose detail was last requested. Both the first load in
 * onCreateView and the "currenthome_change" listener update it, so a message that repeats the same
 * home does not reload the list. Home id 0 means no home, and getCurrentHomeDetail ignores it.
 */
package com.dalneria.gyapp.ui.homefurnishing;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.gyapp.R;
import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.resource.message.MessageLooper;
import com.dalneria.gyapp.resource.message.MessageManager;
import com.dalneria.gyapp.resource.model.HomeModel;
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
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.utils.ProgressUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换智能：设备管理 【A 我的智能化】
 */
public class FragmentA extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the two strings survive when
     * the system re-creates the fragment.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int INFO_MESSAGE = 1;

    private String mParam1;
    private String mParam2;
    /**
     * Updated before each load. The message listener compares incoming ids against it to skip
     * reloading the same home.
     */
    private long currentHomeId;

    /**
     * Puts the two strings into the argument bundle instead of fields, because the system restores
     * only the arguments when it re-creates the fragment.
     */
    public static FragmentA newInstance(String param1, String param2) {
        FragmentA fragment = new FragmentA();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public FragmentA() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private RecyclerView homeRecycler;
    /**
     * Set only when the layout contains home_recycler. getCurrentHomeDetail calls setData inside a
     * try block, so an exception there is logged instead of thrown.
     */
    private HomeAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_furnishing_a, container, false);

        homeRecycler = view.findViewById(R.id.home_recycler);
        // A layout without the recycler leaves both the adapter and the item click handling unset.
        if (homeRecycler != null) {
            homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            homeRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

            mAdapter = new HomeAdapter();
            homeRecycler.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(PanelActivity.ItemBean itemBean, int position) {
                    AbsPanelCallerService service = MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                    // Only items built by getItemBeanFromGroup set a group id, so a nonzero value
                    // opens the group panel and anything else opens the device panel by device id.
                    if (itemBean.getGroupId() != 0) {
                        // The admin flag comes from the family service's current home, not from
                        // currentHomeId. A missing home bean gives false, and the && skips
                        // isAdmin() in that case.
                        boolean isAdmin = TuyaHomeSdk.getDataInstance().getHomeBean(getService().getCurrentHomeId()) != null
                                && TuyaHomeSdk.getDataInstance().getHomeBean(getService().getCurrentHomeId()).isAdmin();
                        service.goPanelWithCheckAndTip(getActivity(), itemBean.getGroupId(), isAdmin);
                    } else {
                        service.goPanelWithCheckAndTip(getActivity(), itemBean.getDevId());
                    }
                }
            });
        }

        // A logged-out user gets an empty list until a "currenthome_change" message supplies a
        // home id.
        if (TuyaHomeSdk.getUserInstance().isLogin()) {
            currentHomeId = HomeModel.getCurrentHome(getContext());
            getCurrentHomeDetail(currentHomeId);
        }

        // The early return after redirecting to login means pairing never starts for a logged-out
        // user.
        view.findViewById(R.id.btnAddDevice).setOnClickListener(v->{
            if (!LoginHelper.isLogin(getActivity())) {
                LoginHelper.toLogin(getActivity());
                return;
            }
            // Pairing starts under the current relation id. The listener below is registered after
            // this call, and its callbacks only show toasts.
            TuyaDeviceActivatorManager.startDeviceActiveAction(getActivity(), TyActivatorRelationKit.INSTANCE.getRelation().getRelationId());
            TuyaDeviceActivatorManager.setListener(new ITuyaDeviceActiveListener() {
                @Override
                public void onDevicesAdd(@NonNull List<String> devIds) {
                    // 在有匹配到的设备返回
                    StringBuilder devIdsString = new StringBuilder();
                    for (String id : devIds) {
                        devIdsString.append("设备添加成功, id: " + id);
                        devIdsString.append("\n");
                    }
                }

                @Override
                public void onRoomDataUpdate() {
                    Toast.makeText(getActivity(), "请刷新房间信息", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onOpenDevicePanel(@NonNull String devId) {
                    Toast.makeText(getActivity(), "你可以打开设备面板: " + devId, Toast.LENGTH_SHORT).show();
                }
            });
        });

        // Keyed by this fragment and by the same message name that FragmentD.onActivityResult
        // sends after the user picks a home.
        MessageManager.getInstance().registerMessageReceiver(FragmentA.this, "currenthome_change",
                new MessageLooper.OnMessageListener() {
                    @Override
                    public void onMessage(Message msg) {
                        if (msg != null) {
                            Bundle data = msg.getData();
                            // A message without "currentHomeID" yields 0. The field is then set to
                            // 0, and getCurrentHomeDetail returns without loading, so the old list
                            // stays visible.
                            long newHomeID = data.getLong("currentHomeID", 0);
                            if (newHomeID != currentHomeId) {
                                // 当前家庭发生变化
                                currentHomeId = newHomeID;
                                // 动态加载设备列表
                                getCurrentHomeDetail(newHomeID);
                            }
                        }
                    }
                });
        return view;
    }

    private AbsBizBundleFamilyService getService() {
        return MicroServiceManager.getInstance()
                .findServiceByInterface(AbsBizBundleFamilyService.class.getName());
    }

    /**
     * 获取智能设备列表
     */
    private void getCurrentHomeDetail(long homeId) {
        // 0 means no home is known, so no request is made and the adapter keeps its current data.
        if (homeId == 0) return;
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // Groups are added before devices, so groups always head the list. For example, 2
                // groups and 3 devices give 5 items, with the groups at positions 0 and 1.
                List<PanelActivity.ItemBean> beans = new ArrayList<>(8);
                List<GroupBean> groupBeanList = bean.getGroupList();
                for (GroupBean item : groupBeanList) {
                    beans.add(getItemBeanFromGroup(item));
                }
                List<DeviceBean> deviceBeanList = bean.getDeviceList();
                for (DeviceBean item : deviceBeanList) {
                    beans.add(getItemBeanFromDevice(item));
                }
                try {
                    mAdapter.setData(beans);
                } catch (Exception ex) {
                    Log.i("Test", ex.toString());
                }

                // The loading indicator is hidden on both success and error, so a caller that
                // showed it does not need to hide it.
                ProgressUtil.hideLoading();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Log.i("Test", "错误：" + errorCode + errorMsg);
                ProgressUtil.hideLoading();
                // A view destroyed meanwhile gets no toast.
                if (getView() != null) {
                    Toast.makeText(getView().getContext(), errorCode + "\n" + errorMsg,
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sets the group id. The click handler uses that id to tell group items from device items.
     */
    private PanelActivity.ItemBean getItemBeanFromGroup(GroupBean groupBean) {
        PanelActivity.ItemBean itemBean = new PanelActivity.ItemBean();
        itemBean.setGroupId(groupBean.getId());
        itemBean.setTitle(groupBean.getName());
        itemBean.setIconUrl(groupBean.getIconUrl());
        return itemBean;
    }

    /**
     * Sets no group id, which sends a tap on this item down the device-panel branch.
     */
    private PanelActivity.ItemBean getItemBeanFromDevice(DeviceBean deviceBean) {
        PanelActivity.ItemBean itemBean = new PanelActivity.ItemBean();
        itemBean.setDevId(deviceBean.getDevId());
        itemBean.setIconUrl(deviceBean.getIconUrl());
        itemBean.setTitle(deviceBean.getName());
        return itemBean;
    }
}
