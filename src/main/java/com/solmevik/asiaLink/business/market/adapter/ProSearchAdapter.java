/*
 * Adapter for product search results, where each row shows a product's name, symbol code, exchange
 * and a favourite toggle. getRealView reuses a row's ViewHolder through the view tag. When the
 * user is logged in, it refreshes the product's favourite flag from the local Realm store and then
 * picks the add or cancel icon from that flag. Tapping the toggle hands the product to
 * ProductCollectUtils, or opens the login screen when the user is logged out.
 */
package com.solmevik.asiaLink.business.market.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.ProductCollectUtils;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.frame.adapter.AppSimpleListAdapter;

/*
* Description
* 搜索产品的adapter
*/
public class ProSearchAdapter extends AppSimpleListAdapter {
    private MarioResourceHelper helper;
    private Activity context;
    private RealmHelper mRealmHelper;

    /**
     * The activity serves as the inflater context, the source of theme attributes for the icons
     * and the Realm helper context.
     */
    public ProSearchAdapter(Activity con) {
        helper = MarioResourceHelper.getInstance(con);
        context = con;
        mRealmHelper = new RealmHelper(con);
    }

    @Override
    protected View getRealView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view without a tag is inflated afresh, so every bound row carries a
        // ViewHolder.
        if (view == null || view.getTag() == null) {
            view = getLayoutInflater(context).inflate(R.layout.pro_search_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //绑定数据
        final ProductBean item = (ProductBean) mDatas.get(i);
        holder.name.setText(SocketHandle.getProName(item.getChsname(), item.getChtname(), item.getShortNameEx(), item.getName()));
        holder.code.setText(item.getSymbolCode());
        // When the user is logged out or the product has no symbol code, the item keeps whatever
        // favourite flag it already carried.
        if (!StringUtils.getIsEmpty(item.getSymbolCode()) && AppContext.getInstance().isLogin()) {
            item.setFav(mRealmHelper.isFavExist(item.getSymbolCode()));
        }
        //是否收藏
        if (item.isFav()) {
            holder.addFav.setImageDrawable(helper.getDrawableByAttr(R.attr.custom_attr_stock_cancel));
            // The tag mirrors the icon: "1" for a favourite, "0" otherwise.
            holder.addFav.setTag("1");
        } else {
            holder.addFav.setImageDrawable(helper.getDrawableByAttr(R.attr.custom_attr_stock_add));
            holder.addFav.setTag("0");
        }
        //添加到收藏表
        holder.addFavBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin()) {
                    FavBean bean = DataHandle.doFavData(item);
                    ProductCollectUtils collectUtils = new ProductCollectUtils();
                    // The position and the favourite flag, read at click time, travel with the
                    // FavBean built from the product.
                    collectUtils.setcollect(context, bean, i, item.isFav());
                } else {
                    AppUIHelper.startLoginActivity(context, 0);
                }
            }
        });
        DataHandle.setExchangeUI(holder.exchangeCode,item.getExchangeCode());
        return view;
    }

    /**
     * The fields stay package-visible so the generated binder in this package can assign them.
     */
    public static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.code)
        TextView code;
        @Bind(R.id.addFav)
        ImageView addFav;
        @Bind(R.id.addFavBn)
        LinearLayout addFavBn;
        @Bind(R.id.exchangeCode)
        TextView exchangeCode;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
