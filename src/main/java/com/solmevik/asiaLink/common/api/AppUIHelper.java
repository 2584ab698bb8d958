/*
 * Static helpers that start app screens with explicit Intents, each putting the extras its target
 * reads. Most start the screen at once. startStockActivityFromSearch and
 * startStockBuyActivityFromSearch use startActivityForResult with request code 0, and one
 * startLoginActivity overload uses the caller's code, so the caller's onActivityResult runs when
 * those screens finish. startStockActivity is the only helper that checks login state; it sends
 * logged-out users to LoginActivity instead.
 */
package com.solmevik.asiaLink.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.business.market.activity.ProSearchActivity;
import com.solmevik.asiaLink.business.order.activity.OrderTicketActivity;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookHisActivity;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookMainActivity;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookOpActivity;
import com.solmevik.asiaLink.business.setting.activity.SettingsActivity;
import com.solmevik.asiaLink.business.stock.activity.StockDetailActivity;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.frame.activity.AppFragmentActivity;
import com.solmevik.asiaLink.frame.bean.AppFragmentPage;

public class AppUIHelper {

    /**
     * 首页到二级页
     * @param context
     * @param page
     */
    public static void showSimpleBack(Context context, AppFragmentPage page){
        Intent intent = new Intent(context,AppFragmentActivity.class);
        // Only the page's value is passed, under the key BUNDLE_KEY_PAGE.
        intent.putExtra("BUNDLE_KEY_PAGE",page.getValue());
        context.startActivity(intent);
    }

    /**
     * 退出登陆后再次跳转
     * */
    public static void logoutActivity(Context context, Class<?> cls)
    {
        Intent intent = new Intent(context, cls);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task before cls
        // starts, so Back cannot return to screens opened earlier.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<?> cls){
        Intent intent=new Intent();
        intent.setClass(activity,cls);
        activity.startActivity(intent);
    }

    /**
     * 带顶部进入动画跳转页面
     * @param ctx
     */
    public static void startActivityForTop(final Activity ctx, Class<?> cls){
        Intent intent=new Intent();
        intent.setClass(ctx,cls);
        ctx.startActivity(intent);
        // overridePendingTransition must follow startActivity for the push-top animations to apply
        // to this transition.
        ctx.overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }

    /**
     * 跳转至股票详情页, 未登录时跳转登录页
     * @param activity
     * @param symbolCode  进入股票详情的股票ID
     */
    public static void startStockActivity(final Activity activity, final String symbolCode, final int searchPage,
                                          final String stockType, final int sortType, final String sortKey, final int rows)
    {
        // Logged-out users go to LoginActivity with position 0, and none of the detail extras are
        // kept.
        if(AppContext.getInstance().isLogin()){
            Intent intent=new Intent();
            intent.setClass(activity, StockDetailActivity.class);
            // This path passes the code as productId along with list sort and paging extras:
            // sortType is sent as sort and sortKey as order. The other detail helpers use
            // symbolCode and exchangeCode instead.
            intent.putExtra("productId", symbolCode);
            intent.putExtra("sort", sortType);
            intent.putExtra("order", sortKey);
            intent.putExtra("stockType", stockType);
            intent.putExtra("searchPage", searchPage);
            intent.putExtra("rows", rows);
            intent.putExtra("isShowUpDown", true);//拉股票详情进入后是否支持拉上下页
            activity.startActivity(intent);
        } else {
            AppUIHelper.startLoginActivity(activity, 0);
        }
    }

    /**
     * 跳转至股票详情页
     * @param ctx
     * @param symbolCode     symbol
     */
    public static void startStockActivitySimple(final Context ctx, final String symbolCode, final String exchangeCode)
  {
        Intent intent=new Intent();
        intent.setClass(ctx, StockDetailActivity.class);
        intent.putExtra("symbolCode", symbolCode);
        intent.putExtra("exchangeCode", exchangeCode);
        ctx.startActivity(intent);
  }

    /**
     * 跳转至搜索页
     * @param activity
     * @param productType 产品类型
     */
    public static void startSearchActivity(Activity activity, String productType) {
        Intent intent=new Intent();
        intent.setClass(activity, ProSearchActivity.class);
        // productType is added only when StringUtils.getIsEmpty reports it non-empty; otherwise
        // the search page gets no such extra.
        if (!StringUtils.getIsEmpty(productType)) {
            intent.putExtra("productType", productType);
        }
        activity.startActivity(intent);
    }


