/*
 * Shows the trusted devices returned by the server in a swipeable list and lets the user remove
 * one. onCreate binds the views and calls initMess, which wires the adapter to the shared itemList
 * and starts refreshData. callback parses the reply and replaces itemList, then doDataAndUI sorts
 * it newest first and hands it to the adapter. Swiping a row shows a delete item; clicking it
 * records currentPosition and, after confirmation, calls removeDevice, and removeCallback then
 * removes that same index from itemList and from the adapter. errorLayout's type follows each
 * state: 2 while loading, 1 on failure, 3 when the list is empty and 4 when rows exist.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.TrustedDeviceHandle;
import com.solmevik.asiaLink.business.setting.adapter.TrustedDeviceAdapter;
import com.solmevik.asiaLink.business.setting.bean.TrustedDeviceBean;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.DialogHelp;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.common.widget.ui.WrapContentLinearLayoutManager;
import com.solmevik.asiaLink.frame.activity.AppActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TrustedDeviceActivity extends AppActivity{

    /**
     * Log tag, used when a createTime fails to parse during sorting.
     */
    protected static final String TAG = "TrustedDeviceActivity";

    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;

    /**
     * List the adapter displays. Each successful query replaces it with a new object, so setmItems
     * must be called again after replacement. Each successful delete shrinks it in place.
     */
    private List<TrustedDeviceBean> itemList = new ArrayList<>();
    private TrustedDeviceAdapter adapter;
    /**
     * Index of the row whose delete item was clicked last. removeCallback removes this index, so
     * it must still point at the same row when the reply arrives.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trusted_device);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The title is shown in toolbarTitle instead of the default action bar title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarTitle.setText(R.string.me_trusted_device);

        initMess();
    }

    private void initMess() {

        // Tapping the empty or error layout repeats the device query.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        adapter = new TrustedDeviceAdapter(this);
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerview.setSwipeMenuCreator(swipeMenuCreator);
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // Dragging is off, so horizontal swipes only open the delete menu.
        recyclerview.setLongPressDragEnabled(false);
        recyclerview.setAdapter(adapter);
        // Starts the adapter on the empty list, so it shows zero rows until the first reply.
        adapter.setmItems(itemList);
        // The adapter calls this listener on every row tap without a null check, so one must be
        // set even though taps do nothing here.
        adapter.setOnItemClickListener(new TrustedDeviceAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int pos) {

            }
        });

        refreshData();
    }

    @Override
    public void refreshData() {
        // The request handle is kept in client, and results arrive in callback.
        client = AppHttpRequest.queryDeviceList(callback,this);
    }

    private void doDataAndUI() {
        // Sorts by createTime, latest first. If date1 is after date2 the result is -1, equal times
        // give 0, and an earlier date1 keeps the default 1.
        Collections.sort(itemList, new Comparator<TrustedDeviceBean>() {
            @Override
            public int compare(TrustedDeviceBean list1, TrustedDeviceBean list2) {
                int v = 1;
                Date date1 = null;
                Date date2 = null;
                try {
                    date1 = DateUtil.getDate(list1.getCreateTime(), "yyyy/MM/dd HH:mm:ss");
                    date2 = DateUtil.getDate(list2.getCreateTime(), "yyyy/MM/dd HH:mm:ss");

                    if (date1.getTime() > date2.getTime()) {
                        v = -1;
                    }
                    if (date1.equals(date2)) {
                        v = 0;
                    }
                } catch (Exception e) {
                    if(e.getMessage() != null){
                        TLog.e(TAG, e.getMessage());
                    }
                }
                return v;
            }
        });

        // The adapter is given the list again because onSuccess assigned a new list object.
        adapter.setmItems(itemList);

        setShowMess();
    }

    private void setShowMess() {
        if(itemList == null || itemList.isEmpty()){
            errorLayout.setErrorType(AppEmptyLayout.NODATA);
        }else{
            errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        }
    }

    //查询设备号
    protected OnResultListener callback = new OnResultListener<Object>() {

        @Override
        public void onStart() {
            super.onStart();
            // Shows the loading state before the reply arrives.
            errorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
        }

        // A reply with ret "1" carries the device array as a JSON string in data. Any other ret is
        // an error, except I_10012, which shows the same type 3 as an empty list and gives no
        // message. Parsing or sorting exceptions end in type 1.
        @Override
        public void onSuccess(String json) {
            // Replies that arrive while the activity is finishing are ignored, because its views
            // may already be gone.
            if (isFinishing()) {
                return;
            }
            try {
                JSONObject object = new JSONObject(json);
                String ret = object.optString("ret","0");
                String errorCode = object.optString("errorCode","");
                String errorMsg = object.optString("errorMsg","");

                if(ret.equals("1")){
                    String data = object.optString("data","");
                    Type type = new TypeToken<List<TrustedDeviceBean>>(){}.getType();
                    Gson gson=new Gson();
                    itemList = gson.fromJson(data, type);
                    // A reply without data gives no list: shown as the empty list, not as an error.
                    if (itemList == null) itemList = new ArrayList<>();
                    doDataAndUI();
                }else{
                    if(errorCode.equals("I_10012")){
                        errorLayout.setErrorType(AppEmptyLayout.NODATA);
                    } else{
                        errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
                        AppApiClientHelper.doErrorMess(TrustedDeviceActivity.this, 0, errorCode, errorMsg, false);
                    }
                }
            } catch (Exception e) {
                errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(String message) {
            if (isFinishing()) {
                return;
            }

            errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
        }
    };

    /**
     * 单项侧滑删除item实现
     */

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each row gets exactly one right-side item, so its menu position is always 0, which
            // is what mMenuItemClickListener checks. Its width comes from R.dimen.space_60.
            int width = getResources().getDimensionPixelSize(R.dimen.space_60);

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            SwipeMenuItem followMenu = new SwipeMenuItem(TrustedDeviceActivity.this)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setBackground(R.color.red)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(followMenu);
        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes first, so the row slides back before the confirmation dialog opens.
            menuBridge.closeMenu();

            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            currentPosition = adapterPosition;
            // The bean is captured now, so the confirmation sends this row's device token.
            final TrustedDeviceBean temp = itemList.get(adapterPosition);
            if(menuPosition == 0) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The delete request is sent only when the user confirms the dialog.
                        client = AppHttpRequest.removeDevice(removeCallback,TrustedDeviceActivity.this, temp.getDeviceToken());
                    }
                };
                DialogHelp.getConfirmDialog(TrustedDeviceActivity.this, getString(R.string.me_delete_trusted_device_tip), listener).show();
            }
        }
    };

    //删除设备号
    protected OnResultListener removeCallback = new OnResultListener<Object>() {

        // A wait dialog blocks the screen during the delete, and onFinish hides it.
        @Override
        public void onStart() {
            showWaitDialog(R.string.load_loading);
        }

        @Override
        public void onFinish() {
            if (isFinishing()) {
                return;
            }
            hideWaitDialog();
        }

        @Override
        public void onSuccess(String json) {
            if (isFinishing()) {
                return;
            }
            try {
                JSONObject object = new JSONObject(json);
                String ret = object.optString("ret","0");
                String errorCode = object.optString("errorCode","");
                String errorMsg = object.optString("errorMsg","");

                if(ret.equals("1")){
                    // On success, if the removed row is this device, its token (stored under the
                    // upper-cased login code) is removed from preferences. The row is then removed
                    // from the list and animated out, and setShowMess switches to type 3 when the
                    // last row goes.
                    String loginCode = AppContext.getInstance().getLoginUid();
                    if (TrustedDeviceHandle.getAccountToken(loginCode).equals(itemList.get(currentPosition).getDeviceToken()))
                        PreferenceUtil.removeKey(loginCode.toUpperCase());
                    itemList.remove(currentPosition);
                    adapter.notifyItemRemoved(currentPosition);
                    setShowMess();
                } else{
                    AppApiClientHelper.doErrorMess(TrustedDeviceActivity.this, 0, errorCode, errorMsg, false);
                }
            } catch (Exception e1) {
                // Only exceptions that carry a message are reported to the user; others pass
                // silently.
                if(e1.getMessage() != null){
                    AppApiClientHelper.doErrorMess(TrustedDeviceActivity.this, 0, "", e1.getMessage(), false);
                }
            }
        }

        @Override
        public void onFailure(String message) {
            if (isFinishing()) {
                return;
            }
            // A transport failure passes the message with first argument 1, not the 0 used for
            // server errors.
            AppApiClientHelper.doErrorMess(TrustedDeviceActivity.this, 1, "", message, false);
        }
    };
}
