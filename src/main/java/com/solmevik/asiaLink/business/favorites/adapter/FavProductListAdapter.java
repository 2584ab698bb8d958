/*
 * RecyclerView adapter that shows favourite products as rows with name, optional currency,
 * exchange, symbol, and either price data or "--" placeholders. How prices are drawn depends on
 * two flags. isShowPriceInfo is set from outside, and isPerClick is read once from preferences in
 * the constructor. Taps and long presses are passed, with the holder's current adapter position,
 * to the ItemClickListener given through setOnItemClickListener. setDataList swaps the list and
 * redraws every row. setShowPriceInfo only changes the flag, so the new mode appears on the next
 * bind.
 */
package com.solmevik.asiaLink.business.favorites.adapter;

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
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FavProductListAdapter extends RecyclerView.Adapter<FavProductListAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Raw list whose items are cast to FavBean when bound, so any other element type throws
     * ClassCastException. The constructor argument replaces it and may be null.
     */
    private List dataList = new ArrayList<FavBean>();
    private ItemClickListener mItemClickListener;

    /**
     * When false, every row shows grey "--" for price and change, with the label hidden.
     */
    private boolean isShowPriceInfo = false;
    /**
     * Read only once, from the "SUPPORT_PER_CLICK" preference, when the adapter is constructed;
     * later preference changes are not seen here.
     */
    private boolean isPerClick = false;
    /**
     * 数据
     *
     * @param context
     * @param data
     */
    public FavProductListAdapter(Context context, List data) {
        this.context = context;
        // The caller's list is kept by reference, so later edits to it appear after a notify call.
        this.dataList = data;
        isPerClick = PreferenceUtil.getBoolean("SUPPORT_PER_CLICK", false);
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_product_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * View 赋值
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        if (dataList != null && !dataList.isEmpty()) {
            final FavBean bean = (FavBean) dataList.get(position);
            // getProName picks the display name from the bean's four name fields.
            String name = SocketHandle.getProName(bean.getChsname(), bean.getChtname(), bean.getShortNameEx(), bean.getName());
            holder.name.setText(name);
            // An empty currency hides the label instead of leaving a blank gap in the row.
            if (StringUtils.getIsEmpty(bean.getCurrency())) {
                holder.currency.setVisibility(View.GONE);
            } else {
                holder.currency.setText(SocketHandle.getCurrencyName(bean.getCurrency(),context));
                holder.currency.setVisibility(View.VISIBLE);
            }
            DataHandle.setExchangeUI(holder.exchangeCode, bean.getExchangeCode());
            holder.productCode.setText(bean.getSymbolCode());
            if (isShowPriceInfo) {
                // In per-click mode the last price and percent change are always shown, and the
                // P/L label is hidden.
                if (isPerClick) {
                    holder.labelView.setVisibility(View.GONE);
                    DataFormatHandle.setAmountPLDisplay(holder.pctChange, bean.getPctChange(), 2, true);
                    DataFormatHandle.setPriceUIByChange(holder.lastPrice, bean.getPctChange(), bean.getLastPrice(), bean.getDecimalValue(),false);
                } else {
                    // For exchanges in close mode the previous close is shown with its own decimal
                    // count, and change is "--". Both texts are then forced to grey, overriding
                    // the colour setPriceUIByChange just applied, so these calls must stay after
                    // it.
                    if (DataHandle.isPCloseMode(bean.getExchangeCode())) {
                        DataFormatHandle.setPriceUIByChange(holder.lastPrice, bean.getPctChange(), bean.getPreClose(), bean.getCloseDecimalValue(),false);
                        holder.pctChange.setText("--");
                        holder.pctChange.setTextColor(ContextCompat.getColor(context, R.color.index_item_1));
                        holder.lastPrice.setTextColor(ContextCompat.getColor(context, R.color.index_item_1));
                    } else {
                        DataFormatHandle.setAmountPLDisplay(holder.pctChange, bean.getPctChange(), 2, true);
                        DataFormatHandle.setPriceUIByChange(holder.lastPrice, bean.getPctChange(), bean.getLastPrice(), bean.getDecimalValue(),false);
                    }
                    // The label marks which price is displayed: "P" for previous close, "L" for
                    // last price. It appears only when isLastOrPre is true.
                    if (DataHandle.isLastOrPre()) {
                        if (DataHandle.isPCloseMode(bean.getExchangeCode())) {
                            holder.labelView.setText("P");
                        } else {
                            holder.labelView.setText("L");
                        }
                        holder.labelView.setVisibility(View.VISIBLE);
                    } else {
                        holder.labelView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Price info is off: placeholders and a neutral colour replace any values left
                // from a recycled row.
                holder.lastPrice.setText("--");
                holder.pctChange.setText("--");
                holder.lastPrice.setTextColor(ContextCompat.getColor(context, R.color.index_item_1));
                holder.pctChange.setTextColor(ContextCompat.getColor(context, R.color.index_item_1));
                holder.labelView.setVisibility(View.GONE);
            }

            // Listeners are attached again on each bind, and the position is read at tap time, so
            // it stays correct after items move. A listener must be set before any tap, because it
            // is called without a null check.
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
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Replaces the list and rebinds all visible rows.
     */
    public void setDataList(List r) {
        this.dataList = r;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills the annotated fields in the constructor, using the layout ids shown.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.exchangeCode)
        TextView exchangeCode;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.currency)
        TextView currency;
        @Bind(R.id.productCode)
        TextView productCode;
        @Bind(R.id.lastPrice)
        TextView lastPrice;
        @Bind(R.id.pctChange)
        TextView pctChange;
        @Bind(R.id.labelView)
        TextView labelView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }

    /**
     * Visible rows keep their old display until setDataList or notifyDataSetChanged runs.
     */
    public void setShowPriceInfo(boolean showPriceInfo) {
        isShowPriceInfo = showPriceInfo;
    }
}
