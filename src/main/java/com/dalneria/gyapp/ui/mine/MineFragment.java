/*
 * Builds the account screen. When BaseApplication holds a user name, it shows that name, the
 * avatar and four activity counts. Otherwise it shows dashes and login prompts. Most shortcuts go
 * through three helpers. Each helper checks login, hands MainActivity a target URL or sub-tab,
 * switches its bottom tab through MainActivity.onClick, and broadcasts the same target through
 * MessageManager. The token and phone are read once when the view is built and are added to web
 * URLs. Logout signs out of the IoT-platform SDK when a session exists, blanks the stored session
 * and restarts MainActivity in a new task.
 */
package com.dalneria.gyapp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.main.AboutActivity;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.resource.message.MessageManager;
import com.dalneria.gyapp.resource.model.HomeModel;
import com.dalneria.gyapp.resource.utils.CircleTransform;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.dalneria.gyapp.user.info.UserInfoActivity;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class MineFragment extends Fragment {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Base addresses that jumpToMall and jumpToCommunity put in front of page paths.
     */
    String mallRootUrl = "http://mall.example/#/";
    String communityRootUrl = "http://community.example/#/";

    /**
     * These are read once in onCreateView, so a login or logout made later is not seen here until
     * the view is built again.
     */
    String myToken;
    String myPhone;

    BaseApplication baseApplication;
    /**
     * The "userInfo" preferences. Here they are only used to blank the stored phone and token on
     * logout.
     */
    private SharedPreferences sp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseApplication = (BaseApplication) this.getActivity().getApplication();
        myToken = baseApplication.getUserToken();
        myPhone = baseApplication.getPhone();
        SystemUtil.setStatusBarColor(this.getActivity(), R.color.shopColor);
        View view = inflater.inflate(R.layout.fragment_mine, container, false);

        sp = this.getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        // 涂鸦登录
        view.findViewById(R.id.tvTuyaLogin).setOnClickListener(v -> {
            // This is an implicit intent resolved by action alone. If no activity declares the
            // action, startActivity throws ActivityNotFoundException.
            Intent it = new Intent();
            it.setAction("com.tuya.login");
            startActivity(it);
        });

        ImageView ivHead = view.findViewById(R.id.ivHead);
        TextView tvLogin = view.findViewById(R.id.tvLogin);
        String userName = baseApplication.getUserName();
        // A non-empty user name counts as logged in. Both null and "" take the not-logged-in
        // branch.
        if(userName != null && !"".equals(userName)) {

            // These taps pass false and skip the login check, because this branch already knows a
            // user name exists.
            ivHead.setOnClickListener(v -> {
                personalInfo(false);
            });
            tvLogin.setOnClickListener(v -> {
                personalInfo(false);
            });

            tvLogin.setText(baseApplication.getUserName());


            TextView tvFootPrintCount = view.findViewById(R.id.tvFootPrintCount);
            // The counts come from BaseApplication as they stand when the view is built. They are
            // not refreshed while the view lives.
            tvFootPrintCount.setText(String.valueOf(baseApplication.getFootPrintCount()));

            TextView tvCouponCount = view.findViewById(R.id.tvCouponCount);
            tvCouponCount.setText(String.valueOf(baseApplication.getUserCouponCount()));
            TextView tvCollectionCount = view.findViewById(R.id.tvCollectionCount);
            tvCollectionCount.setText(String.valueOf(baseApplication.getCollectionCount()));
            TextView tvAfterSaleCount = view.findViewById(R.id.tvAfterSaleCount);
            tvAfterSaleCount.setText(String.valueOf(baseApplication.getAfterSaleCount()));
        }else{ // not login

            // When logged out, the avatar and name open the login flow instead of the user info
            // screen.
            ivHead.setOnClickListener(v -> {
                LoginHelper.toLogin(this.getActivity());
            });
            tvLogin.setOnClickListener(v -> {
                LoginHelper.toLogin(this.getActivity());
            });

            TextView tvFootPrintCount = view.findViewById(R.id.tvFootPrintCount);
            tvFootPrintCount.setText("-");

            TextView tvCouponCount = view.findViewById(R.id.tvCouponCount);
            tvCouponCount.setText("-");

            TextView tvCollectionCount = view.findViewById(R.id.tvCollectionCount);
            tvCollectionCount.setText("-");

            TextView tvAfterSaleCount = view.findViewById(R.id.tvAfterSaleCount);
            tvAfterSaleCount.setText("-");

            // Logout is hidden when no user name is stored. In the logged-in branch it keeps its
            // layout visibility.
            view.findViewById(R.id.tvLogout).setVisibility(View.GONE);
        }
        String imageUrl = baseApplication.getAvatarImage();
        // The avatar is loaded in both branches whenever a non-empty URL is stored.
        if(imageUrl != null && imageUrl.length()>0){
            Picasso.get().load(imageUrl).transform(new CircleTransform()).into(ivHead);
        }



        // message
        view.findViewById(R.id.ivMsg).setOnClickListener(v -> {
            // If the user is not logged in, checkLogin returns false and the tap does nothing
            // more.
            if (!LoginHelper.checkLogin(this.getActivity())) {return;}
            UrlBuilder urlBuilder = new UrlBuilder(this.getContext(), "messageCenter");
            UrlRouter.execute(urlBuilder);

        });
        // 设置
        view.findViewById(R.id.ivSet).setOnClickListener(v -> {
            if (!LoginHelper.checkLogin(this.getActivity())) {return;}
            Intent i = new Intent(this.getActivity(), AboutActivity.class);
            startActivity(i);
        });

        // 足迹
        view.findViewById(R.id.tvFootPrintCount).setOnClickListener(v -> jumpToMall("pages/member/history/index") );
        // Each shortcut is wired on two views, the count and its label, and both run the same
        // action.
        view.findViewById(R.id.tvFootPrintCount1).setOnClickListener(v -> jumpToMall("pages/member/history/index") );
        // 优惠券
        view.findViewById(R.id.tvCouponCount).setOnClickListener(v -> jumpToMall("pages/coupon/coupon") );
        view.findViewById(R.id.tvCouponCount1).setOnClickListener(v -> jumpToMall("pages/coupon/coupon") );
        // 收藏
        view.findViewById(R.id.tvCollectionCount).setOnClickListener(v -> jumpToMall("pages/member/collection/index") );
        view.findViewById(R.id.tvCollectionCount1).setOnClickListener(v -> jumpToMall("pages/member/collection/index") );
        // 退款/售后
        view.findViewById(R.id.tvAfterSaleCount).setOnClickListener(v -> jumpToMall("pages/member/afterSales/list/list") );
        view.findViewById(R.id.tvAfterSaleCount1).setOnClickListener(v -> jumpToMall("pages/member/afterSales/list/list") );

        // 全部订单
        view.findViewById(R.id.ivAllOrder).setOnClickListener(v -> jumpToMall("pages/member/order/index/index?swiperCurrentIndexId=0") );
        // The swiperCurrentIndexId query value picks the list the order page opens on. These
        // shortcuts use 0, 2, 3 and 4.
        view.findViewById(R.id.tvAllOrder).setOnClickListener(v -> jumpToMall("pages/member/order/index/index?swiperCurrentIndexId=0") );
        // 待发货
        view.findViewById(R.id.ivWaitDelivery).setOnClickListener(v -> jumpToMall("pages/member/order/index/index?swiperCurrentIndexId=2") );
        view.findViewById(R.id.tvWaitDelivery).setOnClickListener(v -> jumpToMall("pages/member/order/index/index?swiperCurrentIndexId=2") );
        // 待收货
        view.findViewById(R.id.ivWaitReceive).setOnClickListener(v -> jumpToMall("pages/member/order/index/index?swiperCurrentIndexId=3") );
        view.findViewById(R.id.tvWaitReceive).setOnClickListener(v -> jumpToMall("pages/member/order/index/index?swiperCurrentIndexId=3") );
        // 待评价
        view.findViewById(R.id.ivWaitEvaluate).setOnClickListener(v -> jumpToMall("pages/member/order/index/index?swiperCurrentIndexId=4") );
        view.findViewById(R.id.tvWaitEvaluate).setOnClickListener(v -> jumpToMall("pages/member/order/index/index?swiperCurrentIndexId=4") );

        // 全部设备
        view.findViewById(R.id.ivAllDevice).setOnClickListener(v -> jumpToFurnishingtab(0));
        // Indexes 0 and 1 match the first two tabs of FurnishingFragment.
        view.findViewById(R.id.tvAllDevice).setOnClickListener(v -> jumpToFurnishingtab(0));
        // 场景
        view.findViewById(R.id.ivScene).setOnClickListener(v -> jumpToFurnishingtab(1));
        view.findViewById(R.id.tvScene).setOnClickListener(v -> jumpToFurnishingtab(1));

        // 社区
        view.findViewById(R.id.ivCommunity).setOnClickListener(v -> jumpToCommunity("") );
        // The community shortcuts pass an empty path, so each one opens the community root.
        view.findViewById(R.id.tvCommunity).setOnClickListener(v -> jumpToCommunity("") );
        // 我的发布
        view.findViewById(R.id.ivMyPublish).setOnClickListener(v -> jumpToCommunity("") );
        view.findViewById(R.id.tvMyPublish).setOnClickListener(v -> jumpToCommunity("") );
        // 我的收藏
        view.findViewById(R.id.ivMyCollection).setOnClickListener(v -> jumpToCommunity("") );
        view.findViewById(R.id.tvMyCollection).setOnClickListener(v -> jumpToCommunity("") );

        // 银行卡
        view.findViewById(R.id.ivBankCard).setOnClickListener(v -> jumpToMall("pages/member/balance/bankcard/bankcard") );
        view.findViewById(R.id.tvBankCard).setOnClickListener(v -> jumpToMall("pages/member/balance/bankcard/bankcard") );
        // 剩余金额
        view.findViewById(R.id.ivRemainAmount).setOnClickListener(v -> jumpToMall("pages/member/balance/index/index") );
        view.findViewById(R.id.tvRemainAmount).setOnClickListener(v -> jumpToMall("pages/member/balance/index/index") );
        // 发票
        view.findViewById(R.id.ivInvoice).setOnClickListener(v -> jumpToMall("pages/member/invoice/index") );
        view.findViewById(R.id.tvInvoice).setOnClickListener(v -> jumpToMall("pages/member/invoice/index") );
        // 地址
        view.findViewById(R.id.ivAddress).setOnClickListener(v -> jumpToMall("pages/member/address/list/list") );
        view.findViewById(R.id.tvAddress).setOnClickListener(v -> jumpToMall("pages/member/address/list/list") );

        // 积分
        view.findViewById(R.id.ivPoints).setOnClickListener(v -> {
            // Points only shows a short toast and opens nothing.
            Toast.makeText(v.getContext(), "开发中。。。", Toast.LENGTH_SHORT).show();
        });
        view.findViewById(R.id.tvPoints).setOnClickListener(v -> {
            Toast.makeText(v.getContext(), "开发中。。。", Toast.LENGTH_SHORT).show();
        });
        view.findViewById(R.id.ivMyDevice).setOnClickListener(v -> jumpToFurnishingtab(0));
        view.findViewById(R.id.tvMyDevice).setOnClickListener(v -> jumpToFurnishingtab(0));
        view.findViewById(R.id.ivMyOrder).setOnClickListener(v -> jumpToMall("pages/member/order/index/index?swiperCurrentIndexId=0") );
        view.findViewById(R.id.tvMyOrder).setOnClickListener(v -> jumpToMall("pages/member/order/index/index?swiperCurrentIndexId=0") );
        // 个人信息
        view.findViewById(R.id.ivInfo).setOnClickListener(v -> {
            // Passing true makes personalInfo require login before opening the user info screen.
            personalInfo(true);
        });
        view.findViewById(R.id.tvInfo).setOnClickListener(v -> {
            personalInfo(true);
        });

        view.findViewById(R.id.tvLogout).setOnClickListener(v -> {
            // 退出登录 清空用户信息、token、保存在全局application里的用户名称、电话和token
            if (TuyaHomeSdk.getUserInstance().isLogin()) {
                // A remote sign-out happens only when the SDK has a session. If it fails, a long
                // toast shows the error code and message, and the local session is left in place.
                TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
                    @Override
                    public void onSuccess() {
                        logoutSuccess();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Toast.makeText(MineFragment.this.getActivity(), errorCode + "\n" + errorMsg, Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // With no SDK session, the local session is cleared at once.
                logoutSuccess();
            }
        });

        return view;
    }

    /**
     * Opens the user info screen. A true verification first checks login and stops if it fails.
     */
    private void personalInfo(boolean verification){
        if(verification && !LoginHelper.checkLogin(MineFragment.this.getActivity())){
            return;
        }
        Intent intent = new Intent(MineFragment.this.getActivity(), UserInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Builds the mall URL, then shows it on MainActivity's third tab. It does nothing if the user
     * is not logged in.
     */
    private void jumpToMall(String url) {
        // 判断是否登录
        if(!LoginHelper.checkLogin(this.getActivity())){
            return;
        }
        // Example: "pages/coupon/coupon" has no "?", so the result is the mall root + path +
        // "?mobile=…&token=…". The order paths already contain "?swiperCurrentIndexId=0", so they
        // get "&mobile=…&token=…".
        String jumpUrl = mallRootUrl + url;

        // Credentials are added only when both phone and token are non-empty. Otherwise the bare
        // URL is used.
        if(myPhone!=null&&!"".equals(myPhone)){
            if(myToken!=null&&!"".equals(myToken)){
                if(jumpUrl.contains("?")){
                    jumpUrl += "&mobile="+myPhone + "&token="+myToken;
                }else{
                    jumpUrl += "?mobile=" + myPhone + "&token="+myToken;
                }

            }
        }
        // The URL reaches the mall tab in two ways: the mallUrl field, set before the tab switch,
        // and the "mall_change" message sent after it. The host must be a MainActivity.
        MainActivity mainActivity = (MainActivity)this.getActivity();
        mainActivity.mallUrl = jumpUrl;
        mainActivity.onClick(mainActivity.findViewById(R.id.tab_3_txt));

        Message msg = new Message();
        Bundle b = new Bundle();// 存放数据
        b.putString("jumpUrl", jumpUrl);
        msg.setData(b);

        MessageManager.getInstance().sendMessage("mall_change", msg);
    }

    /**
     * Same steps as jumpToMall, but with the community root, the tab_4_txt tab, the communityUrl
     * field and the "community_change" message.
     */
    private void jumpToCommunity(String urlParam) {
        if(!LoginHelper.checkLogin(this.getActivity())){
            return;
        }
        String jumpUrl = communityRootUrl + urlParam;

        if(myPhone!=null&&!"".equals(myPhone)){
            if(myToken!=null&&!"".equals(myToken)){
                if(jumpUrl.contains("?")){
                    jumpUrl += "&mobile="+myPhone + "&token="+myToken;
                }else{
                    jumpUrl += "?mobile=" + myPhone + "&token="+myToken;
                }

            }
        }
        MainActivity mainActivity = (MainActivity)this.getActivity();
        mainActivity.communityUrl = jumpUrl;
        mainActivity.onClick(mainActivity.findViewById(R.id.tab_4_txt));

        Message msg = new Message();
        Bundle b = new Bundle();// 存放数据
        b.putString("jumpUrl", jumpUrl);
        msg.setData(b);

        MessageManager.getInstance().sendMessage("community_change", msg);
    }

    /**
     * Switches to the tab_2_txt tab and selects sub-tab jjIndex. The "tabIndex" key it sends is
     * the one FurnishingFragment's "furnishingtab_change" receiver reads.
     */
    private void jumpToFurnishingtab(int jjIndex) {
        if(!LoginHelper.checkLogin(this.getActivity())){
            return;
        }

        MainActivity mainActivity = (MainActivity)this.getActivity();
        mainActivity.jjIndex = jjIndex;
        mainActivity.onClick(mainActivity.findViewById(R.id.tab_2_txt));

        Message msg = new Message();
        Bundle b = new Bundle();// 存放数据
        b.putInt("tabIndex", jjIndex);
        msg.setData(b);

        MessageManager.getInstance().sendMessage("furnishingtab_change", msg);
    }

    /**
     * Clears the local session in three places: preferences, BaseApplication and HomeModel. Then
     * it restarts the app at MainActivity.
     */
    private void logoutSuccess() {
        // The app's own session goes on every logout, with or without an IoT-platform sign-in.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phone", "");
        editor.putString("token", "");
        // commit writes synchronously, so the blank phone and token are stored before MainActivity
        // is restarted.
        editor.commit();

        baseApplication.setUserToken("");
        baseApplication.setUserName("");
        baseApplication.setPhone("");
        baseApplication.setUserInfo(null);

        HomeModel.INSTANCE.clear(MineFragment.this.getActivity());

        Intent intent = new Intent();
        intent.setClass(MineFragment.this.getActivity(), MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("toLogin", 1);
        intent.putExtras(bundle);
        // These flags start a new task and clear the old one, so no screen from the old session
        // stays on the back stack. The toLogin value of 1 is left for MainActivity to read.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
