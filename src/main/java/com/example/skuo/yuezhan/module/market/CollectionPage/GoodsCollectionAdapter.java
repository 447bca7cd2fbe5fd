/*
 * Binds saved-goods rows to list items and handles two taps on each. Tapping the row opens the
 * goods detail screen with that row's goods id. Tapping the delete icon asks the server to remove
 * the favourite and, on success, drops the row from the list and redraws. The list is the same
 * instance the owning screen appends to, so the rows shown follow whatever that screen has loaded.
 * A view holder kept in each item's tag saves the child-view lookups when rows are recycled.
 */
package com.example.skuo.yuezhan.Module.Market.CollectionPage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.skuo.yuezhan.API.GoodsCollectionAPI;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.GoodsCollection;
import net.garrobex.RetrofitFactory;
import com.example.skuo.yuezhan.module.market.goodsDetailPage.GoodsDetailActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCollectionAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. Additions or removals from either side appear after
     * notifyDataSetChanged.
     */
    private List<GoodsCollection.RowsBean> list;
    private Context context;
    private LayoutInflater inflater;
    private String TAG = "collection";

    public GoodsCollectionAdapter(List<GoodsCollection.RowsBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        // Row position serves as the id, so ids shift when a row before them is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyViewHolder vh;
        // A null convertView means a fresh item: inflate it and cache its four child views in a
        // holder stored as the tag. Recycled items read the holder back instead.
        if (convertView == null) {
            vh = new MyViewHolder();
            // With a null parent, the layout's own root size is not applied. That is why layout
            // params are set explicitly further down.
            convertView = inflater.inflate(R.layout.item_goods_collection, null);
            vh.iv_delete = (ImageView) convertView.findViewById(R.id.iv_item_goodsCollection_delete);
            vh.iv_icon = (ImageView) convertView.findViewById(R.id.iv_item_goodsCollection_icon);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_item_goodsCollection_name);
            vh.tv_price = (TextView) convertView.findViewById(R.id.tv_item_goodsCollection_price);
            convertView.setTag(vh);
        } else {
            vh = (MyViewHolder) convertView.getTag();
        }
        vh.tv_name.setText(list.get(position).getGoodsName());
        vh.tv_price.setText("￥" + list.get(position).getPrice());
        Picasso.with(context).load(list.get(position).getGoodsImg()).error(R.drawable.error).placeholder(R.drawable.error).into(vh.iv_icon);
        // The position is written onto the delete icon on every bind. A recycled item therefore
        // reports the row it currently shows, not the one it was first created for.
        vh.iv_delete.setTag(position);
        vh.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                deleteCollection(position);
            }
        });
        // -1 is match-parent width. The height is fixed at 110dp, converted to pixels for the
        // screen density.
        convertView.setLayoutParams(new AbsListView.LayoutParams(-1, DensityUtil.dp2px(context, 110) ));
        // The listener is replaced on every bind and captures this bind's position, so it follows
        // the row the item now displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("id", list.get(position).getGoodsId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Sends the row's favourite id together with the account id. The row object is captured before
     * the request, so the later removal targets that object even if positions have shifted by the
     * time the reply arrives.
     */
    private void deleteCollection(final int position){
        final GoodsCollection.RowsBean item = list.get(position);
        RetrofitFactory.createAppApi(GoodsCollectionAPI.class)
                .httpsDeleteGoodsCollectionRx(item.getFavouriteId(), UserSession.getInstance().getAccountId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure the row stays in the list.
                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 0){
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            // Removes the row object captured at click time, if it is still in the
                            // list. Rows after it shift up by one.
                            list.remove(item);
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Caches the four child views of one list item so getView does not look them up again on
     * reuse.
     */
    class MyViewHolder {
        ImageView iv_icon, iv_delete;
        TextView tv_name, tv_price;
    }
}
