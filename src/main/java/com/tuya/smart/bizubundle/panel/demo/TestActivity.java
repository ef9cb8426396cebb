/*
 * Shows the current home's groups and devices in a list and opens a control panel for the tapped
 * item. onCreate sets up the toolbar, whose clear menu item clears the cache through a looked-up
 * ClearCacheService, and the RecyclerView with its HomeAdapter, then starts getCurrentHomeDetail.
 * That request takes the current home id from the family service, fetches the home detail,
 * converts each group and device into a PanelActivity.ItemBean and hands the combined list to the
 * adapter. Clicks go to AbsPanelCallerService, which opens the group panel or the device panel
 * depending on whether the item carries a group id.
 */
package com.tuya.smart.bizubundle.panel.demo;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.clearcache.api.ClearCacheService;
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

public class TestActivity extends AppCompatActivity {
    /**
     * Created in onCreate only when the recycler view is found; the home-detail success callback
     * fills it with data.
     */
    private HomeAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        Log.i("Test","控制面板");
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        if(toolbar != null) {
            Log.i("Test","toolbar!=null");
            toolbar.inflateMenu(R.menu.panel_menu);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Consumes only the clear item; returning false leaves every other menu item
                    // to default handling.
                    if(item.getItemId() == R.id.panel_clear) {
                        ClearCacheService clearCacheService =
                                MicroContext.getServiceManager().findServiceByInterface(ClearCacheService.class.getName());
                        // The cache service is looked up on every click and may be absent, in
                        // which case the click is still consumed without doing anything.
                        if(clearCacheService != null) {
                            clearCacheService.clearCache(TestActivity.this);
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            toolbar.setTitle("设备列表");
        }
        RecyclerView homeRecycler = findViewById(R.id.home_recycler);
        if(homeRecycler != null) {
            Log.i("Test","homeRecycler!=null");
            homeRecycler.setLayoutManager(new LinearLayoutManager(this));
            homeRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mAdapter = new HomeAdapter();
            homeRecycler.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(PanelActivity.ItemBean item, int pos) {
                    AbsPanelCallerService panelCallerService =
                            MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                    // Items built by getItemBeanFromGroup carry a group id, so a nonzero id opens
                    // the group panel; any other item opens the device panel by its device id.
                    if(item.getGroupId() != 0) {
                        boolean isAdmin = false;
                        // isAdmin becomes true only when the cached home bean for the current home
                        // id exists and reports admin; a missing bean passes false.
                        if(TuyaHomeSdk.getDataInstance().getHomeBean(getService().getCurrentHomeId()) != null
                                && TuyaHomeSdk.getDataInstance().getHomeBean(getService().getCurrentHomeId()).isAdmin() )
                            isAdmin = true;
                        panelCallerService.goPanelWithCheckAndTip(TestActivity.this, item.getGroupId(), isAdmin);
                    } else
                        panelCallerService.goPanelWithCheckAndTip(TestActivity.this, item.getDevId());
                }
            });
        }
        // Runs after the adapter is created above, because the success callback writes its list
        // into mAdapter.
        getCurrentHomeDetail();
    }

    /**
     * Looks the family service up by interface name on every call.
     */
    private AbsBizBundleFamilyService getService() {
        return MicroServiceManager.getInstance()
                .findServiceByInterface(AbsBizBundleFamilyService.class.getName());
    }

    private void getCurrentHomeDetail() {//获取家庭
        // The loading dialog is hidden in both the success and the error callback, so every path
        // of the request has to reach hideLoading.
        ProgressUtil.showLoading(this,"Loading...");
        long currentHomeId = getService().getCurrentHomeId();
        Log.i("Test","currentHomeId:"+currentHomeId);

        TuyaHomeSdk.newHomeInstance(currentHomeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                Log.i("Test","getCurrentHomeDetail Success!");
                // Groups are added before devices, so a home with 2 groups and 3 devices shows the
                // groups at positions 0 and 1 and the devices at 2 to 4.
                List<PanelActivity.ItemBean> beanList = new ArrayList<>(8);
                List<GroupBean> groupBeanList = bean.getGroupList();
                Log.i("Test","groupBeanList count:"+groupBeanList.size());
                for (GroupBean groupBean : groupBeanList) {//群组
                    beanList.add(getItemBeanFromGroup(groupBean));
                }

                List<DeviceBean> deviceBeanList = bean.getDeviceList();//设备
                Log.i("Test","deviceBeanList count:"+deviceBeanList.size());
                for (DeviceBean deviceBean : deviceBeanList) {
                    beanList.add(getItemBeanFromDevice(deviceBean));
                }
                Log.i("Test","device count:"+beanList.size());
                // An exception from setData is logged and swallowed, so the loading dialog below
                // is still hidden.
                try {
                    mAdapter.setData(beanList);
                }catch (Exception e){
                    Log.i("Test",e.toString());
                }
                Log.i("Test","mAdapter.setData(beans)");
                ProgressUtil.hideLoading();
            }

            @Override
            public void onError(String code, String error) {
                ProgressUtil.hideLoading();
                // The error code and message are shown on two lines in a long toast.
                Toast.makeText(TestActivity.this,code+"\n"+ error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Group items get a group id and no device id, which is what the click handler tests.
     */
    private PanelActivity.ItemBean getItemBeanFromGroup(GroupBean groupBean) {
        PanelActivity.ItemBean itemBean = new PanelActivity.ItemBean();
        itemBean.setGroupId(groupBean.getId());
        itemBean.setTitle(groupBean.getName());
        itemBean.setIconUrl(groupBean.getIconUrl());
        return itemBean;
    }

    /**
     * Device items set only the device id, leaving the group id at whatever ItemBean starts with.
     */
    private PanelActivity.ItemBean getItemBeanFromDevice(DeviceBean deviceBean) {
        PanelActivity.ItemBean itemBean = new PanelActivity.ItemBean();
        itemBean.setDevId(deviceBean.getDevId());
        itemBean.setIconUrl(deviceBean.getIconUrl());
        itemBean.setTitle(deviceBean.getName());
        return itemBean;
    }
}
