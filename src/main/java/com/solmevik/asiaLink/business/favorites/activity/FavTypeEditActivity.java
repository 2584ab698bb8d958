/*
 * Lets the user list, add, delete and reorder favorite groups stored through RealmHelper. onCreate
 * binds views, registers with EventBus and sets up the toolbar, then initView builds the adapter
 * and touch helper and loads rows with requestData. Row actions come back as FavEditEventBean
 * events: type 1 saves the list order, and type 2 deletes the row at the event's position. Both
 * work on the itemList field that the adapter was also given. The add button opens a dialog that
 * creates a group, up to five, and leaving posts FavEventBean(0) before finishing.
 */
package com.solmevik.asiaLink.business.favorites.activity;

import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.bean.FavEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;
import com.solmevik.asiaLink.business.favorites.adapter.FavTypeEditAdapter;
import com.solmevik.asiaLink.business.favorites.bean.FavEditEventBean;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.util.ToastUtil;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.RecyclerViewEdit.OnStartDragListener;
import com.solmevik.asiaLink.common.widget.RecyclerViewEdit.SimpleItemTouchHelperCallback;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 追加分组
public class FavTypeEditActivity extends AppActivity implements OnStartDragListener{

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private FavTypeEditAdapter adapter;
    private AlertDialog.Builder addBuilder;
    private AlertDialog addDialog;

    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle; // 标题
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private List<FavTypeBean> itemList = new ArrayList<FavTypeBean>();

    private RealmHelper mRealmHelper;

    private ItemTouchHelper mItemTouchHelper;

    private int optionPosition; // 操作位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_type_edit);
        ButterKnife.bind(this);

