/*
 * Adapter that renders TrustedDeviceBean rows from a list supplied by the caller. setmItems swaps
 * the list and redraws everything. onBindViewHolder fills a row through configureViewHolderStock
 * and forwards row taps to the registered ItemClickListener. Device and location text arrive with
 * commas encoded as &#44;, and these are decoded and split before display.
 */
package com.solmevik.asiaLink.business.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.setting.bean.TrustedDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class TrustedDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    private ItemClickListener mItemClickListener;// Item事件点击

    /**
     * Raw list whose items are cast to TrustedDeviceBean on bind. The caller's list is held by
     * reference, so the caller's changes appear after a notify call.
     */
    private List mItems = new ArrayList();
    public TrustedDeviceAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.trusted_device_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        configureViewHolderStock((MyViewHolder)holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time because the bound position goes stale
                // after removals.
                mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
            }
        });
    }

    private void configureViewHolderStock(MyViewHolder viewHolder, int position) {
        TrustedDeviceBean current = (TrustedDeviceBean) mItems.get(position);

        // deviceOS holds "browser,os": for "X&#44;Y" the browser field shows "X" and deviceOS
        // shows "Y". A blank or missing part leaves its field empty (the row may be recycled).
        viewHolder.browser.setText("");
        viewHolder.deviceOS.setText("");
        if(current.getDeviceOS() != null && !current.getDeviceOS().isEmpty()){
            String temp = current.getDeviceOS().replace("&#44;",",");
            String [] mess = temp.split(",");
            if(mess.length > 0 && !mess[0].trim().isEmpty()){
                viewHolder.browser.setText(mess[0]);
            }
            if(mess.length > 1 && !mess[1].trim().isEmpty()){
                viewHolder.deviceOS.setText(mess[1]);
            }
        }

        viewHolder.location.setText(getLocationInfo(current.getLocation()));

        String time = DataHandle.getDateFormatMess(current.getCreateTime(),1,0);
        viewHolder.createTime.setText(time);
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setmItems(List mItems) {
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.browser)
        TextView browser;
        @Bind(R.id.location)
        TextView location;
        @Bind(R.id.createTime)
        TextView createTime;
        @Bind(R.id.deviceOS)
        TextView deviceOS;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Joins the non-blank comma-separated parts. "Tokyo&#44;,Japan" decodes to "Tokyo,,Japan" and
     * splits into Tokyo, an empty part and Japan; the empty part is skipped, giving "Tokyo,Japan".
     * Kept parts are not trimmed, and null or empty input returns an empty string.
     */
    public static String getLocationInfo(String temp) {
        if(temp == null || temp.isEmpty()){
            return "";
        }
        temp = temp.replace("&#44;",",");
        String [] mess = temp.split(",");
        String info = "";

        for(int i = 0 ; i < mess.length ; i++){
            if(!mess[i].trim().isEmpty()){
                info += (mess[i] + ",");
            }
        }

        if(!info.isEmpty()){
            // Removes the comma left after the last kept part.
            info = info.substring(0,info.length() - 1);
        }

        return info;
    }

    /**
     * Item点击接口
     *
     */
    public interface ItemClickListener {
        /**
         * position is the adapter position at the moment of the tap.
         */
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
