/*
 * A ListView adapter for product reviews. Each row shows an avatar, a name, the text, a date and
 * an optional grid of images. Row views are recycled through a tagged CommentViewHolder, so every
 * branch either sets or clears each field to avoid showing a previous row's data. For a row with
 * images, it builds a new CommentImageAdapter on a 4-column grid. Cell size comes from the screen
 * width and grid height comes from the row count, and image taps are forwarded to the
 * ImageClickCallback set by the activity.
 */
package com.example.skuo.yuezhan.module.market.commentList;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skuo.yuezhan.entity.shop.CommentListItem;
import com.example.skuo.yuezhan.util.DensityUtil;

import java.util.ArrayList;
import java.util.Objects;

import org.brarivio.happyvalley.R;

public class GoodsCommentOutterAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CommentListItem> list;
    private LayoutInflater inflater;
    private ImageClickCallback callback;
    
    public GoodsCommentOutterAdapter(ArrayList<CommentListItem> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }
    
    class CommentViewHolder {
        ImageView headerImage;
        TextView nameText;
        TextView contentText;
        TextView timeText;
        RecyclerView imageList;
    }
    
    @Override
    public int getCount() {
        // The list must be non-null. It is the same object the activity fills.
        return list.size();
    }
    
    @Override
    public Object getItem(int i) {
        return list.get(i);
    }
    
    @Override
    public long getItemId(int i) {
        // The item id is simply the position.
        return i;
    }
    
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentViewHolder holder;
        if (view == null) {
            holder = new CommentViewHolder();
            // With a null parent, the root's layout_ attributes are dropped and the ListView
            // supplies its own layout params.
            view = inflater.inflate(R.layout.layout_goods_comment_inner_item, null);
            holder.headerImage = view.findViewById(R.id.iv_goods_comment_header);
            holder.contentText = view.findViewById(R.id.tv_goods_comment_content);
            holder.nameText = view.findViewById(R.id.goods_comment_user_name_text_view);
            holder.timeText = view.findViewById(R.id.goods_comment_time);
            holder.imageList = view.findViewById(R.id.rv_item_goods_comment_image_list);
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }
        // With no avatar URL, the pending Glide load is cleared before the placeholder is set.
        // This stops a recycled view's earlier request from overwriting it later.
        if (list.get(i).getHeaderLogo() != null) {
            Glide.with(mContext)
                    .load(list.get(i).getHeaderLogo() + "?x-oss-process=image/resize,h_80,m_lfit")
                    .error(R.drawable.ic_blank_header)
                    .placeholder(R.drawable.ic_blank_header)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.headerImage);
        }else {
            Glide.with(mContext).clear(holder.headerImage);
            holder.headerImage.setImageResource(R.drawable.ic_blank_header);
        }
        // Both null and empty content fall back to the fixed message.
        if (list.get(i).getContent() != null && !Objects.equals(list.get(i).getContent(), "")){
            holder.contentText.setText(list.get(i).getContent());
        }else {
            holder.contentText.setText("此用户没有填写评价");
        }
        holder.nameText.setText(list.get(i).getName());
        // The time is treated as seconds and turned into milliseconds, for example 86400 becomes
        // 86,400,000, and then formatted as yyyy/MM/dd.
        holder.timeText.setText(TimeUtils.millis2String(list.get(i).getTime() * 1000, "yyyy/MM/dd"));
        ArrayList<String> urls = list.get(i).getImage();
        if (urls != null && urls.size() > 0) {
            holder.imageList.setVisibility(View.VISIBLE);
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // The same value serves as both cell width and cell height, so each image cell is
            // square.
            double imageWidth = getImageHeight(dm.widthPixels);
            // The grid is given a height that holds all its rows, so every image shows without
            // scrolling inside the row.
            double lineWidth = getlineHeight(urls.size(), imageWidth);
            CommentImageAdapter adapter = new CommentImageAdapter(urls, mContext, imageWidth);
            adapter.setOnImageClickListener(new CommentImageAdapter.ImageClickListener() {
                @Override
                public void onImageClick(String uri) {
                    // callback must be set already, because it is called without a null check.
                    callback.onImageClick(uri);
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
            holder.imageList.setLayoutManager(gridLayoutManager);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) lineWidth);
            holder.imageList.setLayoutParams(layoutParams);
            holder.imageList.setAdapter(adapter);
        }else {
            // GONE removes the grid's space entirely, so a recycled row that had images shrinks
            // back.
            holder.imageList.setVisibility(View.GONE);
        }
        return view;
    }
    private double getImageHeight(double widthPixels) {
        // Subtracts a 30-dp allowance and three 12-dp gaps from the screen width and splits the
        // rest across four columns. For example, on a 1080-px screen where these come to 90 px and
        // 3×36 px, each cell is (1080−90−108)/4 = 220.5 px.
        return (widthPixels - DensityUtil.dp2px(mContext, 30.0F) - DensityUtil.dp2px(mContext, 12.0F)*3) / 4;
    }

    private double getlineHeight(int size, double imageHeight) {
        // Rounds size/4 up to whole rows and multiplies by the cell height. For example, 5 images
        // give 2 rows, 8 give 2 and 9 give 3. The caller never passes 0.
        return ((size % 4 == 0) ? (size / 4) : (size / 4 + 1)) * imageHeight;
    }

    public void setCallback(ImageClickCallback callback) {
        this.callback = callback;
    }

    interface ImageClickCallback {
        void onImageClick(String url);
    }

    /**
     * Replaces every "T" with a space and drops everything from the last "." onward, so "1T2.3"
     * becomes "1 2". A null argument throws.
     */
    public String cutCharAfterPoint(String time) {
        String newTime = time.replaceAll("T", " ");
        if (newTime.contains(".")) {
            return newTime.substring(0, newTime.lastIndexOf("."));
        }
        return newTime;
    }
}
