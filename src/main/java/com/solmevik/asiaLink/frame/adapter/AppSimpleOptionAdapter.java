/*
 * Single-choice adapter for an AdapterView. Each row shows one string from list, and the row's
 * check mark is visible only when its string equals currentTitle. getView reuses the ViewHolder
 * stored in a recycled row's tag or inflates a new row. setCurrentTitle and setData change what is
 * marked or listed and then refresh.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用单选适配器类
 *
 */
public class AppSimpleOptionAdapter extends BaseAdapter{
    private List list = new ArrayList();

    private Context context;
    private String currentTitle;

    public AppSimpleOptionAdapter(Context context, List list,String currentTitle) {
        this.context = context;
        this.list = list;
        this.currentTitle=currentTitle;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag cannot be reused, so a fresh row is inflated with no
        // parent and its holder is stored as the tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.app_simple_option_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every element must be a String; any other type fails on this cast.
        String title = (String) list.get(position);
        holder.name.setText(title);

        // A null currentTitle marks no row. If the same string appears twice, both rows are
        // marked.
        if (currentTitle != null && currentTitle.equals(title))
            holder.checkedBtn.setVisibility(View.VISIBLE);
        else
            holder.checkedBtn.setVisibility(View.GONE);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.checkedBtn)
        ImageView checkedBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle=currentTitle;
        notifyDataSetChanged();
    }

    public void setData(List data) {
        this.list = data;
        notifyDataSetChanged();
    }

}
