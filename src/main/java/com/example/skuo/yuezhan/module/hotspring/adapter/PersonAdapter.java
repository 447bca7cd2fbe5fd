/*
 * Shows the companion list as swipeable rows, each displaying a name and a masked ID number.
 * setCompanions copies the companions in and redraws; getCompanions hands back the adapter's own
 * list rather than a copy. A tap on the row and a tap on the image inside the swipe layout's
 * delete view both report onDelete with the row position. The listener can tell the two apart only
 * by the view passed in.
 */
package com.example.skuo.yuezhan.module.hotspring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.hotspring.Companions;
import com.example.skuo.yuezhan.widget.swipe.SwipeLayout;

import java.util.ArrayList;

import org.brarivio.happyvalley.R;

public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.PersonViewHolder> {

    private ArrayList<Companions> companions = new ArrayList<>();
    private Context context;
    private OnDeleteListener deleteListener;

    public PersonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull PersonViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        Companions person = companions.get(position);
        // Uses the same masking as the booking list: the first six and last four word characters
        // are kept and the middle becomes four asterisks. IDs under 11 word characters pass
        // through unchanged, and a null card ID throws here.
        viewHolder.nameView.setText(person.getName() + " | " + person.getCardId().replaceAll("(\\w{6})(\\w+)(\\w{4})", "$1****$3"));

        // A plain row tap is reported as a delete too, through dispatchDelete, which does nothing
        // when no listener is set.
        viewHolder.itemView.setOnClickListener(view ->
                dispatchDelete(position, view)
        );

        // Assumes the SwipeLayout's delete view is a LinearLayout whose first child is the
        // tappable image; any other layout fails with a cast error or a null child.
        LinearLayout deleteLayout = (LinearLayout) viewHolder.swipeLayout.getDeleteView();
        View deleteImage = deleteLayout.getChildAt(0);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    deleteListener.onDelete(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (companions != null) ? companions.size() : 0;
    }

    @NonNull
    @Override
    public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PersonViewHolder(LayoutInflater.from(context).inflate(R.layout.person_item_layout, viewGroup, false));
    }

    /**
     * Clear runs before addAll, so passing in the list returned by getCompanions would empty it
     * rather than reload it.
     */
    public void setCompanions(ArrayList<Companions> companions) {
        this.companions.clear();
        this.companions.addAll(companions);
        notifyDataSetChanged();
    }

    /**
     * Changes made to the returned list reach the adapter directly, but rows aren't redrawn until
     * a notify call.
     */
    public ArrayList<Companions> getCompanions() {
        return companions;
    }

    private void dispatchDelete(int position, View view) {
        if (deleteListener != null) {
            deleteListener.onDelete(view, position);
        }
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        private SwipeLayout swipeLayout;
        private TextView nameView;

        public PersonViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(View view, int position);
    }

}
