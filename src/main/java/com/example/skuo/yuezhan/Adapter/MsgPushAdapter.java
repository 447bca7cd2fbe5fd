/*
 * Lists pushed messages in a RecyclerView whose rows are swipeable layouts with a delete button.
 * Each bind sets the unread dot, a category label and background chosen from the message type, and
 * the title, date and brief. The adapter records which swipe rows are open and closes them all
 * when another row starts or finishes opening or when a row view is attached, so opening one row
 * closes the others. Taps on a row and on its delete button both reach the adapter's onClick,
 * which reads the bound position from the view tag and forwards it to the listener.
 */
package com.example.skuo.yuezhan.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skuo.yuezhan.Entity.MsgPush.MsgPush;
import com.example.skuo.yuezhan.Widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

public class MsgPushAdapter extends RecyclerView.Adapter<MsgPushAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<MsgPush.MsgsBean> mDatas;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;
    /**
     * Rows that reported opening through their delegate; a row leaves when it reports closing, and
     * the whole list is emptied by closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();

    public MsgPushAdapter(Context context, List<MsgPush.MsgsBean> mList) {
        this.mContext = context;
        mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        View view = mInflater.from(mContext).inflate(R.layout.item_msg_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Because open rows close on attach, scrolling a row into view collapses any row left
        // open.
        closeOpenedSwipeItemLayoutWithAnim();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MsgPush.MsgsBean msgsBean = getData(position);
        // Read messages hide the dot with INVISIBLE rather than GONE, so it keeps its space and
        // the row layout does not shift.
        if (msgsBean.isIsRead()) {
            holder.dotImage.setVisibility(View.INVISIBLE);
        } else {
            holder.dotImage.setVisibility(View.VISIBLE);
        }
        Drawable drawable;
        // 按消息类型分为三个板块：系统、物业、订单
        switch (msgsBean.getMsgType()) {
            case 1:
            case 4:
            case 6:
            case 7:
            case 8:
            case 11:
                drawable = mContext.getResources().getDrawable(R.drawable.text_bg2);
                holder.textType.setBackground(drawable);
                holder.textType.setText("系统");
                break;
            case 2:
                drawable = mContext.getResources().getDrawable(R.drawable.text_bg3);
                holder.textType.setBackground(drawable);
                holder.textType.setText("物业");
                break;
            case 3:
            case 5:
            case 9:
            case 10:
                drawable = mContext.getResources().getDrawable(R.drawable.text_bg4);
                holder.textType.setBackground(drawable);
                holder.textType.setText("订单");
                break;
        }
        holder.textTitle.setText(msgsBean.getTitle());
        // Keeps only the text before the first "T", so a date-time value shows just its date part
        // and a value with no T is shown whole; the time must not be null.
        holder.textDate.setText(msgsBean.getPublisherTime().split("T")[0]);
        holder.textContent.setText(msgsBean.getNewsBrief());
        // A new delegate is set on every bind and replaces the one from the holder's earlier row.
        holder.swipeItem.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Others are closed first and this row is recorded after, so once an open
                // completes the list holds only this row.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        holder.swipeItem.setSwipeAble(true);
        // The bound position is stored in the tag, and onClick reads it back to report which row
        // was tapped.
        holder.swipeItem.setTag(position);
        // The adapter is the click listener for both the row and the delete button, and onClick
        // tells them apart by view id.
        holder.swipeItem.setOnClickListener(this);

        holder.item_contact_delete.setTag(position);
        holder.item_contact_delete.setOnClickListener(this);
    }

    /**
     * 关闭所有Item的状态
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        // Emptied in one step once every recorded row has been told to close.
        mOpenedSil.clear();
    }

    public MsgPush.MsgsBean getData(int position) {
        return mDatas.get(position);
    }

    public List<MsgPush.MsgsBean> getDatas() {
        return mDatas;
    }


    /**
     * 清空原有数据
     */
    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加新数据
     */
    public void addData(List<MsgPush.MsgsBean> datas) {
        // The items are appended and reported as inserted from position 0, and then a full refresh
        // follows; that refresh is sent even for null or empty input.
        addData(0, datas);
        notifyDataSetChanged();
    }

    public MsgPush.MsgsBean getItem(int position) {
        return mDatas.get(position);
    }

    public void remove(MsgPush.MsgsBean data) {
        // Removes the first element equal to data by equals; if none matches, nothing is removed
        // but the full refresh still runs.
        mDatas.remove(data);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored. Otherwise items go to the end, and the new items are
     * reported as inserted from position.
     */
    public void addData(int position, List<MsgPush.MsgsBean> datas) {
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
            notifyItemRangeInserted(position, datas.size());
        }
    }

    public OnItemClickListener getListener() {
        return mListener;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }


    @Override
    public void onClick(View v) {
        // With no listener set, taps are dropped.
        if (mListener != null) {
            switch (v.getId()) {
                case R.id.item_contact_swipe_root:
                    // The cast relies on the Integer position stored in the tag during binding.
                    mListener.onItemClick(v, (Integer) v.getTag());
                    break;
                case R.id.item_contact_delete:
                    mListener.onDeleteClick(v, (Integer) v.getTag());
                    break;
            }
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textType;
        TextView textTitle;
        TextView textDate;
        TextView textContent;
        ImageView dotImage;

        TextView item_contact_delete;
        SwipeItemLayout swipeItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            textType = itemView.findViewById(R.id.type);
            textTitle = itemView.findViewById(R.id.title);
            textDate = itemView.findViewById(R.id.date);
            textContent = itemView.findViewById(R.id.content);
            dotImage = itemView.findViewById(R.id.dot);

            item_contact_delete = itemView.findViewById(R.id.item_contact_delete);

            swipeItem = itemView.findViewById(R.id.item_contact_swipe_root);
        }

    }

}
