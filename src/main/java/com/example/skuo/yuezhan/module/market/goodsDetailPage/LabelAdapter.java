/*
 * Shows a list of text labels in a RecyclerView, one TextView per label, and sizes each row so
 * that all labels split the screen width. A null list gives no rows.
 */
package com.example.skuo.yuezhan.module.market.goodsDetailPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brarivio.happyvalley.R;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder>{

    private Context context;
    private ArrayList<String> labels = new ArrayList<>();

    public LabelAdapter(Context context, ArrayList<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        if (labels != null) {
            final String label = labels.get(position);
            holder.labelView.setText(label);
            // Labels share the screen width equally
            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(holder.itemView.getLayoutParams());
            // Integer division: with a 1080-pixel screen and 3 labels each row is 360 pixels wide;
            // with 7 labels each gets 154 and the leftover 2 pixels stay empty. The divisor is at
            // least 1 here because a position is only bound when the list has items.
            layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / labels.size();
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view2 = LayoutInflater.from(context).inflate(R.layout.goods_label_item, parent, false);
        return new LabelViewHolder(view2);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not called and its null check is
        // only a guard.
        return labels != null ? labels.size() : 0;
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView labelView;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_labelName);
        }
    }

}
