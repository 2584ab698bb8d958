/*
 * Base RecyclerView adapter that adds one footer row after the data rows to show loading, empty,
 * no-more or network-error messages. The state field decides both whether the footer row exists
 * and what it shows. getItemCount, getItemViewType and checkState read it to add the row,
 * onCreateViewHolder inflates the footer layout for TYPE_FOOTER, and onBindViewHolder fills it for
 * each state. Subclasses create and bind data rows by overriding getRealViewHolder and
 * getRealBindViewHolder, and can drop the footer through hasFooterView. setState does not notify,
 * so callers redraw afterwards.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 带加载更多footer的列表适配器基类
 */

public class AppRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder > implements View.OnClickListener {

    //空数据项
    public static final int STATE_EMPTY_ITEM = 0;
    //正在加载
    public static final int STATE_LOAD_MORE = 1;
    //加载完成
    public static final int STATE_NO_MORE = 2;
    //无数据
    public static final int STATE_NO_DATA = 3;
    //不足一页
    public static final int STATE_LESS_ONE_PAGE = 4;
    //网络错误
    public static final int STATE_NETWORK_ERROR = 5;

    /**
     * No branch names this state, so like any unlisted value it counts only the data rows and adds
     * no footer.
     */
    public static final int STATE_OTHER = 6;


