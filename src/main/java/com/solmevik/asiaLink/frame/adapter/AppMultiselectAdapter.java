/*
 * Feeds a list of search items to an AdapterView as one text row per item. Selected items are
 * drawn on a highlighted background with a colour resolved from a theme attribute, and the rest on
 * a plain background with white text. Rows are reused through a ViewHolder kept as the view's tag,
 * which ButterKnife fills from the inflated row. The select flag is read from each item only while
 * drawing, so a change to it shows after setData or notifyDataSetChanged redraws the list.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.frame.bean.AppSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选项列表Adapter，选中项高亮显示
 */

public class AppMultiselectAdapter extends BaseAdapter {

    private Context context;

    private List<AppSearchItem> list = new ArrayList<AppSearchItem>();

    private LayoutInflater inflater;
    private MarioResourceHelper helper;

    public AppMultiselectAdapter(Context context, List<AppSearchItem> list) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so getList returns that same list
        // and outside edits to it appear on the next redraw.
        this.list = list;
        inflater = LayoutInflater.from(context);

        // Resolves the theme colour used for selected rows in getView.
        helper = MarioResourceHelper.getInstance(context);
    }


    public void setData(List<AppSearchItem> list) {
        this.list = list;

        notifyDataSetChanged();
    }
    public List<AppSearchItem> getList() {
        return list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id, so ids change when setData reorders or replaces items.
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled view without a tag is inflated afresh, so every row handed back carries a
        // ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.app_choice_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AppSearchItem item = list.get(position);

        holder.itemName.setText(item.getName());

        // Both branches set the background and the text colour, because a reused row may still
        // show the other state.
        if (item.isSelect()) {
            holder.itemName.setBackgroundResource(R.drawable.pro_search_item_selected);
            holder.itemName.setTextColor(helper.getColorByAttr(R.attr.custom_attr_common_color));
        } else {
            holder.itemName.setBackgroundResource(R.drawable.pro_search_item);
            holder.itemName.setTextColor(context.getResources().getColor(R.color.white));
        }

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.itemName)
        TextView itemName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
