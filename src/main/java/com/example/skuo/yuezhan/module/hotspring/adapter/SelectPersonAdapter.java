/*
 * Shows companions as swipeable rows, each with a name, a masked ID and a check icon reflecting
 * the companion's checked flag. setCompanions copies the companions into the adapter's own list
 * and redraws every row. Three taps call the single OnSelectListener.onSelect with the view,
 * position and companion: a tap on the row, on the check area, or on the delete image in the swipe
 * layout. The listener must therefore tell the three actions apart by the view it receives. The
 * adapter never changes the checked flag itself, so the icon updates only when the data changes
 * and rows are rebound.
 */
package com.example.skuo.yuezhan.module.hotspring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.hotspring.Companions;
import com.example.skuo.yuezhan.widget.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

public class SelectPersonAdapter extends RecyclerView.Adapter<SelectPersonAdapter.SelectPersonViewHolder> {
    private List<Companions> companions = new ArrayList<>();
    private Context context;
    private OnSelectListener selectListener;

    public SelectPersonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (companions != null) ? companions.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPersonViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        Companions person = companions.get(position);
        String cardId = person.getCardId();
        // Only 15- or 18-character IDs are masked; any other length shows the name followed by a
        // question marker in place of the number. An 18-character ID keeps its first six and last
        // four characters with four asterisks between them.
        if (cardId.length() != 15 && cardId.length() != 18){
            viewHolder.nameView.setText(person.getName() + " | 身份证合法？" );
        }else {
            viewHolder.nameView.setText(person.getName() + " | " + cardId.replaceAll("(\\w{6})(\\w+)(\\w{4})", "$1****$3"));
        }
        // The icon is set from the checked flag on every bind, so a recycled row never keeps the
        // previous companion's state.
        viewHolder.checkIcon.setBackgroundResource(person.getChecked()?R.mipmap.select:R.mipmap.unselect);

        // The row and the check area each go through their own dispatch method, yet both end in
        // the same onSelect call; neither acts without a listener.
        viewHolder.itemView.setOnClickListener(view -> {
            dispatchItemClick(position, person, view);
        });

        viewHolder.checkLayout.setOnClickListener(view -> {
            dispatchCheckClick(position, person, view);
        });

        // The delete view must be a LinearLayout whose first child is the image, as in the plain
        // companion list; a delete tap is also delivered as onSelect.
        LinearLayout deleteLayout = (LinearLayout) viewHolder.swipeLayout.getDeleteView();
        View deleteImage = deleteLayout.getChildAt(0);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener != null) {
                    selectListener.onSelect(view, position, person);
                }
            }
        });
    }

    @NonNull
    @Override
    public SelectPersonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectPersonViewHolder(LayoutInflater.from(context).inflate(R.layout.select_person_item_layout, viewGroup, false));
    }

    /**
     * Copies into the adapter's list after clearing it; a null argument throws after the old rows
     * are already gone.
     */
    public void setCompanions(ArrayList<Companions> companions) {
        this.companions.clear();
        this.companions.addAll(companions);
        notifyDataSetChanged();
    }

    private void dispatchItemClick(int position, Companions person,View view) {
        if (selectListener != null) {
            selectListener.onSelect(view,position,person);
        }
    }

    private void dispatchCheckClick(int position, Companions person,View view) {
        if (selectListener != null) {
            selectListener.onSelect(view,position, person);
        }
    }

    public static class SelectPersonViewHolder extends RecyclerView.ViewHolder {

        private SwipeLayout swipeLayout;
        private TextView nameView;
        private ImageView checkIcon;
        private RelativeLayout checkLayout;

        public SelectPersonViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            nameView = itemView.findViewById(R.id.tv_name);
            checkLayout = itemView.findViewById(R.id.rl_check);
            checkIcon = itemView.findViewById(R.id.check_icon);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(View view, int position, Companions companions);
    }
}
