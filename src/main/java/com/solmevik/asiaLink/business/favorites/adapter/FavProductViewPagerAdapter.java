/*
 * PagerAdapter that shows one card page per favourite group, with the group name, its product
 * count and alternating backgrounds. setDataList swaps the group list and calls
 * notifyDataSetChanged. That call records the page count, and getItemPosition then reports each
 * existing page as removed, so ViewPager rebuilds the pages with the new data.
 */
package com.solmevik.asiaLink.business.favorites.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;

import java.util.ArrayList;
import java.util.List;

public class FavProductViewPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The number of getItemPosition calls still to answer POSITION_NONE after the latest notify.
     */
    private int mChildCount = 0;
    private List typeList = new ArrayList<FavTypeBean>();

    public FavProductViewPagerAdapter(Context c) {
        context = c;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and added to the container below; its position is
        // stored as the tag.
        View view = inflater.inflate(R.layout.fav_product_type_item, null);
        view.setTag(position);
        LinearLayout cardView = (LinearLayout) view.findViewById(R.id.cardview);
        TextView nameView = (TextView) view.findViewById(R.id.name);
        // Side padding is added only on API level 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            view.setPadding(5, 0, 5, 0);
        }
        FavTypeBean typeBean = (FavTypeBean) typeList.get(position);
        // The group name is followed by the fav_type_count format string filled with the product
        // count.
        nameView.setText(typeBean.getName()+String.format(context.getString(R.string.fav_type_count), String.valueOf(typeBean.getProductCount())));
        // Even positions get pic_cp_2 and odd ones get pic_cp_1; for example, page 0 uses pic_cp_2
        // and page 1 uses pic_cp_1.
        if (position % 2 == 0) {
            cardView.setBackgroundResource(R.mipmap.pic_cp_2);
        } else {
            cardView.setBackgroundResource(R.mipmap.pic_cp_1);
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: after a notify with 3 pages, the next 3 calls return POSITION_NONE, so
        // ViewPager destroys and re-instantiates those pages; later calls fall back to the default
        // result.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so a page matches its key only by
        // identity.
        return view == o;
    }

    /**
     * 设置数据源
     *
     * @param data
     */
    public void setDataList(List data) {
        // data must not be null, because getCount calls size() on it without a check.
        this.typeList = data;
        notifyDataSetChanged();
    }
}
