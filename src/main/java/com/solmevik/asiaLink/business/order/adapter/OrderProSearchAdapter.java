/*
 * Shows product search results through AppSimpleListAdapter, which supplies the inflater and the
 * mDatas list. getRealView reuses a row whose tag holds a ViewHolder, or else inflates
 * pro_search_item and binds a new holder. It then fills the name, symbol and exchange from the
 * ProductBean at that position.
 */
package com.solmevik.asiaLink.business.order.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.frame.adapter.AppSimpleListAdapter;

public class OrderProSearchAdapter  extends AppSimpleListAdapter {
    private Activity context;

    public OrderProSearchAdapter(Activity activity) {
        context = activity;
    }

    @Override
    protected View getRealView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view is reused only when its tag holds a holder; a view without a tag is
        // discarded for a fresh inflation.
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // Inflating with a null parent means the layout_ attributes on the item's root are not
            // applied from a parent.
            view = getLayoutInflater(context).inflate(R.layout.pro_search_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // Each element of mDatas is cast to ProductBean, so any other element type fails here.
        final ProductBean product = (ProductBean) mDatas.get(position);
        holder.name.setText(SocketHandle.getProName(product.getChsname(), product.getChtname(), product.getShortNameEx(), product.getName()));
        holder.code.setText(product.getSymbolCode());
        DataHandle.setExchangeUI(holder.exchangeCode, product.getExchangeCode());
        return view;
    }

    public static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.code)
        TextView code;
        @Bind(R.id.addFav)
        ImageView addFav;
        @Bind(R.id.addFavBn)
        LinearLayout addFavBn;
        @Bind(R.id.exchangeCode)
        TextView exchangeCode;

        /**
         * This plain list holder is tied to its row only through setTag in getRealView; its
         * constructor does nothing beyond binding the fields.
         */
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
