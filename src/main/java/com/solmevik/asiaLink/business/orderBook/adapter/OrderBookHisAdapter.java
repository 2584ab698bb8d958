/*
 * Shows order history records in a RecyclerView, one row per OrderBookHisBean, through
 * StockViewHolder. setmItems swaps in the list and redraws, onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it from the bean at that position and attaches a click handler. The row's
 * content depends on the voucher type ("cash", "security" or other) and on the side ("0" or "1"),
 * which set the visible fields, the number formatting, the colors and the order type label. Clicks
 * are passed to the listener given to setOnItemClickListener.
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
import com.solmevik.asiaLink.business.db.bean.OrderBookHisBean;

import java.util.ArrayList;
import java.util.List;

public class OrderBookHisAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is raw, and each element is cast to OrderBookHisBean when a row is bound, so it
     * must hold only those beans.
     */
    private List mDatas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This listener is called from every row click, and it is set only through
     * setOnItemClickListener.
     */
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
    }

    public OrderBookHisAdapter(Context context){
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row use the parent's layout params while
        // leaving it to RecyclerView to attach the row.
        View view = inflater.inflate(R.layout.order_book_stock_his_item,parent,false);
        return new StockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        configureViewHolderStock((StockViewHolder)holder , position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than captured at bind time,
                    // because rows can move after they are bound.
                    mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
            }
        });
    }

    private void configureViewHolderStock(StockViewHolder stockHolder, int position) {
        OrderBookHisBean bean = (OrderBookHisBean) mDatas.get(position);
        // The display name is chosen from four name fields of the bean, and the row hides the name
        // view when the result is null or empty.
        String symbolMess = DataFormatHandle.setStringEmptyValue(
                SocketHandle.getProName(bean.getChsname(), bean.getChtname(), bean.getShortNameEx(), bean.getName()));

        if (symbolMess != null && !symbolMess.isEmpty()) {
            stockHolder.symbolName.setText(symbolMess);
            stockHolder.symbolName.setVisibility(View.VISIBLE);
        }
        else
            stockHolder.symbolName.setVisibility(View.GONE);

        // Cash and security vouchers hide the exchange label; any other type shows it through
        // setExchangeUI. This test ignores case, unlike the switches and equals checks below.
        if (bean.getVoucherType().equalsIgnoreCase("cash") || bean.getVoucherType().equalsIgnoreCase("security")) {
            stockHolder.exchangeCode.setVisibility(View.GONE);
        }
        else
            DataHandle.setExchangeUI(stockHolder.exchangeCode, bean.getExchange());

        stockHolder.symbolCode.setText(bean.getSymbolCode());
        // Date and time both come from the same tradeDate value, with a different format argument
        // for each.
        stockHolder.tradeDate.setText(DataHandle.getDateFormatMess(bean.getTradeDate(), 5,0));
        stockHolder.tradeTime.setText(DataHandle.getDateFormatMess(bean.getTradeDate(), 7,0));
        stockHolder.status.setText(OrderUtils.getStatusMess(bean.getStatus(), mContext));

        // Side "0" gives blue colors and the buy labels, and side "1" gives red colors and the
        // sell labels. Any other value changes neither the colors nor the order type text.
        if ("0".equals(bean.getSide())) {
            setViewColor(stockHolder, R.color.order_his_item_blue);

            /**Setting order type label**/
            switch (bean.getVoucherType()) {
                case "cash":
                    stockHolder.orderType.setText(R.string.order_book_his_cash_buy);
                    break;
                case "security":
                    stockHolder.orderType.setText(R.string.order_book_his_stock_buy);
                    break;
                default:
                    stockHolder.orderType.setText(R.string.order_book_his_empty_buy);
            }
        } else if ("1".equals(bean.getSide())) {
            setViewColor(stockHolder, R.color.order_his_item_red);

            /**Setting order type label**/
            switch (bean.getVoucherType()) {
                case "cash":
                    stockHolder.orderType.setText(R.string.order_book_his_cash_sell);
                    break;
                case "security":
                    stockHolder.orderType.setText(R.string.order_book_his_stock_sell);
                    break;
                default:
                    stockHolder.orderType.setText(R.string.order_book_his_empty_sell);
            }
        }

        /**Setting orderHis item text**/
        if (bean.getVoucherType().equals("cash")) {
            stockHolder.price.setText(DataFormatHandle.setPriceValue(bean.getPrice(),2,true));
            stockHolder.price2.setText(DataFormatHandle.setPriceValue(bean.getPrice2(),2,true));
            stockHolder.quantity.setText(DataFormatHandle.setEmptyValue(null));
            stockHolder.fillQty.setText(DataFormatHandle.setEmptyValue(null));
        }else {
            if (bean.getVoucherType().equals("security")) {
                stockHolder.price.setText(DataFormatHandle.setEmptyValue(null));
                stockHolder.price2.setText(DataFormatHandle.setEmptyValue(null));
            }
            else{
                stockHolder.price.setText(DataFormatHandle.setPriceValue(bean.getPrice()));
                stockHolder.price2.setText(DataFormatHandle.setPriceValue(bean.getPrice2(), bean.getPrice2DecimalValue(), false));
            }
            stockHolder.quantity.setText(DataFormatHandle.setQuantityValue(bean.getQuantity()));
            stockHolder.fillQty.setText(DataFormatHandle.setQuantityValue(bean.getFillQty()));
        }
    }

    /**
     * The color id becomes the text color of nine fields and the background of orderType.
     * exchangeCode is left with its own color.
     */
    private void setViewColor(StockViewHolder stockHolder, int  color) {
        stockHolder.symbolName.setTextColor(ContextCompat.getColor(mContext, color));
        stockHolder.symbolCode.setTextColor(ContextCompat.getColor(mContext, color));
        stockHolder.tradeDate.setTextColor(ContextCompat.getColor(mContext, color));
        stockHolder.tradeTime.setTextColor(ContextCompat.getColor(mContext, color));
        stockHolder.price.setTextColor(ContextCompat.getColor(mContext, color));
        stockHolder.price2.setTextColor(ContextCompat.getColor(mContext, color));
        stockHolder.quantity.setTextColor(ContextCompat.getColor(mContext, color));
        stockHolder.fillQty.setTextColor(ContextCompat.getColor(mContext, color));
        stockHolder.status.setTextColor(ContextCompat.getColor(mContext, color));
        stockHolder.orderType.setBackgroundResource(color);
    }

    @Override
    public int getItemCount() {
        // A null list, which setmItems can set, counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, so they are ready
     * before onBindViewHolder uses them.
     */
    public static class StockViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.symbolName)
        TextView symbolName;
        @Bind(R.id.exchangeCode)
        TextView exchangeCode;
        @Bind(R.id.symbolCode)
        TextView symbolCode;
        @Bind(R.id.tradeDate)
        TextView tradeDate;
        @Bind(R.id.price)
        AppCompatTextView price;
        @Bind(R.id.price2)
        AppCompatTextView price2;
        @Bind(R.id.quantity)
        TextView quantity;
        @Bind(R.id.fillQty)
        TextView fillQty;
        @Bind(R.id.orderType)
        TextView orderType;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.tradeTime)
        TextView tradeTime;

        public StockViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Stores the given list itself, not a copy, and notifyDataSetChanged makes every visible row
     * bind again from it.
     */
    public void setmItems(List data){
        mDatas = data;
        notifyDataSetChanged();
    }
}
