/*
 * Displays OptionBean rows on top of AppListAdapter, using its inherited mDatas list and
 * getLayoutInflater. The row whose bean code equals currentCode gets a check icon. getRealView
 * reuses or inflates a row with its ViewHolder, shows the bean's name and toggles the icon.
 * setCurrentCode changes the marked code and refreshes the list.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.api.vo.OptionBean;

/**
 * 下拉选项值适配器
 * bean的name参数用于显示，code参数用于标记当前选中项
 */

public class AppPageOptionAdapter extends AppListAdapter {
    private Context context;
    private String currentCode;

    public AppPageOptionAdapter(Context context, String currentCode) {
        this.context = context;
        this.currentCode = currentCode;
    }

    @Override
    protected View getRealView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(context).inflate(R.layout.app_simple_option_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Every item in mDatas must be an OptionBean, or this cast fails.
        OptionBean itemBean = (OptionBean) mDatas.get(i);
        viewHolder.name.setText(itemBean.getName());

        // A null currentCode matches nothing, so no row is checked. Several beans sharing the same
        // code would all show the check.
        if (currentCode != null && currentCode.equals(itemBean.getCode())) {
            viewHolder.checkedBtn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkedBtn.setVisibility(View.GONE);
        }


        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.checkedBtn)
        ImageView checkedBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
        notifyDataSetChanged();
    }
}
