/*
 * List of relation names that reports taps. Each row shows a Relation's name, and a plain click
 * listener passes that row's position to the registered listener. No selection state is kept and
 * clicks are not throttled, so every tap is reported. setRelations swaps the list and redraws
 * every row.
 */
package com.example.skuo.yuezhan.module.Register.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.users.Relation;

import java.util.ArrayList;

import org.brarivio.happyvalley.R;

/**
 * 亲属关系列表
 */
public class RelationAdapter extends RecyclerView.Adapter<RelationAdapter.RelationViewHolder> {
    private ArrayList<Relation> relations;
    private Context context;

    public RelationAdapter(Context context, ArrayList<Relation> relations) {
        this.context = context;
        this.relations = relations;
    }

    @NonNull
    @Override
    public RelationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.relation_list_item, parent, false);
        return new RelationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelationViewHolder holder, int position) {
        Relation item = relations.get(position);
        holder.nameView.setText(item.getName());

        // The click listener is replaced on each bind, so a recycled row reports the position it
        // was most recently bound to.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(position, v);
        });
    }

    /**
     * The tap is forwarded only when a listener is set; otherwise it is ignored.
     */
    private void onItemClicked(int pos, View view) {
        if (listener != null) {
            listener.onItemSelected(pos);
        }
    }

    public void setRelations(ArrayList<Relation> stringList) {
        this.relations = stringList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return relations != null ? relations.size() : 0;
    }


    public static class RelationViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public RelationViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.relation_item_name);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Null by default, in which case taps on rows do nothing.
     */
    private OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

}
