/*
 * Resizes every tab view inside a TabLayout's first child once the layout has run.
 */
package com.dalneria.gyapp.utils;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutUtil {
    public static void reflex(final TabLayout tabLayout) {
        //					拿到tabLayout的mTabStrip属性
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Assumes child 0 is a LinearLayout that holds the tab views; any other type fails
                // the cast.
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                int dp10 = DensityUtils.dip2px(tabLayout.getContext(), 10);
                Log.i("Test", mTabStrip.getChildCount() + "");

                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);
                    Log.i("Test", i + "");

                    //设置tab宽度和左右间距
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // Each tab is as wide as its content, with 10dp on each side.
                    params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params.leftMargin = dp10;
                    params.rightMargin = dp10;
                    tabView.setLayoutParams(params);

                    tabView.invalidate();
                }
            }
        });
    }
}
