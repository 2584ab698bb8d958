/*
 * Shows favorite products as rows that can be dragged, moved to the top, clicked or long-clicked.
 * Rows come from the list passed to setmItems, and each element is read as a FavBean. Drags start
 * through the OnStartDragListener given to the constructor, and onItemMove reorders the list as
 * moves are reported. Moving a row to the top and onClearView both post FavEditEventBean(0).
 * Clicks are forwarded to the ItemClickListener with the holder's current adapter position.
 */
package com.solmevik.asiaLink.business.favorites.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.favorites.bean.FavEditEventBean;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.common.widget.RecyclerViewEdit.ItemTouchHelperAdapter;
import com.solmevik.asiaLink.common.widget.RecyclerViewEdit.OnStartDragListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavEditAdapter extends RecyclerView.Adapter<FavEditAdapter.ItemViewHolder> implements ItemTouchHelperAdapter
{
    private MarioResourceHelper helper;
    private List mItems = new ArrayList();
    private ItemClickListener mItemClickListener;

    private final OnStartDragListener mDragStartListener;

    public FavEditAdapter(OnStartDragListener dragStartListener, Context context) {
        mDragStartListener = dragStartListener;
        helper = MarioResourceHelper.getInstance(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fav_edit_item, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(v);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Nothing is bound when the list is null or empty; getItemCount then returns 0 anyway.
        if (mItems != null && !mItems.isEmpty()) {
            FavBean bean = (FavBean) mItems.get(position);

            holder.productName.setText(SocketHandle.getProName(bean.getChsname(), bean.getChtname(), bean.getShortNameEx(), bean.getName()));
            holder.productCode.setText(bean.getSymbolCode());
            DataHandle.setExchangeUI(holder.exchangeCode, bean.getExchangeCode());

            // Selected rows use the theme's drawable from the custom attribute; other rows use a
            // fixed image.
            if (bean.isHadSelected()) {
                holder.selectBn.setImageDrawable(helper.getDrawableByAttr(R.attr.custom_attr_fav_gou));
            }
            else {
                holder.selectBn.setImageResource(R.mipmap.pc_zx_glcp_wx);
            }

            // Start a drag whenever the handle view is touched
            holder.handle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        mDragStartListener.onStartDrag(holder);
                    }
                    // Returning false lets the touch continue to other handlers after the drag has
                    // been started.
                    return false;
                }
            });

            holder.up.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_DOWN) {
                        // Before notifyItemMoved runs, getAdapterPosition still returns the old
                        // position. Example: touching d in [a,b,c,d] reads 3, the list becomes
                        // [d,a,b,c], and a move from 3 to 0 is notified.
                        FavBean favBean = (FavBean) mItems.get(holder.getAdapterPosition());
                        mItems.remove(holder.getAdapterPosition());
                        mItems.add(0, favBean);
                        notifyItemMoved(holder.getAdapterPosition(), 0);

                        EventBus.getDefault().post(new FavEditEventBean(0));
                    }

                    // Returning true consumes every touch on the up view, not just the finger
                    // down.
                    return true;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mItemClickListener must be set through setOnItemClickListener before rows
                    // are tapped, as it is called without a null check.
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
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onItemDismiss(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Example: moving from 1 to 3 in [a,b,c,d] removes b to give [a,c,d], then inserts it at 3
        // to give [a,c,d,b].
        FavBean prev = (FavBean) mItems.get(fromPosition);
        mItems.remove(fromPosition);
        mItems.add(toPosition, prev);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onClearView() {
        // Posts the same FavEditEventBean(0) that the up button posts.
        EventBus.getDefault().post(new FavEditEventBean(0));
    }

    /**
     * 设置列表数据
     * @param items
     */
    public void setmItems(List items)
    {
        // The list reference is stored as given, so onItemMove, onItemDismiss and the up button
        // also change the caller's list. notifyDataSetChanged redraws every row.
        this.mItems = items;
        this.notifyDataSetChanged();
    }

    /**
     * Row tap callbacks; the position passed is the holder's adapter position at the moment of the
     * tap.
     */
    public interface ItemClickListener{

        public void onItemLongClick(RecyclerView.ViewHolder v, int position);

        public void onItemClick(RecyclerView.ViewHolder holder, int position);

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.exchangeCode)
        TextView exchangeCode;
        @Bind(R.id.productName)
        TextView productName;
        @Bind(R.id.productCode)
        TextView productCode;
        @Bind(R.id.up)
        LinearLayout up;
        @Bind(R.id.handle)
        LinearLayout handle;
        @Bind(R.id.selectBn)
        ImageView selectBn;

        /**
         * Binds the annotated row views from the inflated row layout.
         */
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
