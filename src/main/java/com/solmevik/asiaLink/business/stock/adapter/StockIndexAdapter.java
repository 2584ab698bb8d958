/*
 * Shows stock indexes in a RecyclerView strip where each cell gets an equal share of the screen
 * width. onBindViewHolder fills a cell from the ProductBean at that position and stores the
 * position as the cell's tag. The adapter is the click listener for every cell and forwards that
 * tag to the OnItemClickListener set by the caller. setData replaces the list and redraws all
 * cells.
 */
package com.solmevik.asiaLink.business.stock.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.db.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class StockIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;

    private List list = new ArrayList();

    private LayoutInflater inflater = null;

    public StockIndexAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.stock_index_item, parent, false);
        // One shared listener serves all cells; the clicked position comes from the tag set in
        // onBindViewHolder, not from the holder.
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderP, int position) {
        ItemViewHolder holder = (ItemViewHolder) holderP;
        ProductBean indexBean = (ProductBean) list.get(position);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = holder.itemMess.getLayoutParams();
        // Splits the screen width evenly among all items, so the whole list fits one screen width;
        // for example, 1080 px over 3 indexes gives 360 px per cell.
        layoutParams.width = screenWidth / list.size();
        holder.itemMess.setLayoutParams(layoutParams);
        String proName = SocketHandle.getProName(indexBean.getChsname(), indexBean.getChtname(), indexBean.getShortNameEx(), indexBean.getName());
        holder.name.setText(DataFormatHandle.setEmptyValue(proName));
        // Last price, percent change and change amount all use a fixed two decimals, not a decimal
        // count from the bean.
        DataFormatHandle.setPriceUIByChange(holder.curDot, indexBean.getPctChange(), indexBean.getLastPrice(), 2, true);
        DataFormatHandle.setAmountPLDisplay(holder.increase, indexBean.getPctChange(), 2, true);
        DataFormatHandle.setPriceUI(holder.upsDowns, indexBean.getChangePrice(), 2, true);
        // Rebinding overwrites the tag, so a click reports the position this cell was last bound
        // to.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list, as setData(null) would leave, counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setData(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List getList() {
        return list;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.itemMess)
        LinearLayout itemMess;

        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.curDot)
        TextView curDot;

        @Bind(R.id.upsDowns)
        TextView upsDowns;

        @Bind(R.id.increase)
        TextView increase;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // With no listener set, clicks are ignored.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


}
