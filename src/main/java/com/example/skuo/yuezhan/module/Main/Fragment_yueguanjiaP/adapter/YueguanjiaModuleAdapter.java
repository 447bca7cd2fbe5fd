/*
 * Shows module entries in a RecyclerView, each with an icon chosen by its type and its title. The
 * adapter serves as the single click handler for every item view. Taps go to a registered listener
 * with the module's type and URL. onClick maps the tapped view back to a position through the
 * RecyclerView captured in onAttachedToRecyclerView. Clicks therefore depend on the adapter being
 * attached and a listener having been set.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.YueGuanJia.YueGuanJiaEntity;

import java.util.List;

import org.brarivio.happyvalley.R;

public class YueguanjiaModuleAdapter extends RecyclerView.Adapter<YueguanjiaModuleAdapter.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    private List<YueGuanJiaEntity.RowsBean> list;
    private LayoutInflater inflater;
    /**
     * Captured when the adapter is attached. onClick uses it to turn a tapped view into an adapter
     * position.
     */
    private RecyclerView recyclerView;


    public YueguanjiaModuleAdapter(Context mContext, List<YueGuanJiaEntity.RowsBean> list){
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_yueguanjia_module,parent,false);
        // The click handler is attached once per created view, not per bind, because the position
        // is resolved only when the click happens.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int resId = 0;
        // Types 1 to 5 each have their own drawable, and every other type falls back to the type-4
        // icon. For example, type 7 shows the same icon as type 4.
        switch (list.get(position).getType()){
            case 1:
                resId = R.drawable.yueguanjia_type1;
                break;
            case 2:
                resId = R.drawable.yueguanjia_type2;
                break;
            case 3:
                resId = R.drawable.yueguanjia_type3;
                break;
            case 4:
                resId = R.drawable.yueguanjia_type4;
                break;
            case 5:
                resId = R.drawable.yueguanjia_type5;
                break;
            default:
                resId = R.drawable.yueguanjia_type4;
                break;
        }
        holder.iv_device.setImageResource(resId);
        holder.tv_name.setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // getChildAdapterPosition gives the adapter position currently bound to the tapped view,
        // so recycled views report their present item.
        int position = recyclerView.getChildAdapterPosition(v);
        // The listener gets only the module type and its URL, read from the list at click time.
        onYueguanjiaModuleClickListener.onYueguanjiaModuleClick(list.get(position).getType(),list.get(position).getUrl());
    }

    public void setOnYueguanjiaModuleClickListener(OnYueguanjiaModuleClickListener onYueguanjiaModuleClickListener) {
        this.onYueguanjiaModuleClickListener = onYueguanjiaModuleClickListener;
    }

    /**
     * Receiver for module taps, set through the setter above.
     */
    OnYueguanjiaModuleClickListener onYueguanjiaModuleClickListener;
    /**
     * Callback a host implements to react to a module tap, given the module's type and web URL.
     */
    public interface OnYueguanjiaModuleClickListener{
        void onYueguanjiaModuleClick(int type,String WebUrl);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the attached RecyclerView for position lookups in onClick.
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up the icon and title views once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_device;
        private TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_device = (ImageView)itemView.findViewById(R.id.iv_item_yueguanjia_module);
            tv_name = (TextView)itemView.findViewById(R.id.tv_item_yueguanjia_module);
        }
    }
}
