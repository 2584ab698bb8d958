/*
 * Shows a list of plain strings as option rows and marks at most one of them, at currentPosition,
 * with a visible check icon. getView inflates a row or reuses a tagged one, writes the string, and
 * shows the icon only where the position matches. setCurrentPosition and setData each change that
 * state and redraw the list.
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
 * 下拉选项值适配器，当前位置的选项显示勾选图标
 */

public class AppOptionAdapter extends BaseAdapter{


    private Context context;
    /**
     * Raw list: every element must be a String, because getView casts each one and any other type
     * throws ClassCastException.
     */
    private List  list = new ArrayList();

    /**
     * Starts at 0, so the first option is checked until setCurrentPosition is called. A value
     * outside 0 to size minus 1 leaves every row unchecked.
     */
    private int currentPosition = 0;

    public AppOptionAdapter(Context context, List  list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int index) {
        return list.get(index);
    }

    public long getItemId(int index) {
        return index;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_simple_option_item, null);
            viewHolder= new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        String str = (String)list.get(position);
        viewHolder.name.setText(str);

        // The icon is made visible or gone on every bind, because a recycled row may still show an
        // earlier check.
        if (currentPosition == position) {
            viewHolder.checkedBtn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkedBtn.setVisibility(View.GONE);
        }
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


    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }


    public void setData(List list) {
        this.list = list;

        notifyDataSetChanged();
    }
}
