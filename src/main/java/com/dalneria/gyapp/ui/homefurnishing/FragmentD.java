/*
 * Personal-info tab. It shows the user's phone and current home name, both taken from the
 * application object, and rows that open the home list, family management, the message center and
 * the help center. Each row first sends a logged-out user to login. A home picked in
 * HomeListActivity comes back through onActivityResult. That method sends "currenthome_change",
 * which the device and scene tabs listen for, and then relabels the current home.
 */
package com.dalneria.gyapp.ui.homefurnishing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.resource.message.MessageManager;
import com.tuya.appsdk.sample.home.list.adapter.HomeListActivity;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * 更换智能：个人信息
 */
public class FragmentD extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public FragmentD() {
        // Required empty public constructor
    }

    public static FragmentD newInstance(String param1, String param2) {
        FragmentD fragment = new FragmentD();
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

    /**
     * Assigned in onCreateView. setCurrentHome writes to it, so that method may only run after the
     * view has been created.
     */
    private TextView tvCurrentHome;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cast assumes the hosting activity's application is a BaseApplication. The phone and
        // home name both come from it.
        BaseApplication application = (BaseApplication) getActivity().getApplication();

        View view = inflater.inflate(R.layout.fragment_furnishing_d, container, false);

        String phone = application.getPhone();
        // A null or empty phone leaves the label with whatever text the layout gives it.
        if (null != phone && !phone.isEmpty()) {
            TextView tvPhone = view.findViewById(R.id.tvPhone);
            tvPhone.setText("86-" + phone);
        }
        tvCurrentHome = view.findViewById(R.id.tvCurrentHome);
        String currentHome = application.getCurrentHomeName();
        // A null name leaves the layout's default text instead of showing "当前家庭[null]".
        if (null != currentHome) setCurrentHome(currentHome);

        view.findViewById(R.id.rowCurrent).setOnClickListener(v -> {
            if (!LoginHelper.isLogin(getActivity())) {
                LoginHelper.toLogin(getActivity());
                return;
            }
            // Request code 1 is not checked in onActivityResult, so any RESULT_OK returned to this
            // fragment is treated as a home choice.
            Intent intent = new Intent(getContext(), HomeListActivity.class);
            intent.putExtra("type", 0);
            startActivityForResult(intent,1);
        });
        view.findViewById(R.id.rowHome).setOnClickListener(v->{
            if (!LoginHelper.isLogin(getActivity())) {
                LoginHelper.toLogin(getActivity());
                return;
            }
            UrlRouter.execute(UrlRouter.makeBuilder(getContext(),"family_manage"));
        });
        view.findViewById(R.id.rowMessage).setOnClickListener(v->{
            if (!LoginHelper.isLogin(getActivity())) {
                LoginHelper.toLogin(getActivity());
                return;
            }
            UrlRouter.execute(new UrlBuilder(getContext(),"messageCenter"));
        });
        view.findViewById(R.id.rowFeedback).setOnClickListener(v -> {
            if (!LoginHelper.isLogin(getActivity())) {
                LoginHelper.toLogin(getActivity());
                return;
            }
            // The returned URL is not used. Success only triggers the route to "helpCenter", and
            // on error nothing happens.
            TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKey("help_center", "main_page",
                    new IQurryDomainCallback() {
                        @Override
                        public void onSuccess(String helpUrl) {
                            UrlRouter.execute(UrlRouter.makeBuilder(getContext(),"helpCenter"));
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                        }
                    });
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick changes nothing, so no message is sent and the label keeps its text.
        if (resultCode == Activity.RESULT_OK) {
            // A missing id gives 0. Receivers then store 0 and skip their reload.
            long currentHomeID = data.getLongExtra("currentHomeID", 0);
            String currentHomeName = data.getStringExtra("currentHomeName");
            // 发送消息给监听者，当前家庭发生变化
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putLong("currentHomeID", currentHomeID);
            bundle.putString("currentHomeName", currentHomeName);
            message.setData(bundle);
            // The message goes to the registered receivers before the label update. For example,
            // picking home 5 makes each tab whose stored id differs from 5 load that home.
            MessageManager.getInstance().sendMessage("currenthome_change", message);
            //  更新界面显示
            setCurrentHome(currentHomeName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Example: "Home1" is shown as 当前家庭[Home1]. A null name would show as [null].
     */
    private void setCurrentHome(String homeName) {
        tvCurrentHome.setText("当前家庭[" + homeName + "]");
    }
}
