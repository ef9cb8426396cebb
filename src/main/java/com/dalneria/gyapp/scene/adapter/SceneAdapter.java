/*
 * Shows a list of scene beans in an AdapterView: each row is inflated from item_scene, gets the
 * bean's name as text, and gets its background image loaded by Picasso with rounded corners. The
 * list comes from the constructor or from setData, which swaps the list and refreshes the view.
 * One listener, registered with setOnItemClickListener, is told the bean and position of whichever
 * row is clicked.
 */
package com.dalneria.gyapp.scene.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalneria.gyapp.resource.utils.RoundTransform;
import com.dalneria.gyapp.scene.R;
import com.squareup.picasso.Picasso;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

public class SceneAdapter extends BaseAdapter {
    private List<SceneBean> lstSceneBean;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater layoutInflater;

    /**
     * Leaves both the list and the inflater unset, so getCount reports 0 and getView takes the
     * inflater from its parent's context.
     */
    public SceneAdapter()
    {

    }

    public SceneAdapter(Context context, List<SceneBean> beans)
    {
        this.lstSceneBean = beans;
        this.layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so an attached view draws no rows instead of throwing.
        return lstSceneBean == null ? 0 : lstSceneBean.size();
    }

    @Override
    public Object getItem(int position) {
        return lstSceneBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row; convertView is never reused, so no earlier row state can
        // carry over.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        View v = layoutInflater.inflate(R.layout.item_scene, null);
        ImageView iv = v.findViewById(R.id.iv_gridView_item);
        TextView tv = v.findViewById(R.id.tv_gridView_item);
        final SceneBean bean = lstSceneBean.get(position);
        tv.setText(bean.getName());

        Log.i("Test", bean.getBackground());

        Picasso.get().load(bean.getBackground()).transform(new RoundTransform(20)).into(iv);//自定义矩形圆角
        // The handler keeps this row's final bean and position, and reads mOnItemClickListener
        // only at click time, so a listener set after rows were built still gets clicks; while
        // none is set, clicks are ignored.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener)
                {
                    mOnItemClickListener.onItemClick(bean,position);
                }

            }
        });

        return  v;
    }

    public void setData(List<SceneBean> beans)
    {
        // The list reference itself is kept, and notifyDataSetChanged makes the attached view call
        // getCount and getView again.
        this.lstSceneBean = beans;
        this.notifyDataSetChanged();
    }
    public void setOnItemClickListener(final OnItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(SceneBean bean, int position);
    }

}
