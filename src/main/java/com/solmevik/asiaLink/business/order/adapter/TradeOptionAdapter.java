/*
 * Supplies the entries of a trade option menu, each a title and an icon, for one of two menu types
 * chosen at construction. setData fills the titles and drawables once. For the non-zero type, the
 * entries depend on whether the account is a futures account and whether eIPO is shown. getView
 * then pairs titles and icons by position and reuses row views through their tag.
 */
package com.solmevik.asiaLink.business.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易下单事件的操作适配器
 *
 */
public class TradeOptionAdapter extends BaseAdapter {

    private Context context;
    /**
     * Sized for the largest case of the other menu, and unused slots stay null. Menu type 0
     * replaces the whole array.
     */
    private String[] listTitle = new String[4];
    private List<Drawable> listPic = new ArrayList<>();
    private MarioResourceHelper helper;

    public TradeOptionAdapter(Context context, int menuType) {
        this.context = context;
        helper = MarioResourceHelper.getInstance(context);
        setData(menuType);
    }

    @Override
    public int getCount() {
        // The count follows the drawables rather than listTitle, because setData may leave
        // trailing title slots null. For example, a futures account with eIPO gets titles 0, 1 and
        // 3 and three icons, so three rows.
        return listPic.size();
    }

    @Override
    public Object getItem(int position) {
        return listPic.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag has no holder to reuse, so it is inflated anew.
        if (convertView == null || convertView.getTag() == null) {
            // With no parent given, the layout's root layout attributes are not applied at
            // inflation.
            convertView = LayoutInflater.from(context).inflate(R.layout.trade_option_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String title = listTitle[position];
        holder.title.setText(title);
        holder.pic.setImageDrawable(listPic.get(position));
        return convertView;
    }

    private void setData(int menuType) {
        if (menuType == 0) {
            // order_operate_arrays needs at least three entries, one for each icon added below,
            // because getView indexes listTitle by the same position.
            this.listTitle = context.getResources().getStringArray(R.array.order_operate_arrays);
            listPic.add(helper.getDrawableByAttr(R.attr.custom_attr_trade_maicru));
            listPic.add(helper.getDrawableByAttr(R.attr.custom_attr_trade_maichu));
            listPic.add(helper.getDrawableByAttr(R.attr.custom_attr_trade_chepan));
        } else {
            final String[] tbTitle = context.getResources().getStringArray(R.array.order_other_arrays);
            listTitle[0] = tbTitle[0];
            listTitle[1] = tbTitle[1];
            listPic.add(helper.getDrawableByAttr(R.attr.custom_attr_trade_jygl));
            listPic.add(helper.getDrawableByAttr(R.attr.custom_attr_trade_lsdd));
            // Non-futures accounts add the third entry at index 2, and when eIPO is shown, the
            // fourth entry at index 3.
            if (!DataHandle.isFutureAccount()) {
                listTitle[2] = tbTitle[2];
                listPic.add(helper.getDrawableByAttr(R.attr.custom_attr_trade_assets));
                //judge if it has IPO menu
                if (DataHandle.isShowEipo()) {
                    listTitle[3] = tbTitle[3];
                    listPic.add(helper.getDrawableByAttr(R.attr.custom_attr_trade_xgrg));
                }
            } else {
                //期货账户没有资产查询，新股认购放在此位置
                if (DataHandle.isShowEipo()) {
                    // The fourth title moves into slot 2 so the titles stay aligned with the third
                    // icon in listPic.
                    listTitle[2] = tbTitle[3];
                    listPic.add(helper.getDrawableByAttr(R.attr.custom_attr_trade_xgrg));
                }
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.pic)
        ImageView pic;

        ViewHolder(View view) {
            // Fills title and pic through the matching binder when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
