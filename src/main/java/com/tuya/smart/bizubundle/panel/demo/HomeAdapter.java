/*
 * Shows PanelActivity.ItemBean rows in a RecyclerView, each with its icon, loaded by Picasso when
 * the row has an icon URL, and its title. setData replaces the rows; a tapped row is reported to
 * the listener set with setOnItemClickListener, together with its position.
 */
package com.tuya.smart.bizubundle.panel.demo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private List<PanelActivity.ItemBean> data = new ArrayList<>();
    private OnItemClickListener listener;

    public void setData(List<PanelActivity.ItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.panel_item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PanelActivity.ItemBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        String iconUrl = bean.getIconUrl();
        // A null path makes Picasso clear the icon, so a reused row shows no stale image.
        Picasso.get().load(iconUrl == null || iconUrl.isEmpty() ? null : iconUrl).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PanelActivity.ItemBean bean, int position);
    }
}
