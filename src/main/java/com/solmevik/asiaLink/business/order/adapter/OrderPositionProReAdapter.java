/*
 * Lists held positions in a compact RecyclerView row showing name, symbol, exchange, reference
 * cost, market value, holding quantity and unrealized profit/loss. setList swaps the data and
 * refreshes every row. onBindViewHolder formats the bean into the holder and forwards taps and
 * long taps to the ItemClickListener. It then colours the row by the sign of the quantity through
 * setViewColor. The listener must be set before rows can be tapped.
 */
package com.solmevik.asiaLink.business.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.common.util.TLog;

import java.util.ArrayList;
import java.util.List;

public class OrderPositionProReAdapter extends RecyclerView.Adapter<OrderPositionProReAdapter.ItemViewHolder> {
    /**
     * This is a raw list, and every element is cast to HoldProductBean when its row is bound.
     */
    private List list = new ArrayList();
    private Context mContext;
    private LayoutInflater inflater;
    private ItemClickListener mItemClickListener;

    public OrderPositionProReAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemRootView = inflater.inflate(R.layout.order_position_pro_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemRootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final HoldProductBean item = (HoldProductBean) list.get(position);

        holder.productName.setText(SocketHandle.getProName(item.getChsname(), item.getChtname(), item.getShortNameEx(), item.getName()));
        holder.symbolCode.setText(item.getSymbolCode());
        DataHandle.setExchangeUI(holder.exchangeCode, item.getExchangeCode());

        // Same market-value rule as the assets list: types "2" and "3" show the empty placeholder,
        // and all others show the amount with 2 decimals.
        if (null != item.getProductType() && (item.getProductType().equals("2")
                || item.getProductType().equals("3"))) {
            holder.marketValue.setText(DataFormatHandle.setEmptyValue(null));
        } else {
            holder.marketValue.setText(DataFormatHandle.setAmountValueDisplay(item.getMarketValue(),2, true));
        }

        holder.holdingUnit.setText(DataFormatHandle.setQuantityValue(item.getQuantity()));
        holder.referenceCost.setText(DataFormatHandle.setPriceValue(item.getCostPrice(), item.getCostPriceDecimalValue(), true));
        // Profit/loss is plain formatted text here; its colour comes from the quantity-based row
        // colour set below.
        holder.totalPl.setText(DataFormatHandle.setAmountValueDisplay(item.getUnrealizedPL(),2, true));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                return true;
            }
        });
        // The row colour follows the quantity string. For example, "-100" parses to -100.0, fails
        // >= 0 and turns the row red, while "100", "0", null and "" give blue. Because the test is
        // written as !(x >= 0), "NaN" also gives red. A non-numeric string throws
        // NumberFormatException, which is caught and logged without calling setViewColor, so the
        // holder keeps the colour from its previous binding.
        try {
            if (null != item.getQuantity() && !item.getQuantity().isEmpty()) {
                if (!(Double.parseDouble(item.getQuantity()) >= 0)){
                    setViewColor(holder, R.color.order_his_item_red);
                }else {
                    setViewColor(holder, R.color.order_his_item_blue);
                }
            } else {
                setViewColor(holder, R.color.order_his_item_blue);
            }
        } catch (Exception e) {
            // Only exceptions that carry a message are logged; one without a message leaves no
            // trace.
            if (e.getMessage() != null) {
                TLog.e("PositionProReAdapter", e.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when setList was given null.
        return list == null ? 0 : list.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.exchangeCode)
        TextView exchangeCode;
        @Bind(R.id.productName)
        TextView productName;
        @Bind(R.id.symbolCode)
        TextView symbolCode;
        @Bind(R.id.referenceCost)
        TextView referenceCost;
        @Bind(R.id.marketValue)
        TextView marketValue;
        @Bind(R.id.holdingUnit)
        TextView holdingUnit;
        @Bind(R.id.totalPl)
        TextView totalPl;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder item, int position);

        void onItemLongClick(RecyclerView.ViewHolder item, int position);
    }

    /**
     * Stores the caller's list reference and redraws all rows.
     */
    public void setList(List list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Applies one colour resource to six of the seven text views. exchangeCode is left out, so its
     * colour comes only from setExchangeUI or the layout.
     */
    private void setViewColor(ItemViewHolder holder, int color) {
        holder.productName.setTextColor(ContextCompat.getColor(mContext, color));
        holder.symbolCode.setTextColor(ContextCompat.getColor(mContext, color));
        holder.referenceCost.setTextColor(ContextCompat.getColor(mContext, color));
        holder.marketValue.setTextColor(ContextCompat.getColor(mContext, color));
        holder.holdingUnit.setTextColor(ContextCompat.getColor(mContext, color));
        holder.totalPl.setTextColor(ContextCompat.getColor(mContext, color));
    }
}
