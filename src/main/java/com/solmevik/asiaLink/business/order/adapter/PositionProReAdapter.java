/*
 * Shows held product positions as RecyclerView rows, where at most one row at a time expands to
 * reveal buy, sell and detail actions. setList supplies the items, and each one is read as a
 * HoldProductBean. onBindViewHolder formats names, codes, amounts and quantity, and sets the
 * detail button's visibility from the product type, a stored Per Click flag and the exchange's
 * P-close mode. It also tints the text by the sign of the quantity. Row taps and long presses go
 * to the listener from setOnItemClickListener, while setShowPosition toggles the expanded row held
 * in showPosition and refreshes only the rows that change.
 */
package com.solmevik.asiaLink.business.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.TLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Product Position 仓位适配器
 *
 */
public class PositionProReAdapter extends RecyclerView.Adapter<PositionProReAdapter.ItemViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private ItemClickListener mItemClickListener;
    /**
     * The list is untyped, and onBindViewHolder casts each element to HoldProductBean, so any
     * other element type fails there with ClassCastException. setList replaces this reference
     * without copying.
     */
    private List list = new ArrayList();
    /**
     * Adapter position of the single expanded row, or -1 when no row is expanded.
     */
    private int showPosition = -1;
    private boolean isPerClick = false;

    public PositionProReAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The preference is read once here, so a later change to SUPPORT_PER_CLICK takes effect
        // only in a newly created adapter.
        isPerClick = PreferenceUtil.getBoolean("SUPPORT_PER_CLICK", false);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's own params apply, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.position_pro_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final HoldProductBean item = (HoldProductBean) list.get(position);

        holder.productName.setText(SocketHandle.getProName(item.getChsname(), item.getChtname(), item.getShortNameEx(), item.getName()));
        holder.symbolCode.setText(item.getSymbolCode());
        DataHandle.setExchangeUI(holder.exchangeCode, item.getExchangeCode());

        //product type 2 or 3 shows an empty market value
        if (item.getProductType() != null && (item.getProductType().equals("2") || item.getProductType().equals("3"))) {
            holder.marketValue.setText(DataFormatHandle.setEmptyValue(null));
        } else {
            holder.marketValue.setText(DataFormatHandle.setAmountValueDisplay(item.getMarketValue(), 2, true));
        }

        holder.holdingUnit.setText(DataFormatHandle.setQuantityValue(item.getQuantity()));
        holder.referenceCost.setText(DataFormatHandle.setPriceValue(item.getCostPrice(), item.getCostPriceDecimalValue(), true));
        holder.totalPl.setText(DataFormatHandle.setAmountValueDisplay(item.getUnrealizedPL(), 2, true));

        // Only the row at showPosition shows its action area. Every other bind hides it
        // explicitly, because a recycled holder may still be VISIBLE from an earlier row.
        if (position == showPosition) {
            holder.expandable.setVisibility(View.VISIBLE);
        } else {
            holder.expandable.setVisibility(View.GONE);
        }

        //detail button: only for product types 1-3; then always shown with Per Click, otherwise hidden for exchanges in P-close mode
        if (!"1".equals(item.getProductType()) && !"2".equals(item.getProductType()) && !"3".equals(item.getProductType())) {
            holder.detailBn.setVisibility(View.GONE);
        } else if (isPerClick) {
            holder.detailBn.setVisibility(View.VISIBLE);
        } else {
            if (DataHandle.isPCloseMode(item.getExchangeCode())) {
                holder.detailBn.setVisibility(View.GONE);
            } else {
                holder.detailBn.setVisibility(View.VISIBLE);
            }
        }


        // All listeners are replaced on each bind, so the captured item is always the one
        // currently shown in this holder.
        holder.buyBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUIHelper.startStockBuyActivity(mContext, item.getSymbolCode(), item.getExchangeCode());
            }
        });
        holder.sellBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUIHelper.startStockSellActivity(mContext, item.getSymbolCode(), item.getExchangeCode());
            }
        });
        holder.detailBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUIHelper.startStockActivitySimple(mContext, item.getSymbolCode(), item.getExchangeCode());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects any moves since the
                // bind. setOnItemClickListener must have been called before rows can be tapped.
                mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                // Returning true consumes the long press, so it does not also fire as a click.
                return true;
            }
        });

        // The sign of the quantity picks the text colour. "-100" gives red, while "0", "25.5", an
        // empty string or null give blue. A non-numeric quantity makes parseDouble throw; the
        // exception is logged and no colour is set on this bind.
        try {
            if (item.getQuantity() != null && !item.getQuantity().isEmpty()) {
                if (Double.parseDouble(item.getQuantity()) >= 0.0) {
                    setViewColor(holder, R.color.order_his_item_blue);
                } else {
                    setViewColor(holder, R.color.order_his_item_red);
                }
            } else {
                setViewColor(holder, R.color.order_his_item_blue);
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("PositionProReAdapter", e.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Guards against the null that setList accepts by reporting zero rows.
        return list == null ? 0 : list.size();
    }

    static public class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.exchangeCode)
        TextView exchangeCode;
        @Bind(R.id.productName)
        TextView productName;
        @Bind(R.id.symbolCode)
        TextView symbolCode;
        @Bind(R.id.referenceCost)
        AppCompatTextView referenceCost;
        @Bind(R.id.marketValue)
        AppCompatTextView marketValue;
        @Bind(R.id.holdingUnit)
        AppCompatTextView holdingUnit;
        @Bind(R.id.totalPl)
        AppCompatTextView totalPl;
        @Bind(R.id.buyBn)
        TextView buyBn;
        @Bind(R.id.sellBn)
        TextView sellBn;
        @Bind(R.id.detailBn)
        TextView detailBn;
        @Bind(R.id.expandable)
        LinearLayout expandable;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView through the matching binder, so every field is
            // set before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Toggles the expanded row. Suppose showPosition is 2 and row 5 is tapped: oldPosition becomes
     * 2, showPosition becomes 5, and both rows refresh. Tapping row 5 again resets showPosition to
     * -1 and refreshes only row 5.
     */
    public void setShowPosition(RecyclerView.ViewHolder holder, int oldPosition) {
        if (showPosition == holder.getAdapterPosition()) {
            showPosition = -1;
            notifyItemChanged(holder.getAdapterPosition());
        } else {
            oldPosition = showPosition;
            showPosition = holder.getAdapterPosition();
            notifyItemChanged(oldPosition);
            notifyItemChanged(showPosition);
        }
    }

    public void setList(List list) {
        this.list = list;
        // This is a full refresh. showPosition is kept, so the same index stays expanded in the
        // new list.
        notifyDataSetChanged();
    }

    /**
     * Both callbacks receive the holder and its adapter position at the moment of the tap.
     */
    public interface ItemClickListener {

        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }

    /**
     * Colours only the six data text views; the exchange code and the three buttons keep their own
     * colours.
     */
    private void setViewColor(ItemViewHolder holder, int colorId) {
        holder.productName.setTextColor(ContextCompat.getColor(mContext, colorId));
        holder.symbolCode.setTextColor(ContextCompat.getColor(mContext, colorId));
        holder.referenceCost.setTextColor(ContextCompat.getColor(mContext, colorId));
        holder.marketValue.setTextColor(ContextCompat.getColor(mContext, colorId));
        holder.holdingUnit.setTextColor(ContextCompat.getColor(mContext, colorId));
        holder.totalPl.setTextColor(ContextCompat.getColor(mContext, colorId));
    }
}
