/*
 * Fills an AdapterView with product reviews, one row per GoodsComment.RowsBean, showing an avatar,
 * reviewer name, review text, time, a star image and an optional grid of review photos. getView
 * reuses rows through ViewHolder and then resets every widget from the current item, so nothing
 * from an earlier row carries over. The time text is trimmed by cutCharAfterPoint, and the photo
 * grid's height comes from getlineNum. Tapping a photo opens OrderDetailImageActivity with that
 * photo's address.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsDetailPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.Market.GoodsComment;
import com.example.skuo.yuezhan.Module.DingdanService.OrderDetailImageActivity;
import com.example.skuo.yuezhan.Module.DingdanService.orderDetailAdapter.MyOrderDetailImageAdapter;
import com.example.skuo.yuezhan.Util.Dp2pxUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

public class GoodsCommentOutterAdapter extends BaseAdapter {
    private List<GoodsComment.RowsBean> list;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Per-row height of the photo grid; it is multiplied by the row count and passed to
     * Dp2pxUtil.dip2px.
     */
    private int imgHeight = 110;

    /**
     * The list is kept by reference, not copied, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public GoodsCommentOutterAdapter(List<GoodsComment.RowsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a fresh row looks up its child views; a recycled row gets them back from the tag
        // set below.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_goods_comment_outter, null);
            vh.iv_icon = (ImageView) convertView.findViewById(R.id.iv_item_comment_icon);
            vh.tv_comment = (TextView) convertView.findViewById(R.id.tv_item_comment_detail);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_item_comment_name);
            vh.tv_score = (ImageView) convertView.findViewById(R.id.tv_item_comment_score);
            vh.tv_time = (TextView) convertView.findViewById(R.id.tv_item_comment_time);
            vh.recyclerView = (RecyclerView) convertView.findViewById(R.id.rv_item_comment);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // With no photo, any pending Picasso load on this ImageView is cancelled before the
        // default icon is set; otherwise a load started for the recycled row's previous item could
        // still arrive and replace it.
        if (list.get(position).getPhoto() != null) {
            Picasso.with(mContext)
                    .load(list.get(position).getPhoto())
                    .error(R.drawable.icon_default)
                    .into(vh.iv_icon);
        } else {
            Picasso.with(mContext).cancelRequest(vh.iv_icon);
            vh.iv_icon.setImageResource(R.drawable.icon_default);
        }

        // A null comment shows a fixed placeholder text, so the previous row's text is never left
        // in place.
        if (list.get(position).getComment() != null) {
            vh.tv_comment.setText(list.get(position).getComment());
        } else {
            vh.tv_comment.setText("此用户没有填写评价");
        }
        vh.tv_name.setText(list.get(position).getUserName());
        vh.tv_time.setText(cutCharAfterPoint(list.get(position).getCommentTime()));
        // Values 1 to 5 pick the matching star image; any other value, 0 included, falls back to
        // the five-star image.
        switch (list.get(position).getSource()) {
            case 1:
                vh.tv_score.setImageResource(R.drawable.comment_1);
                break;
            case 2:
                vh.tv_score.setImageResource(R.drawable.comment_2);
                break;
            case 3:
                vh.tv_score.setImageResource(R.drawable.comment_3);
                break;
            case 4:
                vh.tv_score.setImageResource(R.drawable.comment_4);
                break;
            case 5:   //5颗星
                vh.tv_score.setImageResource(R.drawable.comment_5);
                break;
            default:
                vh.tv_score.setImageResource(R.drawable.comment_5);
                break;
        }

        // The grid is hidden for both a null and an empty image list, so a recycled row never
        // shows the previous item's photos.
        if (list.get(position).getImgs() != null) {
            Log.i("tag", "getView: list.get(position).getImgs() != null");
            if (list.get(position).getImgs().size() == 0) {
                vh.recyclerView.setVisibility(View.GONE);
            } else {
                vh.recyclerView.setVisibility(View.VISIBLE);

                ArrayList<String> list_String = list.get(position).getImgs();
                // Rows needed in a three-column grid, which matches the span count of the layout
                // manager below; 4 images give 2 rows.
                int lineNum = getlineNum(list_String.size());
                // A new adapter and layout manager are built on every bind, so the grid always
                // shows the current item's images.
                MyOrderDetailImageAdapter adapter = new MyOrderDetailImageAdapter(list_String, mContext);
                adapter.setOnImageClickListener(new MyOrderDetailImageAdapter.OnImageClickListner() {
                    @Override
                    public void onImageClickLinstner(String url) {
                        Intent intent = new Intent(mContext, OrderDetailImageActivity.class);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                });
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                vh.recyclerView.setLayoutManager(layoutManager);
                // The height is fixed to rows times imgHeight instead of wrapping its content; for
                // 2 rows, 220 is passed to dip2px.
                vh.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , Dp2pxUtil.dip2px(mContext, imgHeight * lineNum)));
                vh.recyclerView.setAdapter(adapter);
            }
        } else {
            vh.recyclerView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Replaces every "T" with a space, then drops everything from the last "." onward. For "aTb.c"
     * the result is "a b"; a string without "." keeps everything after the swap.
     */
    public String cutCharAfterPoint(String s) {
        String x = s.replaceAll("T", " ");
        if (x.contains(".")) {
            int p = x.lastIndexOf(".");
            x = x.substring(0, p);
        }
        return x;
    }

    /**
     * Ceiling of size / 3: 6 gives 2, 7 gives 2 + 1 = 3, and 0 gives 0.
     */
    private int getlineNum(int size) {
        return (size % 3 == 0) ? (size / 3) : (size / 3 + 1);
    }

    /**
     * Holds the child views of one row; it is stored in the row's tag so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView tv_comment;
        TextView tv_name;
        ImageView tv_score;
        TextView tv_time;
        RecyclerView recyclerView;
    }
}
