/*
 * Drop-down panel with two multi-select grids, one for exchanges and one for categories, used as
 * search filters. Each tap flips an item's selected flag in place and posts a SearchEventBean, so
 * a subscriber elsewhere can re-run the search from the shared item objects. Lists of eight or
 * more items start collapsed to their first eight, with an icon that switches the grid between the
 * short and the full list. showPopupWindow opens the panel below an anchor view or closes it if
 * already open.
 */
package com.solmevik.asiaLink.business.market.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.bean.SearchEventBean;
import com.solmevik.asiaLink.common.widget.AdaptiveGridView;
import com.solmevik.asiaLink.frame.adapter.AppMultiselectAdapter;
import com.solmevik.asiaLink.frame.bean.AppSearchItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProSearchPop extends PopupWindow{
    private Context mContext;
    private View conentView;
    private ImageView exchangeExpandPic;
    private ImageView categoryExpandPic;
    private AdaptiveGridView exchangeView;
    private AppMultiselectAdapter exchangeAdapter;
    private AdaptiveGridView categoryView;
    private AppMultiselectAdapter categoryAdapter;


    public ProSearchPop(final Activity activity, final List<AppSearchItem> exchangeList, final List<AppSearchItem> categoryList) {
        mContext = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pro_search_pop, null);
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        //设置SelectPicPopupWindow的View
        this.setContentView(conentView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(width);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with focusable, lets a touch outside the panel dismiss it.
        this.setOutsideTouchable(true);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.UpDownAnimationPreview);

        exchangeExpandPic = (ImageView) conentView.findViewById(R.id.exchangeExpandPic);
        categoryExpandPic = (ImageView) conentView.findViewById(R.id.categoryExpandPic);
        exchangeView = (AdaptiveGridView) conentView.findViewById(R.id.exchangeView);
        exchangeAdapter = new AppMultiselectAdapter(activity,exchangeList);
        exchangeView.setAdapter(exchangeAdapter);
        exchangeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the item in the adapter's current list; a collapsed grid shows a subList
                // view of the same list, so the item objects are shared and a selection survives
                // expanding and collapsing.
                exchangeAdapter.getList().get(position).setIsSelect(!exchangeAdapter.getList().get(position).isSelect());
                exchangeAdapter.notifyDataSetChanged();
                SearchEventBean bean = new SearchEventBean();
                // The event carries no data; subscribers must read the selection from the items
                // themselves.
                EventBus.getDefault().post(bean);
            }
        });
        categoryView = (AdaptiveGridView) conentView.findViewById(R.id.categoryView);
        categoryAdapter = new AppMultiselectAdapter(activity,categoryList);
        categoryView.setAdapter(categoryAdapter);
        categoryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryAdapter.getList().get(position).setIsSelect(!categoryAdapter.getList().get(position).isSelect());
                categoryAdapter.notifyDataSetChanged();
                SearchEventBean bean = new SearchEventBean();
                EventBus.getDefault().post(bean);
            }
        });
        // Example: 12 exchanges show the first 8 with the icon visible; 5 show all with the icon
        // gone; exactly 8 show all 8 and still show the icon. A null or empty list takes the else
        // branch and hides the icon.
        int gridsize = 8;
        if(exchangeList!=null && !exchangeList.isEmpty() && exchangeList.size()>=gridsize){
            exchangeAdapter.setData(exchangeList.subList(0,8));
            exchangeExpandPic.setVisibility(View.VISIBLE);
        }else{
            exchangeAdapter.setData(exchangeList);
            exchangeExpandPic.setVisibility(View.GONE);
        }


        // Same rule as the exchange grid, applied to categories.
        if(categoryList!=null && !categoryList.isEmpty() && categoryList.size()>=gridsize){

            categoryAdapter.setData(categoryList.subList(0,8));
            categoryExpandPic.setVisibility(View.VISIBLE);
        }else{
            categoryAdapter.setData(categoryList);
            categoryExpandPic.setVisibility(View.GONE);
        }

        exchangeExpandPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag records the state: "0" means collapsed, so the tap shows the full list
                // and marks it "1"; any other tag collapses back to the first 8. The tag must
                // already hold a value, since getTag is dereferenced.
                if("0".equals(exchangeExpandPic.getTag().toString())){
                    exchangeExpandPic.setTag("1");
                    exchangeExpandPic.setImageResource(R.mipmap.search_expanded);
                    exchangeAdapter.setData(exchangeList);
                }else{
                    exchangeExpandPic.setTag("0");
                    exchangeExpandPic.setImageResource(R.mipmap.search_expand);
                    // Collapsing relies on the list having at least 8 items, which holds whenever
                    // the icon was made visible above.
                    exchangeAdapter.setData(exchangeList.subList(0,8));
                }
            }
        });
        categoryExpandPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the exchange icon, using the category list.
                if("0".equals(categoryExpandPic.getTag().toString())){
                    categoryExpandPic.setTag("1");
                    categoryExpandPic.setImageResource(R.mipmap.search_expanded);
                    categoryAdapter.setData(categoryList);
                }else{
                    categoryExpandPic.setTag("0");
                    categoryExpandPic.setImageResource(R.mipmap.search_expand);
                    categoryAdapter.setData(categoryList.subList(0,8));
                }
            }
        });

        //刷新状态
        this.update();
    }


    /**
     * Acts as a toggle: a call while the panel is open closes it instead of showing it again.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            showAsDropDown(
                    parent, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void dismiss(){
        super.dismiss();

    }
}
