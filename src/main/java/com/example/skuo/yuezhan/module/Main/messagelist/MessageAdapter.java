package com.example.skuo.yuezhan.module.Main.messagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.brarivio.happyvalley.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.skuo.yuezhan.entity.message.Message;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter over the message list. The constructor keeps the caller's list rather than a copy, so
 * changes the caller makes to it show up after a notify call.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private ArrayList<Message> messages = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;

    private void notifyItemClick(int position, View view) {
        this.itemClickListener.onItemClick(view, position);
    }

    public MessageAdapter(Context context, ArrayList<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    public Message getMessage(int i) {
        return messages.get(i);
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Message message = getMessage(position);
        // 如果是已读，则隐藏小红点
        if(message.isRead()) {
            // Both branches must set visibility because holders are recycled. INVISIBLE keeps the
            // dot's space, so read and unread rows line up the same.
            holder.unreadDot.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadDot.setVisibility(View.VISIBLE);
        }
        // 更新消息类型icon
        int messageType = message.getType();
        // Complaint, Repair, JiaJiaBang and HouseOrder share one icon, and Orders and AfterSale
        // share another. A type that matches none of these leaves the icon as it was.
        if(messageType == Constant.MESSAGE_TYPES.Complaint.getValue() || messageType == Constant.MESSAGE_TYPES.Repair.getValue()
                || messageType == Constant.MESSAGE_TYPES.JiaJiaBang.getValue() || messageType == Constant.MESSAGE_TYPES.HouseOrder.getValue()) {
            holder.typeIcon.setImageResource(R.drawable.personal_centre_message_ico_gz);
        } else if (messageType == Constant.MESSAGE_TYPES.Orders.getValue()){
            holder.typeIcon.setImageResource(R.drawable.personal_centre_message_ico_dd);
        } else if (messageType == Constant.MESSAGE_TYPES.SystemNotify.getValue()){
            holder.typeIcon.setImageResource(R.drawable.personal_centre_message_ico_xt);
        } else if (messageType == Constant.MESSAGE_TYPES.AfterSale.getValue()){
            holder.typeIcon.setImageResource(R.drawable.personal_centre_message_ico_dd);
        }
        // 更新消息标题内容
        holder.titleText.setText(message.getTitle());
        // Creation time arrives in seconds. The 1000L multiplier makes the product a long, so
        // 1600000000 s becomes 1600000000000 ms without int overflow.
        holder.timeText.setText(TimeUtils.millis2String(message.getCreationTime() * 1000L, "yyyy年MM月dd日 HH:mm"));
        holder.contentText.setText(message.getContent());
        // The listener receives the position captured at bind time.
        holder.itemView.setOnClickListener(view -> MessageAdapter.this.notifyItemClick(position, view));
        // 最后一条加大底部间距
        ViewGroup.MarginLayoutParams LayoutParams = new RecyclerView.LayoutParams(holder.itemView.getLayoutParams());
        // Only the last row gets the extra 24 bottom margin. Other rows are reset to 0 because a
        // recycled holder may have been the last row before.
        if(position == this.messages.size() - 1) {
            LayoutParams.bottomMargin = SizeUtils.dp2px(24.0F);
        } else {
            LayoutParams.bottomMargin = SizeUtils.dp2px(0.0F);
        }
        holder.itemView.setLayoutParams(LayoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return this.messages == null ? 0 : this.messages.size();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewHolder) {
        // The parent is passed so the row gets layout params, but it is not attached, because
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(context).inflate(R.layout.view_default_message_item, parent, false);
        ViewHolder viewholder = new ViewHolder(v);
        return viewholder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView typeIcon;
        private TextView titleText;
        private TextView timeText;
        private TextView contentText;
        private View unreadDot;

        public ViewHolder(View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.view_default_message_item_id);
            titleText = itemView.findViewById(R.id.title);
            timeText = itemView.findViewById(R.id.time_text);
            contentText = itemView.findViewById(R.id.content);
            unreadDot = itemView.findViewById(R.id.red);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