        // Registering here pairs with the unregister in onDestroy, so favEditEvent only receives
        // events between the two.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toolbar back arrow and onBackPressed both post FavEventBean(0) before
                // finish, so either way out sends the same notice.
                EventBus.getDefault().post(new FavEventBean(0));
                finish();
            }
        });
        toolbarTitle.setText(R.string.fav_manage_type);

        mRealmHelper = new RealmHelper(this);

        initView();
    }

    private void initView() {
        //设置没有数据时显示的消息及事件
        errorLayout.setNoDataContent(getString(R.string.fav_type_no_data));

        // Tapping the empty or error layout reloads the list from the database.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });

        //初始化控件
        adapter = new FavTypeEditAdapter(this, FavTypeEditActivity.this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(FavTypeEditActivity.this));

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        // Swipe and long-press drag are both off, so rows move only when something calls
        // onStartDrag with a holder. The adapter is constructed with this activity as that
        // listener.
        callback.setItemViewSwipeEnabled(false);
        callback.setLongPressDragEnabled(false);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerview);
        // Gives the adapter the empty list before any query, so it has a non-null list to count
        // from while loading.
        adapter.setmItems(itemList);

        requestData();
    }

    private void requestData() {
        //首先设置为正在加载状态
        errorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);

        try {
            // itemList is replaced by the query result, so later add, delete and reorder calls act
            // on the returned list.
            itemList = mRealmHelper.queryFavTypeInfo();

            // If the activity is finishing, the result is dropped without touching the views.
            if (isFinishing()) {
                return;
            }

            // A null or empty result shows the no-data message. Otherwise the rows are shown and
            // the status layout is hidden.
            if (itemList == null || itemList.isEmpty()) {
                errorLayout.setErrorType(AppEmptyLayout.NODATA);
            }
            else {
                adapter.setmItems(itemList);
                errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
            }
        } catch (Exception e) {
            if (isFinishing()) {
                return;
            }

            // Any exception from the query shows the error state, which the layout click set above
            // can retry.
            errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Passes the holder on to the touch helper. Since long-press drag is off, this is the only
        // way a drag starts here.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes the database helper after unregistering, so no event handler can reach it once it
        // is closed.
        mRealmHelper.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void favEditEvent(FavEditEventBean favEditEventBean) {
        // Type 1 writes the current order of itemList back to the database. A failure shows an
        // error message unless the activity is finishing.
        if (1 == favEditEventBean.getType()) {
            try {
                mRealmHelper.updateFavTypeInfoOrder(itemList);
                TLog.i("moveCallback", "moveCallback");
            } catch (Exception e) {
                if (!isFinishing()) {
                    AppApiClientHelper.doErrorMess(FavTypeEditActivity.this, 2, "", e.getMessage(), false);
                }
            }
        }
        else if (2 == favEditEventBean.getType()) {
            try {
                // Type 2 uses the position as an index into itemList and deletes that row's id
                // from the database first. The in-memory row is removed only after the delete
                // succeeds, so a failed delete leaves the list untouched.
                optionPosition = favEditEventBean.getPosition();

                // 删除请求
                mRealmHelper.deleteFavTypeInfo(itemList.get(optionPosition).getId());

                // When finishing, the database row is already gone, but the list and views are
                // left as they are.
                if (isFinishing()) {
                    return;
                }

                // Removing the last row switches the screen to the no-data message.
                itemList.remove(optionPosition);
                adapter.setmItems(itemList);

                if (itemList == null || itemList.isEmpty()) {
                    errorLayout.setErrorType(AppEmptyLayout.NODATA);
                }
            } catch (Exception e) {
                if (!isFinishing()) {
                    AppApiClientHelper.doErrorMess(FavTypeEditActivity.this, 2, "", e.getMessage(), false);
                }
            }
        }
    }


    @OnClick({R.id.addBn})
    public void onClick() {
        // Five groups is the limit: with five or more, the tip is shown and no dialog opens.
        if (itemList != null && itemList.size() >= 5) {
            ToastUtil.showToast(FavTypeEditActivity.this, R.string.fav_add_most_tip);
        }
        else {
            addBuilder = new AlertDialog.Builder(FavTypeEditActivity.this);
            View contentView = LayoutInflater.from(FavTypeEditActivity.this).inflate(R.layout.product_add_fav_type, null);

            final EditText typeName = (EditText) contentView.findViewById(R.id.type_name);
            Button cancelBn = (Button) contentView.findViewById(R.id.cancelBn);
            Button confirmBn = (Button) contentView.findViewById(R.id.confirmBn);

            addBuilder.setView(contentView);

            // 取消按钮
            cancelBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TDevice.hideSoftKeyboard(typeName);
                    addDialog.cancel();
                }
            });

            // 确定按钮
            confirmBn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty name only sets a hint and keeps the dialog open.
                    if ("".equals(typeName.getText().toString())) {
                        typeName.setHint(R.string.input_product_type_tip);
                    }
                    else if(-1 != typeName.getText().toString().indexOf(" ")) {
                        ToastUtil.showToast(FavTypeEditActivity.this, R.string.enter_space_tip);
                    }
                    else {
                        try {
                            TDevice.hideSoftKeyboard(typeName);

                            FavTypeBean favTypeBean = new FavTypeBean();
                            favTypeBean.setMemberId(AppContext.getInstance().getLoginUid());
                            // Spaces were already rejected, so trim only strips other leading or
                            // trailing control characters such as tabs or newlines.
                            favTypeBean.setName(typeName.getText().toString().trim());
                            // A false return is reported with the name-exists tip and the dialog
                            // stays open. On true, the new bean is appended, the rows are
                            // refreshed, the status layout is hidden and the dialog is closed.
                            if (mRealmHelper.addFavTypeInfo(favTypeBean)) {
                                itemList.add(favTypeBean);
                                adapter.setmItems(itemList);
                                errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
                                addDialog.cancel();
                            }
                            else {
                                ToastUtil.showToast(FavTypeEditActivity.this, R.string.fav_type_name_exist_tip);
                            }
                        } catch (Exception e) {
                            if (!isFinishing()) {
                                AppApiClientHelper.doErrorMess(FavTypeEditActivity.this, 2, "", e.getMessage(), false);
                            }
                        }
                    }
                }
            });

            // addDialog is assigned here, before either button listener can run, since both call
            // cancel on it.
            addDialog = addBuilder.create();
            TDevice.showSoftKeyboard(addDialog);
            addDialog.show();

            // Sizes the shown dialog to 80% of the screen width.
            setWindowDisplay(addDialog);
        }
    }

    private void setWindowDisplay(AlertDialog dialog) {
        Window window = dialog.getWindow();
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams lp = window.getAttributes();

        // Example: a display 1080 pixels wide gives a dialog width of 864. The cast drops any
        // fraction.
        lp.width = (int) (defaultDisplay.getWidth() * 0.8);

        window.setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new FavEventBean(0));
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each finger down, if isHideInput accepts the focused view and touch, the keyboard is
        // hidden and focus is cleared. The event always goes on to super, so the touched view
        // still receives it.
        if(event.getAction()== MotionEvent.ACTION_DOWN){
            View v=getCurrentFocus();
            if (isHideInput(v, event)){
                //隐藏软键盘
                HideSoftInput(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
