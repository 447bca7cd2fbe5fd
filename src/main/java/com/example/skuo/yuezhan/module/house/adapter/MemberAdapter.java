/*
 * Binds a list of household members into item_member rows, showing each member's name, mobile,
 * join date and either an owner label or a relationship tag. The constructor keeps the caller's
 * list reference. ownerMobile, set through setOwnerMobile, decides which owner rows get the owner
 * label instead of the fallback one. The setter does not notify the adapter, so set it before
 * binding or refresh afterwards.
 */
package com.example.skuo.yuezhan.module.house.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.example.skuo.yuezhan.entity.house.Member;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;

import org.brarivio.happyvalley.R;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {

    private ArrayList<Member> members;
    private Context context;
    /**
     * Starts as an empty string; if setOwnerMobile passes null, TextUtils.isEmpty still guards the
     * equality check in onBindViewHolder.
     */
    private String ownerMobile = "";

    public MemberAdapter(ArrayList<Member> members, Context context) {
        this.members = members;
        this.context = context;
    }
    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever the list is reordered or
        // trimmed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        Member member = members.get(position);
        holder.nameText.setText(member.getRealName() != null ? member.getRealName() : "");
        holder.mobileText.setText(member.getMobile());
        // creationTime is treated as seconds: multiplying by 1000 gives milliseconds, e.g.
        // 1600000000 becomes 1600000000000 before formatting as yyyy-MM-dd.
        holder.joinTimeText.setText("加入时间：" + TimeUtils.millis2String(member.getCreationTime().longValue() * 1000L, "yyyy-MM-dd"));
        if (member.getResidentType().equals(Constant.RELATIONS_TYPE.Owner.getValue())) {
            holder.tagText.setVisibility(View.GONE);
            holder.ownerText.setVisibility(View.VISIBLE);
            // Owners whose mobile matches ownerMobile get the Owner enum's label; every other
            // owner gets the fixed fallback label.
            holder.ownerText.setText(!TextUtils.isEmpty(ownerMobile) && ownerMobile.equals(member.getMobile()) ? Constant.RELATIONS_TYPE.Owner.getChinese() : "产权人");
        } else {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.ownerText.setVisibility(View.GONE);
            // Non-owner types are looked up by their int value; a null or empty result falls back
            // to a fixed label.
            String tag = Constant.RELATIONS_TYPE.getChinese(member.getResidentType().intValue());
            holder.tagText.setText(tag != null && !tag.isEmpty() ? tag : "其他");
        }
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }


    static class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView tagText;
        TextView ownerText;
        TextView mobileText;
        TextView joinTimeText;


        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text);
            tagText = itemView.findViewById(R.id.tag_text);
            ownerText = itemView.findViewById(R.id.owner_text);
            mobileText = itemView.findViewById(R.id.mobile_text);
            joinTimeText = itemView.findViewById(R.id.join_time_text);

        }
    }
}
