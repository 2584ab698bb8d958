/*
 * Builds a focusable popup that a touch outside will close. It lists the menu labels from the
 * fav_menu_array resource and passes a tapped row's position to the owning FavFragment. The
 * constructor inflates the layout, sizes and styles the window, then fills its ListView through
 * PorOptionAdapter, whose rows hold a TextView bound by Butter Knife. showPopupWindow is a toggle,
 * so the same call opens and closes the popup.
 */
package com.solmevik.asiaLink.business.favorites;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.favorites.fragment.FavFragment;
import com.solmevik.asiaLink.common.util.TDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavMenuPopWindow extends PopupWindow {

    private View contentView;
    private ListView listview;
    private PorOptionAdapter adapter;
    private FavFragment mFragment;

    public FavMenuPopWindow(Context context, FavFragment fragment) {
        mFragment = fragment;

        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.fav_menu_popup, null);
        setContentView(contentView);
        // 设置弹出窗体的宽高
        this.setWidth((int) TDevice.dpToPixel(150));
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        // Together with focusable, a touch outside the window dismisses it instead of passing
        // through to the screen below.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);
        listview = (ListView) contentView.findViewById(R.id.listview);

        String[] option_array = context.getResources().getStringArray(R.array.fav_menu_array);
        adapter = new PorOptionAdapter(context, Arrays.asList(option_array));
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is passed on as the menu choice, so it must match the item
                // order in fav_menu_array; the popup then closes itself.
                mFragment.doMenuEvent(position);
                dismiss();
            }

        });
    }

    /**
     * 显示popupWindow，已显示时则关闭
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Shown in the parent's window at the top-right corner, 64 dp down with no horizontal
        // offset; the parent view supplies only the window, not an anchor position.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, 0, (int) TDevice.dpToPixel(64));
        } else {
            this.dismiss();
        }
    }

    class PorOptionAdapter extends BaseAdapter {

        /**
         * Starts empty but is replaced by the constructor's list, which here is a fixed-size
         * Arrays.asList view of the resource array.
         */
        List<String> dataList = new ArrayList<>();
        LayoutInflater inflater;

        public PorOptionAdapter(Context context, List<String> list) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dataList = list;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id; rows carry no other identity.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view without a holder tag is handled like a missing view and inflated
            // afresh, so the cast below only ever sees views made here.
            if (convertView == null || convertView.getTag() == null) {
                convertView = inflater.inflate(R.layout.fav_menu_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String name = dataList.get(position);
            holder.name.setText(name);
            return convertView;
        }

        public class ViewHolder {
            @Bind(R.id.name)
            TextView name;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
