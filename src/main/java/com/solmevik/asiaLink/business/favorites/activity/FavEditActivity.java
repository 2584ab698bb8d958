/*
 * Screen for managing saved favourites of one type: it loads FavBean rows from Realm by the typeId
 * intent extra, shows them in a RecyclerView with per-row and select-all check states, and after
 * confirmation removes the checked rows from Realm and from the list. Reordering runs through
 * ProItemTouchHelperCallback with gestures off, so a drag starts only when the adapter calls
 * onStartDrag. The new order is written to Realm when a FavEditEventBean of type 0 arrives on the
 * EventBus. Leaving by the toolbar or back button posts a FavEventBean of type 2 before finishing.
 */
package com.solmevik.asiaLink.business.favorites.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.bean.FavEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.favorites.ProItemTouchHelperCallback;
import com.solmevik.asiaLink.business.favorites.adapter.FavEditAdapter;
import com.solmevik.asiaLink.business.favorites.bean.FavEditEventBean;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.util.ToastUtil;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.RecyclerViewEdit.OnStartDragListener;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavEditActivity extends AppActivity implements OnStartDragListener {

    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.cancelBn)
    TextView cancelBn;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;
    @Bind(R.id.optionBnMess)
    RelativeLayout optionBnMess;

    /**
     * Shared by the check, delete and reorder code; requestData replaces it with the Realm query
     * result, and that list is handed to the adapter.
     */
    private List<FavBean> itemList = new ArrayList<>();
    private FavEditAdapter adapter;
    private ItemTouchHelper mItemTouchHelper;
    private RealmHelper mRealmHelper;
    /**
     * Comma-separated symbol codes of the checked rows, rebuilt on each cancel tap and trimmed
     * before deletion.
     */
    private String productCodes;
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_edit);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so favEditEvent receives posts for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(R.string.fav_pro_manage);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FavEventBean(2));
                FavEditActivity.this.finish();
            }
        });
        // The Realm helper lives as long as the activity and is closed in onDestroy.
        mRealmHelper = new RealmHelper(this);
        initView();
    }

    private void initView() {
        typeId = getIntent().getStringExtra("typeId");
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        adapter = new FavEditAdapter(this, this);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures are switched off, so a long press or swipe moves nothing; a drag can still
        // start through onStartDrag, which this activity implements.
        final ProItemTouchHelperCallback callback = new ProItemTouchHelperCallback(adapter);
        callback.setItemViewSwipeEnabled(false);
        callback.setLongPressDragEnabled(false);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerview);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all sets every bean's flag and redraws the whole list; unchecking the box
                // clears them all, including rows that were checked one by one.
                for (FavBean bean : itemList) {
                    bean.setHadSelected(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new FavEditAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Toggles only the tapped row and leaves the select-all box as it was.
                FavBean bean = itemList.get(position);
                bean.setHadSelected(!bean.isHadSelected());
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

            }
        });
        requestData();
    }

    private void requestData() {
        // 2: 加载中
        errorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
        try {
            itemList = mRealmHelper.queryFavInfoByType(typeId);
            // Views are left alone once the activity is finishing; a null or empty result shows
            // the no-data state and hides the delete bar.
            if (!this.isFinishing()) {
                if (itemList != null && !itemList.isEmpty()) {
                    adapter.setmItems(itemList);
                    errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
                    optionBnMess.setVisibility(View.VISIBLE);
                } else {
                    errorLayout.setErrorType(AppEmptyLayout.NODATA);
                    optionBnMess.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any query failure shows the error layout, and its click listener from initView
            // retries requestData.
            if (!this.isFinishing()) {
                errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
            }
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @OnClick({R.id.cancelBn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBn:
                productCodes = "";
                // Example: with rows A and C checked, productCodes becomes "A,C,"; an empty string
                // means nothing is checked, and only a toast is shown.
                for (FavBean bean : itemList) {
                    if (bean.isHadSelected()) {
                        productCodes += bean.getSymbolCode() + ",";
                    }
                }
                if (StringUtils.getIsEmpty(productCodes)) {
                    ToastUtil.showToast(this, R.string.fav_cancel_fav_tip);
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.fav_delete_fav_tip)
                            .setPositiveButton(R.string.bn_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Trimmed at confirm time, so "A,C," becomes "A,C"; a
                                    // cancelled dialog leaves the untrimmed value, which the next
                                    // tap rebuilds anyway.
                                    productCodes = productCodes.substring(0, productCodes.length() - 1);//清除最后一位逗号
                                    deleteProEvent();
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .create()
                            .show();
                }
                break;
        }
    }

    private void deleteProEvent() {
        try {
            // Realm rows are deleted first, and the in-memory list is pruned only if that
            // succeeds, so a failure leaves the screen unchanged and reports the error.
            mRealmHelper.deleteMoreFavInfo(productCodes);
            if (!this.isFinishing()) {
                deleteFavEvent();
                if (null == itemList || itemList.isEmpty()) {
                    errorLayout.setErrorType(AppEmptyLayout.NODATA);
                }
            }
        } catch (Exception e) {
            if (!this.isFinishing()) {
                AppApiClientHelper.doErrorMess(this, 2, "", e.getMessage(), false);
            }
        }
    }

    private void deleteFavEvent() {
        // Removes checked rows in place, with i-- re-reading the same index after each removal.
        // Trace with [A*, B*, C]: A goes at 0, i returns to 0, B goes at 0, then C stays.
        for (int i = 0; i < itemList.size(); i++) {
            FavBean bean = itemList.get(i);
            if (bean.isHadSelected()) {
                itemList.remove(i);
                adapter.notifyItemRemoved(i);
                i--;
            }
        }
        // Once the list is empty the delete bar is hidden; deleteProEvent then shows the no-data
        // state.
        if (null == itemList || itemList.isEmpty()) {
            optionBnMess.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new FavEventBean(2));
        FavEditActivity.this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void favEditEvent(FavEditEventBean bean) {
        // Only type 0 saves the order; other types are ignored here.
        if (bean.getType() == 0) {
            modifyProEvent();
        }
    }

    private void modifyProEvent() {
        try {
            // The saved order is whatever order itemList holds when the event arrives.
            mRealmHelper.updateFavInfoOrder(itemList);
            TLog.i("moveCallback","moveCallback");
        } catch (Exception e) {
            if (!this.isFinishing()) {
                AppApiClientHelper.doErrorMess(this, 2, "", e.getMessage(), false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and closing Realm here pair with the registration and the helper created
        // in onCreate.
        EventBus.getDefault().unregister(this);
        mRealmHelper.close();
    }
}
