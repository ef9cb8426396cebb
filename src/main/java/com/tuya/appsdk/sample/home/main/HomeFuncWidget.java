/*
 * A line naming the current home: the family service's current home id, looked up in the SDK's
 * home data. render builds the view, refresh reads the name again.
 */
package com.tuya.appsdk.sample.home.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class HomeFuncWidget {

    private TextView tvCurrentHome;

    public View render(Context context) {
        tvCurrentHome = new TextView(context);
        refresh();
        return tvCurrentHome;
    }

    public void refresh() {
        AbsBizBundleFamilyService familyService = MicroServiceManager.getInstance()
                .findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(familyService.getCurrentHomeId());
        tvCurrentHome.setText("当前家庭[" + (home == null ? "" : home.getName()) + "]");
    }
}
