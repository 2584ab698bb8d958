/*
 * Shows a list of order-book entries in a RecyclerView. setmItems replaces the list and redraws
 * it. onBindViewHolder fills a StockViewHolder from the OrderBookBean at the given position,
 * formatting its name, code, exchange, status, date, side label, colours, price and quantity
 * according to the voucher type, and routes a row click to the listener set through
 * setOnItemClickListener. getItemViewType sorts each order by whether its status allows cancel and
 * change, but every view type inflates the same row layout.
 */
package com.solmevik.asiaLink.business.orderBook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.OrderUtils;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.db.bean.OrderBookBean;

import java.util.ArrayList;
import java.util.List;

public class OrderBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * A raw List whose elements are cast to OrderBookBean when read, so any other element type
     * throws ClassCastException at bind time.
     */
    private List mItems = new ArrayList();
    /**
     * Stays null until setOnItemClickListener is called. The row click handler calls it without a
     * check, so it must be set before any row can be clicked.
     */
    private ItemClickListener mItemClickListener;

    /**
     * The context is kept for colour lookups and status strings. The inflater is taken from it
     * once here.
     */
    public OrderBookAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * onCreateViewHolder ignores the returned code, so it only decides which holders RecyclerView
     * recycles for which rows. For example, a status that allows cancel but not change gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        OrderBookBean bean = (OrderBookBean) mItems.get(position);
        String status = bean.getStatus();
        //根据当前状态判断是否能修改或是撤消
        boolean canBeCancel = DataHandle.isCanCancel(status);
        boolean canBeChange = DataHandle.isCanChange(status);
        if (canBeCancel && canBeChange) {
            //可以被修改也可以被撤消
            return 0;
        } else if (canBeCancel && !canBeChange) {
            //只能被撤消不能被修改 隐藏修改按钮
            return 1;
        } else if (!canBeCancel && canBeChange) {
            //只能被修改不能被撤消 隐藏撤单按钮
            return 2;
        } else {
            //都不能操作按钮都隐藏
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row gets the right layout params.
        View view = inflater.inflate(R.layout.order_book_stock_item, parent, false);
        return new StockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates StockViewHolder.
        configureViewHolderStock((StockViewHolder) holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time rather than using the bound position,
                // because rows can shift after binding. It returns -1 if the item was removed
                // before the click.
                mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
            }
        });

    }

    private void configureViewHolderStock(StockViewHolder holder, int position) {
        OrderBookBean item = (OrderBookBean) mItems.get(position);
        //代码名称
        String symbolName = DataFormatHandle.setStringEmptyValue(SocketHandle.getProName(item.getChsname(), item.getChtname(),item.getShortNameEx(), item.getName()));
        // Visibility is set in both branches because holders are recycled, and a row hidden for
        // one item must be shown again for the next.
        if (symbolName == null || symbolName.isEmpty()) {
            holder.symbolName.setVisibility(View.GONE);
        } else {
            holder.symbolName.setText(symbolName);
            holder.symbolName.setVisibility(View.VISIBLE);
        }
        //代码
        holder.symbolCode.setText(item.getSymbolCode());
        //交易所
        String type = item.getVoucherType();
        if (type.equalsIgnoreCase("cash") || type.equalsIgnoreCase("security")) {
            //银证不显示交易所
            holder.exchangeCode.setVisibility(View.GONE);
        } else {
            DataHandle.setExchangeUI(holder.exchangeCode, item.getExchange());
        }
        //状态
        holder.status.setText(OrderUtils.getStatusMess(item.getStatus(), mContext));
        //交易时间
        holder.tradeDate.setText(DataHandle.getDateFormatMess(item.getTradeDate(), 7, 0));
        //买卖
        if ("0".equals(item.getSide())) {
            setViewColor(holder, R.color.order_his_item_blue);
            switch (item.getVoucherType()) {
                case "cash":
                    //买
                    holder.orderType.setText(R.string.order_book_his_cash_buy);
                    break;
                case "security":
                    //买
                    holder.orderType.setText(R.string.order_book_his_stock_buy);
                    break;
                default:
                    //买
                    holder.orderType.setText(R.string.order_book_his_empty_buy);
                    break;
            }
        } else if ("1".equals(item.getSide())) {
            setViewColor(holder, R.color.order_his_item_red);
            switch (item.getVoucherType()) {
                case "cash":
                    //卖
                    holder.orderType.setText(R.string.order_book_his_cash_sell);
                    break;
                case "security":
                    //卖
                    holder.orderType.setText(R.string.order_book_his_stock_sell);
                    break;
                default:
                    //卖
                    holder.orderType.setText(R.string.order_book_his_empty_sell);
                    break;
            }
        }
        // Cash rows show only a price, given 2 as the second argument, and put setEmptyValue(null)
        // text in quantity. Security rows show only a quantity. All other types show both values.
        if (item.getVoucherType().equals("cash")) {
            //银证
            holder.price.setText(DataFormatHandle.setPriceValue(item.getPrice(), 2, true));
            holder.quantity.setText(DataFormatHandle.setEmptyValue(null));
        } else if (item.getVoucherType().equals("security")) {
            holder.price.setText(DataFormatHandle.setEmptyValue(null));
            holder.quantity.setText(DataFormatHandle.setQuantityValue(item.getQuantity()));
        } else {
            holder.price.setText(DataFormatHandle.setPriceValue(item.getPrice()));
            holder.quantity.setText(DataFormatHandle.setQuantityValue(item.getQuantity()));
        }

    }

    /**
     * Each colour resource is resolved through the context on every call. orderType takes the
     * colour as its background while the other views take it as text colour, and exchangeCode is
     * left unchanged.
     */
    private void setViewColor(StockViewHolder holder, int color) {
        //设定颜色
        holder.symbolName.setTextColor(ContextCompat.getColor(mContext, color));
        holder.symbolCode.setTextColor(ContextCompat.getColor(mContext, color));
        holder.price.setTextColor(ContextCompat.getColor(mContext, color));
        holder.quantity.setTextColor(ContextCompat.getColor(mContext, color));
        holder.status.setTextColor(ContextCompat.getColor(mContext, color));
        holder.orderType.setBackgroundResource(color);
        holder.tradeDate.setTextColor(ContextCompat.getColor(mContext, color));
    }

    @Override
    public int getItemCount() {
        // setmItems may store null, and this check makes an empty list in that case.
        return mItems == null ? 0 : mItems.size();
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder tradeViewHolder, int position);
    }

    /**
     * 刷新数据
     */
    public void setmItems(List mItems) {
        // The caller's list is kept by reference, not copied. notifyDataSetChanged redraws every
        // row, so later changes to that list need another notify to appear.
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so the binder class in the same package can assign them
     * directly.
     */
    public static class StockViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.symbolName)
        TextView symbolName;
        @Bind(R.id.exchangeCode)
        TextView exchangeCode;
        @Bind(R.id.symbolCode)
        TextView symbolCode;
        @Bind(R.id.price)
        AppCompatTextView price;
        @Bind(R.id.quantity)
        TextView quantity;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.orderType)
        TextView orderType;
        //交易时间
        @Bind(R.id.tradeDate)
        TextView tradeDate;

        public StockViewHolder(View itemView) {
            super(itemView);
            // Binding runs inside the constructor, so every field is set before onBindViewHolder
            // first uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
