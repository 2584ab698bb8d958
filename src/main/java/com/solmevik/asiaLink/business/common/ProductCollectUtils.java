/*
 * Adds a product to the user's locally stored favorites or removes it, through a Realm-backed
 * helper, and tells the calling screen what happened. A single entry call stores the activity, the
 * favorite record and a list position in fields, then either deletes at once or opens a dialog
 * listing the stored favorite categories. From that dialog a second one can be opened to create a
 * category, and a successful creation reloads the list and refreshes the adapter. Confirming saves
 * the favorite under the chosen category. Both save and delete call back into the activity when it
 * is one of two known screens, then show a toast.
 */
package com.solmevik.asiaLink.business.common;

import android.app.Activity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;
import com.solmevik.asiaLink.business.market.activity.ProSearchActivity;
import com.solmevik.asiaLink.business.stock.activity.StockDetailActivity;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.util.ToastUtil;
import com.solmevik.asiaLink.frame.adapter.AppOptionAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductCollectUtils {

    protected static final String TAG = "ProductCollectUtils";

    /**
     * favTypeList and choice are kept parallel: entry i of choice is the name of the category at
     * index i of favTypeList, so a checked row can be mapped back to its category object. Both are
     * rebuilt by getCollectTypeMess.
     */
    private List<FavTypeBean> favTypeList =new ArrayList<>();

    private List<String> choice = new ArrayList<>();

    private RealmHelper mRealmHelper;
    private AppOptionAdapter typeAdapter;
    private FavBean favBean;

    private AlertDialog dialog;
    private AlertDialog.Builder builder;

    private AlertDialog addDialog;
    private AlertDialog.Builder addBuilder;

    private TextView addType;
    private ListView typeListView;
    private Activity context;
    /**
     * Passed unchanged to the search screen's callback along with the result.
     */
    private int optionPosition;

    /**
     * Each call creates a new RealmHelper and overwrites the shared fields, so the dialog
     * listeners act on the values from the latest call. With isDelete true the favorite is removed
     * at once with no dialog. With false, the favorite is saved only when the user confirms a
     * category.
     */
    public void setcollect(Activity context,FavBean favBean,int optionPosition,boolean isDelete) {
        mRealmHelper = new RealmHelper(context);
        this.favBean = favBean;
        this.context = context;
        this.optionPosition = optionPosition;
        if (isDelete){
            deleteEvent();
        }else{
            openCollectDialog();
        }
    }

    //收藏分类弹框
    private void openCollectDialog() {
        getCollectTypeMess();
        builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.product_collect_type, null);

        addType = view.findViewById(R.id.add_type);
        typeListView = view.findViewById(R.id.listView);
        Button cancelBn = view.findViewById(R.id.cancelBn);
        Button confirmBn = view.findViewById(R.id.confirmBn);
        // The adapter receives the choice list itself, and later refreshes clear and refill that
        // same list before passing it to setData.
        typeAdapter = new AppOptionAdapter(context, choice);
        typeListView.setAdapter(typeAdapter);

        addType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Caps categories at five: when five or more names are already loaded, the add
                // dialog does not open and a tip is shown instead.
                if(choice!=null && choice.size()>=5){
                    ToastUtil.showToast(context, R.string.fav_add_most_tip);
                }else {
                    addBuilder = new AlertDialog.Builder(context);
                    View view2 = LayoutInflater.from(context)
                            .inflate(R.layout.product_add_fav_type, null);
                    final EditText typeName = view2.findViewById(R.id.type_name);
                    final Button cancelBn = view2.findViewById(R.id.cancelBn);
                    final Button confirmBn = view2.findViewById(R.id.confirmBn);
                    addBuilder.setView(view2);
                    cancelBn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addDialog.cancel();
                            TDevice.hideSoftKeyboard(typeName);
                        }
                    });
                    confirmBn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty field only swaps in a hint and leaves the dialog open.
                            if("".equals(typeName.getText().toString())){
                                typeName.setHint(R.string.input_product_type_tip);
                                return;
                            }
                            if (-1 != typeName.getText().toString().indexOf(" ")) {
                                ToastUtil.showToast(context, R.string.enter_space_tip);
                                return;
                            }
                            try {
                                TDevice.hideSoftKeyboard(typeName);
                                FavTypeBean favTypeBean = new FavTypeBean();
                                favTypeBean.setMemberId(AppContext.getInstance().getLoginUid());
                                favTypeBean.setName(typeName.getText().toString().trim());
                                // A false result is reported as a name that already exists. On
                                // success, the categories are reloaded and pushed into the adapter
                                // before the add dialog closes, so the new name appears in the
                                // chooser that is still open behind it.
                                if (mRealmHelper.addFavTypeInfo(favTypeBean)) {
                                    getCollectTypeMess();
                                    typeAdapter.setData(choice);
                                    addDialog.cancel();
                                } else {
                                    ToastUtil.showToast(context, R.string.fav_type_name_exist_tip);
                                }
                            } catch (Exception ex) {
                                TLog.e(TAG, ex.toString());
                                if (!context.isFinishing()) {
                                    AppApiClientHelper.doErrorMess(context, 2, "", ex.getMessage(), false);
                                }
                            }
                        }
                    });
                    addDialog = addBuilder.create();
                    // Width is applied only after show, through setWindowDisplay.
                    TDevice.showSoftKeyboard(addDialog);
                    addDialog.show();
                    setWindowDisplay(addDialog);
                }

            }
        });

        cancelBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        confirmBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no categories, the user is asked to add one first and the chooser stays
                // open.
                if (typeAdapter.getCount() > 0) {
                    int checkNum = typeListView.getCheckedItemPosition();
                    // getCheckedItemPosition returns -1 when no row is checked, and in that case
                    // the first category is used. For example, with categories A and B and nothing
                    // picked, the favorite goes into A.
                    checkNum = (-1 == checkNum) ? 0 : checkNum;
                    FavTypeBean favTypeBean = favTypeList.get(checkNum);
                    saveEvent(favTypeBean);
                    dialog.cancel();
                } else {
                    ToastUtil.showToast(context, R.string.add_product_type_tip);
                }
            }
        });
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping a row only tells the adapter which row is current. The confirm button
                // reads the ListView's own checked position instead.
                typeAdapter.setCurrentPosition(position);
            }
        });

        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        setWindowDisplay(dialog);
    }

    /**
     * Only the width attribute is changed. For example, a display 1080 pixels wide gives a dialog
     * width of (int)(1080 * 0.8) = 864.
     */
    private void setWindowDisplay(AlertDialog d){
        Window dialogWindow = d.getWindow();
        Display d1 = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();//获取对话框当前的参数值
        p.width = (int) (d1.getWidth() * 0.8);    //宽度为屏幕80%
        dialogWindow.setAttributes(p);     //设置生效
    }

    /**
     * Replaces favTypeList with the query result and rebuilds choice in the same order, keeping
     * the two lists index-aligned. If the query or the loop throws, the error is logged and
     * reported unless the activity is finishing, and the lists keep whatever state they had
     * reached.
     */
    private void getCollectTypeMess() {
        try {
            favTypeList = mRealmHelper.queryFavTypeInfo();
            choice.clear();
            for (int i = 0; i < favTypeList.size(); i++) {
                FavTypeBean favTypeBean = favTypeList.get(i);
                choice.add(favTypeBean.getName());
            }
        } catch (Exception ex) {
            TLog.e(TAG, ex.toString());
            if (!context.isFinishing()) {
                AppApiClientHelper.doErrorMess(context, 2, "", ex.getMessage(), false);
            }
        }
    }

    /**
     * Deletes by the record's symbol code alone. Activity feedback and the toast are skipped when
     * the activity is finishing, but the deletion has already run by then. Activities other than
     * the two known screens get only the toast.
     */
    private void deleteEvent(){
        try {
            mRealmHelper.deleteFavInfo(favBean.getSymbolCode());
            if (!context.isFinishing()) {
                if (context instanceof StockDetailActivity){
                    ((StockDetailActivity) context).doFavEvent(false);
                }else if (context instanceof ProSearchActivity){
                    ((ProSearchActivity) context).doFavEvent(false,optionPosition);
                }
                ToastUtil.showToast(context, R.string.delete_fav_success);
            }
        } catch (Exception ex) {
            TLog.e(TAG, ex.toString());
            if (!context.isFinishing()) {
                AppApiClientHelper.doErrorMess(context, 2, "", ex.getMessage(), false);
            }
        }
    }

    /**
     * Links the favorite to its category by copying the category id into favBean before storing
     * it. favBean is changed in place, so the caller's object carries the new type id. The
     * callback, toast and error handling follow the same pattern as deleteEvent, passing true
     * instead of false.
     */
    private void saveEvent(FavTypeBean favTypeBean){
        try {
            favBean.setTypeId(favTypeBean.getId());
            mRealmHelper.addFavInfo(favBean);
            if (!context.isFinishing()) {
                if (context instanceof StockDetailActivity){
                    ((StockDetailActivity) context).doFavEvent(true);
                }else if (context instanceof ProSearchActivity){
                    ((ProSearchActivity) context).doFavEvent(true,optionPosition);
                }
                ToastUtil.showToast(context, R.string.add_fav_success);
            }
        } catch (Exception ex) {
            TLog.e(TAG, ex.toString());
            if (!context.isFinishing()) {
                AppApiClientHelper.doErrorMess(context, 2, "", ex.getMessage(), false);
            }
        }
    }

}
