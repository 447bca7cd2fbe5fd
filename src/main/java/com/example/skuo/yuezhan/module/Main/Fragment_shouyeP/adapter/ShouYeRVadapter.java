/*
 * Binds a list of AppHot.RowsBean goods into RecyclerView rows, each showing a name, a price, a
 * sold count and a cover image loaded with Picasso. The adapter itself is the click listener of
 * every row view. It keeps the RecyclerView it is attached to, so a clicked view can be turned
 * back into a list position. A click is passed to an OnGoodsRecyclerItemClickListenner as that
 * row's content ID, so the listener must be set before rows are tapped.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_shouyeP.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.AppHot.AppHot;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.brarivio.happyvalley.R;

public class ShouYeRVadapter extends RecyclerView.Adapter<ShouYeRVadapter.Myviewholder> implements View.OnClickListener{
    private List<AppHot.RowsBean> list;
    private Context context;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    private ShouYeRVadapter.OnGoodsRecyclerItemClickListenner onGoodsRecyclerItemClickListenner;

    public ShouYeRVadapter(List<AppHot.RowsBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shouye_goods,parent,false);
        // Every row shares this adapter as its listener, and onClick works out which row was hit;
        // holders do not keep their own position.
        view.setOnClickListener(this);
        return new Myviewholder(view);
    }

    @Override
    public void onBindViewHolder(Myviewholder holder, int position) {

        holder.tv_sold.setText("已售 "+list.get(position).getSoldOut());
        // Price priority: the purchase price when isIsPurchase is true, else the bargain price
        // when it parses above zero, else the plain price. For example, a non-purchase row with
        // barginPrice "12.5" shows "￥12.5", but "0" falls through to getPrice(). barginPrice must
        // be numeric text for Double.valueOf.
        if (list.get(position).isIsPurchase()){
            holder.tv_price.setText("￥"+list.get(position).getPurchasePrice());
        }
        else if (list.get(position).getBarginPrice()!=null&&Double.valueOf(list.get(position).getBarginPrice())>0){
            holder.tv_price.setText("￥"+list.get(position).getBarginPrice());
        }else {
            holder.tv_price.setText("￥"+list.get(position).getPrice());
        }

        if (list.get(position).getTitle()!=null){
            holder.tv_name.setText(list.get(position).getTitle());
        }

        // The error drawable serves both as the placeholder while loading and as the image shown
        // when loading fails.
        Picasso.with(context).load(list.get(position).getImageUrl()).error(R.drawable.error).placeholder(R.drawable.error).into(holder.iv_cover);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Relies on the recyclerView kept by onAttachedToRecyclerView, and the returned position
        // indexes the same list the adapter binds.
        int i =  recyclerView.getChildAdapterPosition(v);
        onGoodsRecyclerItemClickListenner.OnGoodsRecyclerItemClick(list.get(i).getContentID());

    }

    class Myviewholder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_price;
        TextView tv_sold;
        ImageView iv_cover;

        public Myviewholder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_shouye_goodsName);
            tv_price = (TextView) itemView.findViewById(R.id.tv_item_shouye_goodsPrice);
            tv_sold = (TextView) itemView.findViewById(R.id.tv_item_shouye_goodsSold);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_item_shoye_goodsCover);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onClick can map a clicked child view to its adapter position.
        this.recyclerView = recyclerView;
    }

    public interface OnGoodsRecyclerItemClickListenner{
        void OnGoodsRecyclerItemClick(int contentID);
    }
    public void setOnGoodsRecyclerItemClickListenner(ShouYeRVadapter.OnGoodsRecyclerItemClickListenner onGoodsRecyclerItemClickListenner) {
        this.onGoodsRecyclerItemClickListenner = onGoodsRecyclerItemClickListenner;
    }
}
