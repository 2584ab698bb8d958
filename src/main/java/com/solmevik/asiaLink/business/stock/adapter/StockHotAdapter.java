/*
 * Feeds an AdapterView with a list of hot stocks. setList replaces the backing list and redraws.
 * getView inflates a row or reuses one, caches its views in a ViewHolder on the row's tag, then
 * fills them from the ProductBean at that position. SocketHandle supplies the name and currency
 * text, while DataHandle and DataFormatHandle set the exchange label and the colour-coded price
 * and percent change.
 */
package com.solmevik.asiaLink.business.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StockHotAdapter extends BaseAdapter {

    private Context context;

    /**
     * Holds ProductBean elements; getView casts each entry, so any other element type fails only
     * when its row is drawn.
     */
    private List list = new ArrayList();

    private LayoutInflater inflater = null;

    public StockHotAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        ViewHolder holder = null;
        // A recycled row with no holder tag is treated like a fresh one, so the holder lookup in
        // the else branch never casts a null tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.stock_hot_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductBean productBean = (ProductBean) list.get(position);
        String proName = SocketHandle.getProName(productBean.getChsname(), productBean.getChtname(), productBean.getShortNameEx(), productBean.getName());
        holder.stockName.setText(proName);
        holder.productCode.setText(productBean.getSymbolCode());
        // The currency label is hidden when the bean's currency is empty; otherwise it shows the
        // name that SocketHandle derives from the currency code.
        if (StringUtils.getIsEmpty(productBean.getCurrency())) {
            holder.issueCurrency.setVisibility(View.GONE);
        } else {
            holder.issueCurrency.setText(SocketHandle.getCurrencyName(productBean.getCurrencyCode(), context));
            holder.issueCurrency.setVisibility(View.VISIBLE);
        }

        DataHandle.setExchangeUI(holder.exchangeCode, productBean.getExchangeCode());
        // The last price uses the bean's own decimal count, while the percent change on the next
        // line is fixed at two decimals.
        DataFormatHandle.setPriceUIByChange(holder.stockLastPrice, productBean.getPctChange(), productBean.getLastPrice(), productBean.getLastDecimalValue(), false);
        DataFormatHandle.setAmountPLDisplay(holder.stockPctChange, productBean.getPctChange(), 2, true);
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.stockName)
        TextView stockName;

        @Bind(R.id.exchangeCode)
        TextView exchangeCode;

        @Bind(R.id.productCode)
        TextView productCode;

        @Bind(R.id.issueCurrency)
        TextView issueCurrency;

        @Bind(R.id.stockLastPrice)
        TextView stockLastPrice;

        @Bind(R.id.stockPctChange)
        TextView stockPctChange;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Keeps a reference to the caller's list rather than a copy and redraws at once, so later
     * changes to that list show up on the next redraw.
     */
    public void setList(List list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
