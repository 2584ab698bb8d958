/*
 * RecyclerView adapter for editing favourite groups, with inline rename, move to top, drag
 * reordering and delete after confirmation. Renames are saved right away through
 * RealmHelper.addFavTypeInfo; if saving fails, the bean's old name is restored. Order changes and
 * delete requests are not saved here. Instead a FavEditEventBean is posted on the default EventBus
 * for a subscriber to handle. Through ItemTouchHelperAdapter, drags call onItemMove for each step
 * and onClearView when they end.
 */
package com.solmevik.asiaLink.business.favorites.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;
import com.solmevik.asiaLink.business.favorites.bean.FavEditEventBean;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.widget.ClearableEditText;
import com.solmevik.asiaLink.common.widget.RecyclerViewEdit.ItemTouchHelperAdapter;
import com.solmevik.asiaLink.common.widget.RecyclerViewEdit.OnStartDragListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavTypeEditAdapter extends RecyclerView.Adapter<FavTypeEditAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    private Context mContext;
    /**
     * Raw list, cast to FavTypeBean. Move-to-top, drag and dismiss change it in place, and those
     * changes reach the caller's list passed to setmItems.
     */
    private List mItems = new ArrayList<FavTypeBean>();
    private RealmHelper mRealmHelper;
    /**
     * Gets the holder when the handle is pressed, so a drag can begin from that row.
     */
    private final OnStartDragListener mDragStartListener;


    public FavTypeEditAdapter(OnStartDragListener dragStartListener, Context context) {
        mDragStartListener = dragStartListener;
        mContext = context;
        mRealmHelper = new RealmHelper(context);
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_type_edit_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * View 赋值
     *  @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        if (mItems != null && !mItems.isEmpty()) {
            // The bean is captured here, so the watcher below renames the item that was bound at
            // this moment.
            final FavTypeBean item = (FavTypeBean) mItems.get(holder.getAdapterPosition());
            // The previous watcher must be removed before setText. Otherwise, on a recycled
            // holder, setText would fire the old watcher and rename the previous row's bean to
            // this row's name.
            holder.name.removeTextChangedListener(holder.textWatcher);
            holder.name.setText(item.getName());
            holder.handle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The drag starts on finger down; returning false lets other handlers still
                    // see the touch.
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        mDragStartListener.onStartDrag(holder);
                    }
                    return false;
                }
            });
            holder.up.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Moves the tapped item to the front; for example, position 3 in [a,b,c,d]
                    // gives [d,a,b,c]. An event is then posted so the new order can be handled,
                    // and returning true consumes the touch.
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        FavTypeBean modelListBean = (FavTypeBean)mItems.get(holder.getAdapterPosition());
                        mItems.remove(holder.getAdapterPosition());
                        mItems.add(0, modelListBean);
                        notifyItemMoved(holder.getAdapterPosition(),0);
                        EventBus.getDefault().post(new FavEditEventBean(1));
                    }
                    return true;
                }
            });
            holder.deleteBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mContext)
                            .setMessage(R.string.fav_delete_group_tip)
                            .setPositiveButton(R.string.bn_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Only posts the row's position at confirmation time; the item
                                    // itself is not removed from the list here.
                                    EventBus.getDefault().post(new FavEditEventBean(holder.getAdapterPosition(), 2));
                                }
                            }).setNegativeButton(R.string.cancel, null)
                            .create()
                            .show();
                }
            });
            // A fresh watcher is made for each bind and stored in the holder, so the next bind can
            // detach it.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is ignored and the bean keeps its name; non-empty text is trimmed
                    // before saving.
                    if (!StringUtils.getIsEmpty(s.toString())) {
                        String oldName = item.getName();
                        item.setName(s.toString().trim());
                        try {
                            // A false result or an exception restores the old name on the bean in
                            // memory.
                            if (!mRealmHelper.addFavTypeInfo(item)){
                                item.setName(oldName);
                            }
                        } catch (Exception e) {
                            item.setName(oldName);
                            // mContext must be an Activity for this cast, and the error is shown
                            // only while that activity is not finishing.
                            if(!((Activity)mContext).isFinishing()){
                                AppApiClientHelper.doErrorMess(mContext, 2, "", e.getMessage(), false);
                            }
                        }
                    }
                }
            };
            holder.textWatcher = textWatcher;
            holder.name.addTextChangedListener(textWatcher);

            holder.name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // On Enter, the key-down event is swallowed. On key-up the keyboard is hidden
                    // and focus cleared, which triggers the focus listener below.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            return true;
                        }
                        TDevice.hideSoftKeyboard(v);
                        holder.name.clearFocus();
                        return true;
                    }
                    return false;
                }
            });

            holder.name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // The full refresh rebinds the rows on losing focus. It shows trimmed or
                        // restored names, and puts the saved name back if the field was left
                        // empty.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the item and its row only; no event is posted for this.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Called at each drag step; for example, moving from 0 to 2 in [a,b,c] gives [b,c,a].
        FavTypeBean modelListBean = (FavTypeBean)mItems.get(fromPosition);
        mItems.remove(fromPosition);
        mItems.add(toPosition, modelListBean);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onClearView() {
        // Posted once the drag finishes, so the final order is reported once rather than at every
        // step.
        EventBus.getDefault().post(new FavEditEventBean(1));
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setmItems(List items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        ClearableEditText name;
        @Bind(R.id.up)
        LinearLayout up;
        @Bind(R.id.handle)
        LinearLayout handle;
        @Bind(R.id.deleteBn)
        ImageView deleteBn;
        /**
         * Not bound by ButterKnife; it holds the watcher currently attached to name, so it can be
         * removed on rebind.
         */
        TextWatcher textWatcher;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
