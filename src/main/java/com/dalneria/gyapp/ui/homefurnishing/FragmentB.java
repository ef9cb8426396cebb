/*
 * Shows the current home's scenes in a grid. Tapping a scene opens the scene editor, and the add
 * button opens scene creation. onCreateView must look up the scene service before any load or
 * click runs, because getSceneList, editScene and the add button all do nothing when that service
 * is missing. Like the device list, the grid reloads when a "currenthome_change" message carries a
 * home id different from currentHomeId.
 */
package com.dalneria.gyapp.ui.homefurnishing;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalneria.gyapp.R;
import com.dalneria.gyapp.common.LoginHelper;
import com.dalneria.gyapp.resource.message.MessageLooper;
import com.dalneria.gyapp.resource.message.MessageManager;
import com.dalneria.gyapp.resource.model.HomeModel;
import com.dalneria.gyapp.resource.utils.SystemUtil;
import com.dalneria.gyapp.scene.adapter.SceneAdapter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;

import java.util.List;

/**
 * 更换智能模式的“模式设置-场景联动”：场景列表
 */
public class FragmentB extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request codes passed to the scene service when it opens the add and edit screens.
     */
    private static final int EDIT_SCENE_REQUEST_CODE = 1002;
    private static final int ADD_SCENE_REQUEST_CODE = 1001;

    private List<SceneBean> lstSceneBean;
    private long currentHomeId;

    private String mParam1;
    private String mParam2;

    /**
     * Looked up in onCreateView. When it is null, scene loading, creation and editing all do
     * nothing.
     */
    private ITuyaSceneBusinessService iTuyaSceneBusinessService;

    public static FragmentB newInstance(String param1, String param2) {
        FragmentB fragment = new FragmentB();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentB() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private SceneAdapter mAdapter;

    private AbsBizBundleFamilyService mFamilyService;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Applied every time the view is created, so the status bar color is set again whenever
        // this tab's view is rebuilt.
        SystemUtil.setStatusBarColor(getActivity(), R.color.jjColor);
        View view = inflater.inflate(R.layout.fragment_furnishing_b, container, false);

        iTuyaSceneBusinessService = MicroContext.findServiceByInterface(ITuyaSceneBusinessService.class.getName());
        mFamilyService = MicroContext.getServiceManager()
                .findServiceByInterface(AbsBizBundleFamilyService.class.getName());

        // Exceptions thrown while checking login or opening the create screen are only logged, so
        // a failure does not crash the tab.
        view.findViewById(R.id.btnAddScene).setOnClickListener(v->{
            try {
                if (!LoginHelper.isLogin(getActivity())) {
                    LoginHelper.toLogin(getActivity());
                    return;
                }
                // 新增：进入创建场景界面
                if (iTuyaSceneBusinessService != null && currentHomeId != 0) {
                    iTuyaSceneBusinessService.addScene(getActivity(), currentHomeId, ADD_SCENE_REQUEST_CODE);
                }
            } catch (Exception ex) {
                Log.e("Test", ex.toString());
            }
        });

        GridView mSceneList = view.findViewById(R.id.gridView);
        // The grid is filled only later, through setData, when getSceneList succeeds.
        mAdapter = new SceneAdapter(getContext(), lstSceneBean);
        mSceneList.setAdapter(mAdapter);
        // 点击进入场景编辑
        mAdapter.setOnItemClickListener(new SceneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SceneBean bean, int position) {
                editScene(bean);
            }
        });

        // Logged-out users see an empty grid until a home-change message arrives.
        if (TuyaHomeSdk.getUserInstance().isLogin()) {
            currentHomeId = HomeModel.getCurrentHome(getContext());
            getSceneList(currentHomeId);
        }

        // 监听当前家庭改变的消息。
        MessageManager.getInstance().registerMessageReceiver(FragmentB.this, "currenthome_change",
                new MessageLooper.OnMessageListener() {
                    @Override
                    public void onMessage(Message msg) {
                        if (msg != null) {
                            Bundle data = msg.getData();
                            // A missing "currentHomeID" gives 0. The field then becomes 0, and
                            // getSceneList skips the request, leaving the old scenes shown.
                            long newHomeID = data.getLong("currentHomeID", 0);
                            if (newHomeID != currentHomeId) {
                                // 当前家庭发生变化
                                currentHomeId = newHomeID;
                                // 动态加载场景列表
                                getSceneList(newHomeID);
                            }

                        }
                    }
                });

        return view;
    }

    /**
     * Returns early when the scene service is missing, even though the list itself comes from the
     * home SDK's scene manager. Home id 0 is also skipped.
     */
    private void getSceneList(long homeId) {
        if (iTuyaSceneBusinessService == null) {
            return;
        }
        Log.i("Test", "" + homeId);
        if (homeId == 0) return;
        // On success the adapter's data is replaced as a whole. Errors are ignored, so the
        // previous grid stays.
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(homeId, new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> sceneBeanList) {
                // 场景列表
                mAdapter.setData(sceneBeanList);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    private void editScene(SceneBean sceneBean) {
        if (iTuyaSceneBusinessService != null) {
            // The home id is read again from HomeModel here instead of from currentHomeId.
            iTuyaSceneBusinessService.editScene(getActivity(), HomeModel.getCurrentHome(getContext()), sceneBean, EDIT_SCENE_REQUEST_CODE);
            // Reloads the scenes for currentHomeId as soon as the editor has been launched,
            // without waiting for a result from it.
            getSceneList(currentHomeId);
        }
    }
}