    /**
     * Receives clicks forwarded by onClick, together with the clicked view and whatever object was
     * stored as that view's tag.
     */
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , Object data);
    }


    /**
     * These are the values returned by getItemViewType; data rows reach getRealViewHolder with
     * TYPE_ITEM.
     */
    protected static final int TYPE_ITEM = 0;
    protected static final int TYPE_FOOTER = 1;

    private LayoutInflater mInflater;
    /**
     * The default STATE_LESS_ONE_PAGE adds no footer row, so a new adapter shows only its data
     * until the state changes.
     */
    protected int      state         = STATE_LESS_ONE_PAGE;
    protected int mScreenWidth;

    /**
     * String resource ids for the footer: the loading text, the end-of-list text and the text
     * shown in STATE_EMPTY_ITEM.
     */
    protected int loadmoreText = R.string.loading;

    protected int loadFinishText = R.string.loading_no_more;

    protected int noDateText = R.string.error_view_no_data;

    public void setScreenWidth(int width){
        mScreenWidth = width;
    }

    /**
     * Raw list shared with subclasses. setData stores the caller's list itself, so addData,
     * removeItem and clear change that same list.
     */
    protected List mDatas = new ArrayList<>();

    /**
     * Holds the footer inflated most recently. The setFooterView methods work on this view and
     * need a footer to have been created first, otherwise it is null.
     */
    private LinearLayout mFooterView;

    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Only the field changes; call notifyDataSetChanged so the row count and the footer follow it.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Example: 10 items give 11 while hasFooterView is true, and 10 when a subclass returns false.
     */
    public int getDataSizePlus1(){
        if(hasFooterView()){
            return getDataSize() + 1;
        }
        return getDataSize();
    }

    public int getDataSize(){
        return mDatas.size();
    }

    /**
     * Subclasses return false to drop the extra row in every state.
     */
    protected boolean hasFooterView(){
        return true;
    }

    /**
     * A null argument is kept as it is. Only getData swaps null for an empty list, while the
     * counting methods call size on the field directly.
     */
    public void setData(List datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
    public List getData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }
    /**
     * Items are appended only when both lists exist and the new one is non-empty, but the adapter
     * always notifies, so an empty page still redraws the footer.
     */
    public void addData(List datas) {
        if (mDatas != null && datas != null && !datas.isEmpty()) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void removeItem(Object object) {
        mDatas.remove(object);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setNoDataText(int noDateText) {
        this.noDateText = noDateText;
    }


    /**
     * Example with 5 items: EMPTY_ITEM, LOAD_MORE and NETWORK_ERROR give 6; NO_DATA gives 1
     * whatever the size; NO_MORE, LESS_ONE_PAGE and other states give 5.
     */
    @Override
    public int getItemCount() {

        switch (getState()) {
            case STATE_EMPTY_ITEM:
                //Empty项占一项
                return getDataSizePlus1();
            case STATE_NO_DATA:
                return  1;
            case STATE_LOAD_MORE:
            case STATE_NETWORK_ERROR:
                //需要footer
                return getDataSizePlus1();
            default:
                return  getDataSize();
        }

    }


    /**
     * Returns null by default; subclasses override it to supply the holder for each TYPE_ITEM row.
     */
    protected RecyclerView.ViewHolder getRealViewHolder(ViewGroup viewGroup, int type ){
        return null;
    }

    protected void getRealBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){

    }

    /**
     * The last position is the footer only in the states where getItemCount added it. In
     * STATE_NO_DATA the single row is TYPE_ITEM and goes to the subclass.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == (getItemCount()-1) && hasFooterView()  && checkState()){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }



    /**
     * The inflater is created once from the first context passed in and reused after that.
     */
    protected LayoutInflater getLayoutInflater(Context context) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {



            // If the state no longer adds a footer, a TYPE_FOOTER request falls through to
            // getRealViewHolder.
            if (type == TYPE_FOOTER && checkState()) {
                // Each new footer replaces mFooterView, so the field always refers to the newest
                // footer.
                mFooterView = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_list_cell_footer, viewGroup, false);
                if (!loadMoreHasBg()) {
                    // 去掉footer背景
                    mFooterView.setBackgroundDrawable(null);
                }
                return new FooterViewHolder(mFooterView);
            }

            return getRealViewHolder(viewGroup, type);

    }

    /**
     * These are the three states for which getItemCount adds a row.
     */
    protected boolean checkState() {
        return getState() == STATE_LOAD_MORE || getState() == STATE_NETWORK_ERROR || state == STATE_EMPTY_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int pos)
    {
        // Footer holders are filled from the current state; every other holder goes to the
        // subclass binder with its position.
        if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            if ((getState() == STATE_LOAD_MORE || getState() == STATE_NO_MORE
                    || state == STATE_EMPTY_ITEM || getState() == STATE_NETWORK_ERROR)) {
                switch (getState()) {
                    // The empty state uses the footer as a message row, with no spinner and the
                    // no-data text.
                    case STATE_EMPTY_ITEM:
                        holder.progress.setVisibility(View.GONE);
                        mFooterView.setVisibility(View.VISIBLE);
                        holder.text.setText(noDateText);

                        break;
                    case STATE_LOAD_MORE:
                        // This acts on mFooterView rather than on the holder and shows the spinner
                        // with loadmoreText.
                        setFooterViewLoading();
                        break;
                    case STATE_NO_MORE:
                        mFooterView.setVisibility(View.GONE);
                        holder.progress.setVisibility(View.GONE);
                        holder.text.setVisibility(View.VISIBLE);
                        holder.text.setText(loadFinishText);
                        break;

                    case STATE_NETWORK_ERROR:
                        mFooterView.setVisibility(View.VISIBLE);
                        holder.progress.setVisibility(View.GONE);
                        holder.text.setVisibility(View.VISIBLE);
                        // TDevice.hasInternet chooses between a load-error message and a
                        // no-network message.
                        if (TDevice.hasInternet()) {
                            holder.text.setText("加载出错了");
                        } else {
                            holder.text.setText("没有可用的网络");
                        }
                        break;
                    default:
                        holder.progress.setVisibility(View.GONE);
                        mFooterView.setVisibility(View.GONE);
                        holder.text.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            getRealBindViewHolder(viewHolder, pos);
        }
    }


    /**
     * 获取footer视图
     */
    public View getFooterView(){
        return mFooterView;
    }


    //展示加载更多
    public void setFooterViewLoading(String text) {
        // Makes the footer, spinner and text visible. Text that StringUtils.isEmpty treats as
        // empty falls back to loadmoreText.
        ProgressBar bar = (ProgressBar)mFooterView.findViewById(R.id.progressbar);
        TextView tv = (TextView)mFooterView.findViewById(R.id.text);
        mFooterView.setVisibility(View.VISIBLE);
        bar.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(text)) {
            tv.setText(loadmoreText);
        }else {
            tv.setText(text);
        }
    }

    public void setFooterViewLoading() {
        setFooterViewLoading("");
    }


    public void setFooterViewText(String text) {
        // Shows a message on the footer with the spinner hidden.
        ProgressBar bar = (ProgressBar)mFooterView.findViewById(R.id.progressbar);
        TextView tv = (TextView)mFooterView.findViewById(R.id.text);
        mFooterView.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
    }

    protected void setText(TextView tv, String text,boolean gone){
            // Null or empty text leaves the old text in place. With gone true the view is also
            // hidden, and a view hidden here is never made visible again, even on a recycled row.
            if(text != null && !TextUtils.isEmpty(text)){
                tv.setText(text);
            } else {
                if( gone){
                    tv.setVisibility(View.GONE);
                }
            }
    }

    protected void setText(TextView tv, String text){
        setText(tv, text, false);
    }

    /**
     * Subclasses return false to remove the footer background when the footer is created.
     */
    protected boolean loadMoreHasBg() {
        return true;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressbar)
        ProgressBar progress;
        @Bind(R.id.text)
        TextView text;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The view's tag is passed on as the data object, so rows must carry their item as a
            // tag for the listener to receive it.
            mOnItemClickListener.onItemClick(view, (view.getTag()));
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener  listener){
        this.mOnItemClickListener = listener;
    };


    public void setLoadmoreText(int loadmoreText) {
    }

    public void setLoadFinishText(int message) {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
