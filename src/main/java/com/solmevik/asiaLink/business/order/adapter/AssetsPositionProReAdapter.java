package com.solmevik.asiaLink.business.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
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
import com.solmevik.asiaLink.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetsPositionProReAdapter extends RecyclerView.Adapter<AssetsPositionProReAdapter.ItemViewHolder> {
    private List list = new ArrayList();
    private Context mContext;
    private LayoutInflater inflater;
    private ItemClickListener mItemClickListener;
    private int showPosition = -1;
    private boolean isPerClick = false;

    public AssetsPositionProReAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        isPerClick = PreferenceUtil.getBoolean("SUPPORT_PER_CLICK", false);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemRootView = inflater.inflate(R.layout.assets_position_pro_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemRootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final HoldProductBean item = (HoldProductBean) list.get(position);

        holder.productName.setText(SocketHandle.getProName(item.getChsname(), item.getChtname(), item.getShortNameEx(), item.getName()));
        if (StringUtils.getIsEmpty(item.getCurrency())){
            holder.currency.setVisibility(View.GONE);
        } else {
            holder.currency.setText(SocketHandle.getCurrencyName(item.getCurrencyCode(),mContext));
            holder.currency.setVisibility(View.VISIBLE);
        }
        holder.symbolCode.setText(item.getSymbolCode());
        DataHandle.setExchangeUI(holder.exchangeCode, item.getExchangeCode());

        holder.costPrice.setText(DataFormatHandle.setPriceValue(item.getCostPrice(), item.getCostPriceDecimalValue(), true));
        holder.preClose.setText(DataFormatHandle.setPriceValue(item.getPreClose(), item.getCloseDecimalValue(),true));
        holder.quantity.setText(DataFormatHandle.setQuantityValue(item.getQuantity()));
        holder.availableQuantity.setText(DataFormatHandle.setQuantityValue(item.getAvailableQuantity()));

        if (null != item.getProductType() && (item.getProductType().equals("2")
                || item.getProductType().equals("3"))) {
            holder.marketValue.setText(DataFormatHandle.setEmptyValue(null));
        } else {
            holder.marketValue.setText(DataFormatHandle.setAmountValueDisplay(item.getMarketValue(),2, true));
        }

        DataFormatHandle.setAssetPLDisplay(holder.totalPl,String.valueOf(item.getUnrealizedPL()), 2,true);


        if (position == showPosition) {
            holder.expandable.setVisibility(View.VISIBLE);
        } else {
            holder.expandable.setVisibility(View.GONE);
        }

        // 证券是P-Close模式时隐藏按钮
        if (!"1".equals(item.getProductType()) && !"2".equals(item.getProductType())
                && !"3".equals(item.getProductType())){
            holder.detailBn.setVisibility(View.GONE);
        }else if(isPerClick){
            holder.detailBn.setVisibility(View.VISIBLE);
        }else {
            if (DataHandle.isPCloseMode(item.getExchangeCode())) {
                holder.detailBn.setVisibility(View.GONE);
            }else {
                holder.detailBn.setVisibility(View.VISIBLE);
            }
        }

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
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.productName)
        TextView productName;
        @Bind(R.id.currency)
        TextView currency;
        @Bind(R.id.exchangeCode)
        TextView exchangeCode;
        @Bind(R.id.symbolCode)
        TextView symbolCode;
        @Bind(R.id.costPrice)
        AppCompatTextView costPrice;
        @Bind(R.id.preClose)
        AppCompatTextView preClose;
        @Bind(R.id.quantity)
        AppCompatTextView quantity;
        @Bind(R.id.availableQuantity)
        AppCompatTextView availableQuantity;
        @Bind(R.id.marketValue)
        AppCompatTextView marketValue;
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

    public void setShowPosition(RecyclerView.ViewHolder holder, int position) {
        if (showPosition == holder.getAdapterPosition()) {
            showPosition = -1;
            this.notifyItemChanged(holder.getAdapterPosition());
        } else {
            int tmp = showPosition;
            showPosition = holder.getAdapterPosition();
            notifyItemChanged(tmp);
            notifyItemChanged(showPosition);
        }
    }

    public void setList(List list) {
        this.list = list;
        this.notifyDataSetChanged();
    }
}
