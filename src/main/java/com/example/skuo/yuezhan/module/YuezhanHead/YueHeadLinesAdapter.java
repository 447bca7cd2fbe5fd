/*
 * Feeds a list view with notice rows. Each row shows either a rounded thumbnail or a divider
 * placeholder, plus the title, the description and the creation time. A throttled tap opens the
 * notice's page in WebViewActivity. The adapter works directly on the list it was given, so
 * addData and clearData change the caller's list and then ask the list view to redraw. getView
 * recycles rows through a holder stored as the view's tag.
 */
package com.example.skuo.yuezhan.module.YuezhanHead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.skuo.yuezhan.entity.notice.Notice;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import org.brarivio.happyvalley.R;

public class YueHeadLinesAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Held as given rather than copied. getCount treats null as empty, but addData, clearData and
     * getItem need it to be non-null.
     */
    List<Notice>  mDatas;

    public YueHeadLinesAdapter(Context context, List<Notice> datas){
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends every item of a non-empty batch to the end of the list and redraws. A null or empty
     * batch changes nothing.
     */
    public void addData(int location, List<Notice> detailBeans) {
        if(detailBeans!=null && detailBeans.size()>0){
            mDatas.addAll(detailBeans);
            this.notifyDataSetChanged();
        }
    }

    public void addData(List<Notice> detailBeans) {
        addData(0, detailBeans);
        this.notifyDataSetChanged();
    }

    public void clearData(){
        mDatas.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas!=null?mDatas.size():0;
    }

    public List<Notice> getDatas() {
        return mDatas;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        YueHeadLinesViewHolder holder;
        // A new row is inflated and its child views are looked up once, then stored as the view's
        // tag so that recycled rows skip the lookups.
        if (convertView == null) {
            holder = new YueHeadLinesViewHolder();
            convertView = inflater.inflate(R.layout.item_yuezhan_head, parent, false);

            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageView);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.description = (TextView) convertView.findViewById(R.id.tv_content);
            holder.placeholder = convertView.findViewById(R.id.divide_line);
            holder.container = (LinearLayout) convertView.findViewById(R.id.notice_item);
            convertView.setTag(holder);
        }else{
            holder = (YueHeadLinesViewHolder) convertView.getTag();
        }

        Notice data = mDatas.get(position);

        if(data!=null){

            // A thumbnail shows the image and hides the divider; without one, the divider takes
            // its place. Both branches set both visibilities because a recycled row may carry the
            // other state.
            if (data.getThumbnail()!=null) {
                holder.thumbnail.setVisibility(View.VISIBLE);
                holder.placeholder.setVisibility(View.GONE);
                // The query asks the image server for a copy scaled to 750 px wide. It is then
                // center-cropped and given 3 dp rounded corners.
                Glide.with(mContext).load(data.getThumbnail() + "?x-oss-process=image/resize,w_750,m_lfit")
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(3.0F)))
                        .into(holder.thumbnail);
            }else{
                holder.thumbnail.setVisibility(View.GONE);
                holder.placeholder.setVisibility(View.VISIBLE);
            }

            holder.title.setText(data.getTitle());
            holder.description.setText(data.getDescription());

            // Creation time is in seconds, so it is multiplied by 1000 for the millisecond
            // formatter; for example, 60 becomes 60000 ms.
            holder.time.setText(TimeUtils.millis2String(data.getCreationTime().longValue()*1000L, "yyyy年MM月dd日 HH:mm"));

            // Taps that arrive inside the throttle window after the first are dropped, so a quick
            // double tap opens the detail page once.
            RxView.clicks(holder.container)
                    .throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS)
                    .subscribe(
                            (println -> {
                                openDetail(data);
                            })
                    );


        }
        return convertView;
    }

    /**
     * Builds the detail page address from the notice id and starts the web view with it under the
     * "url" extra. The context must be an Activity for the cast to succeed.
     */
    private void openDetail(final Notice notice) {
        String url = "https://h5.example/#/notice/detail/" + notice.getId();
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        ((Activity)mContext).startActivity(intent);
    }

    /**
     * Caches a row's child views. placeholder is the divider shown when there is no thumbnail.
     */
    class YueHeadLinesViewHolder {
        LinearLayout container;
        ImageView thumbnail;
        TextView title;
        TextView time;
        TextView description;
        View placeholder;
    }
}