    public static void startStockActivityFromSearch(final Activity activity, final String symbolCode, final String exchangeCode, final int optionPosition)
    {
        Intent intent=new Intent();
        intent.setClass(activity, StockDetailActivity.class);
        intent.putExtra("symbolCode", symbolCode);
        intent.putExtra("exchangeCode", exchangeCode);
        intent.putExtra("optionPosition", optionPosition);
        // Started for a result with request code 0, so the caller's onActivityResult runs when the
        // detail page finishes.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 跳转到登陆页面
     * @param context
     * @param stockDetailPosition 当前位置
     */
    public static void startLoginActivity(Context context, int stockDetailPosition)
    {
        {
            // The extra braces only form a nested block; this Context overload starts login
            // without expecting a result.
            Intent intent = new Intent(context,LoginActivity.class);
            intent.putExtra("currentPosition", stockDetailPosition);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到登陆页面
     * @param activity
     * @param stockDetailPosition 当前位置
     */
    public static void startLoginActivity(Activity activity,int stockDetailPosition, int requestCode)
    {
        Intent intent = new Intent(activity,LoginActivity.class);
        intent.putExtra("currentPosition", stockDetailPosition);
        // requestCode lets the caller tell this login result apart in onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转设置页面
     * @param activity
     */
    public static void startSettingsActivity(Activity activity)
    {
        Intent intent = new Intent(activity,SettingsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 从搜索页跳转至个股交易页
     * @param activity
     * @param symbolCode
     * @param optionPosition
     */
    public static void startStockBuyActivityFromSearch(final Activity activity, final String symbolCode, final String exchangeCode, final int optionPosition)
    {
        Intent intent=new Intent(activity, OrderTicketActivity.class);
        // isBuy true opens the ticket on the buy side. Symbol and exchange extras are left out
        // when null or empty, so the ticket opens without them.
        intent.putExtra("isBuy", true);
        if(symbolCode!=null && !symbolCode.isEmpty())
            intent.putExtra("symbolCode", symbolCode);
        if(exchangeCode!=null && !exchangeCode.isEmpty())
            intent.putExtra("exchangeCode", exchangeCode);
        intent.putExtra("optionPosition", optionPosition);
        // Uses the same request code 0 as startStockActivityFromSearch.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 跳转至个股交易页
     * @param ctx
     * @param symbolCode
     */
    public static void startStockBuyActivity(final Context ctx, final String symbolCode, final String exchangeCode)
    {
        //个股交易页面
        Intent intent=new Intent(ctx, OrderTicketActivity.class);
        intent.putExtra("isBuy", true);
        if(symbolCode!=null && !symbolCode.isEmpty())
            intent.putExtra("symbolCode", symbolCode);
        if(exchangeCode!=null && !exchangeCode.isEmpty())
            intent.putExtra("exchangeCode", exchangeCode);

        ctx.startActivity(intent);
    }

    /**
     * 跳转至个股卖出页
     * @param ctx
     * @param symbolCode
     */
    public static void startStockSellActivity(final Context ctx,final String symbolCode, final String exchangeCode)
    {
        //个股交易页面
        Intent intent=new Intent(ctx, OrderTicketActivity.class);
        // Same extras as startStockBuyActivity, but isBuy is false.
        intent.putExtra("isBuy", false);
        if(symbolCode!=null && !symbolCode.isEmpty())
            intent.putExtra("symbolCode", symbolCode);
        if(exchangeCode!=null && !exchangeCode.isEmpty())
            intent.putExtra("exchangeCode", exchangeCode);
        ctx.startActivity(intent);
    }

    /**
     * 跳转至委托单页面
     * @param ctx
     */
    public static void starOrderBookActivity(Context ctx) {
        //委托单界面
        Intent intent = new Intent(ctx, OrderBookMainActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * 跳转至历史委托单页面
     * @param ctx
     */
    public static void starOrderBookHisActivity(Context ctx) {
        //历史委托单界面
        Intent intent = new Intent(ctx, OrderBookHisActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * 跳转至OrderBookOpActivity委托单页面
     * @param ctx
     */
    public static void starOrderBookOpActivity(Context ctx) {
        // Like the other two order-book helpers, this one passes no extras.
        Intent intent = new Intent(ctx, OrderBookOpActivity.class);
        ctx.startActivity(intent);
    }
}
