/*
 * Feeds a list of QuickEntry items into a RecyclerView as image tiles, picks one of two row
 * layouts by view type, and loads each image with Picasso. The adapter is itself the click
 * listener of every row. It keeps the RecyclerView from onAttachedToRecyclerView so a tapped view
 * can be turned into a position. A tap hands that entry's type, content ID, details, active flag
 * and API URL to the OnRecyclerItemClickListenner, which must be set before any tap.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_shouyeP.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.skuo.yuezhan.Entity.QuickEntry.QuickEntry;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.brarivio.happyvalley.R;

public class ShouyeRVadapter4changablemodule extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener  {
    private List<QuickEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    private OnRecyclerItemClickListenner onRecyclerItemClickListenner;

    public ShouyeRVadapter4changablemodule(List<QuickEntry> list,Context context){
        this.list=list;
        this.context=context;
        inflater=LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.item_shouye_changablemodule,parent,false);
        // Each call inflates both layouts and gives both the click listener, then returns only the
        // one that matches viewType.
        View view2 = inflater.inflate(R.layout.item_shouye_changablemodule2, parent, false);
        view.setOnClickListener(this);
        view2.setOnClickListener(this);

        // View type 0 selects the first layout, and any other value selects the second.
        if (viewType==0) {
            return new MyViewHolder(view);
        }else{
            return new MyViewHolder2(view2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides which ImageView gets the image, so this
        // branch always matches what onCreateViewHolder built.
        if (holder instanceof MyViewHolder) {
            Picasso.with(context).load(list.get(position).getImageUrl()).error(R.drawable.error).placeholder(R.drawable.error).into(((MyViewHolder) holder).imageView);
        } else {
            Picasso.with(context).load(list.get(position).getImageUrl()).error(R.drawable.error).placeholder(R.drawable.error).into(((MyViewHolder2) holder).imageView2);
        }
    }



    class MyViewHolder  extends RecyclerView.ViewHolder{

        private ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_item_shouye_changablemodule);

        }
    }

    class MyViewHolder2  extends RecyclerView.ViewHolder{

        private ImageView imageView2;

        public MyViewHolder2(View itemView) {
            super(itemView);
            imageView2 = (ImageView) itemView.findViewById(R.id.iv_item_shouye_changablemodule2);

        }
    }


    // RecyclerView的count设置为图片的个数
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // The position comes from the stored RecyclerView, and all five listener values are read
        // from the same list entry.
        int i =  recyclerView.getChildAdapterPosition(v);
        onRecyclerItemClickListenner.OnRecyclerItemClick(list.get(i).getType(),list.get(i).getContentID(),list.get(i).getDetails(),list.get(i).getActive(),list.get(i).getApiUrl());
    }


    public interface OnRecyclerItemClickListenner{
        void OnRecyclerItemClick(int type,int contentID,String details,int active,String apiUrl);
    }
    public void  setOnRecyclerItemClickListenner(OnRecyclerItemClickListenner onRecyclerItemClickListenner){
        this.onRecyclerItemClickListenner=onRecyclerItemClickListenner;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Log.i("TAG", "--------ATTACH------");
        this.recyclerView=recyclerView;
    }


    // 多样式Item
    @Override
    public int getItemViewType(int position) {

        // Every position reports type 1, so onCreateViewHolder always takes its second-layout
        // branch and every row uses MyViewHolder2.
        return 1;
    }

}
