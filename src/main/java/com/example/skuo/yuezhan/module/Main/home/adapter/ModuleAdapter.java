/*
 * Adapter for Module entries, each shown as an icon loaded at height 56 above a name label.
 * Entries whose type is -1 always show a local placeholder icon, even if they have an image URL. A
 * null module list counts as empty, and a throttled click reports the bind-time position to the
 * registered listener.
 */
package com.example.skuo.yuezhan.module.Main.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.entity.home.Module;
import com.example.skuo.yuezhan.util.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private ArrayList<Module> modules;
    private OnItemClickListener clickListener;

    public ModuleAdapter(ArrayList<Module> modules, Context context) {
        this.modules = modules;
        this.context = context;
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_module, viewGroup,false);
        return new ModuleViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder viewHolder, final int i) {
        final Module module = modules.get(i);
        // The URL branch runs first, and the type check below can override what it sets.
        if (module.getImageUrl() != null && !module.getImageUrl().isEmpty()) {
            Glide.with(context).load(module.getImageUrl() + "?x-oss-process=image/resize,h_56,m_lfit")
                    .into(viewHolder.icon);
        } else {
            Glide.with(context).clear(viewHolder.icon);
            viewHolder.icon.setImageDrawable(null);
        }
        // Clearing cancels the request just started, so it cannot finish later and replace the
        // placeholder; a type -1 module with a valid URL still shows ic_placeholder_module.
        if (module.getType() == -1) {
            Glide.with(context).clear(viewHolder.icon);
            viewHolder.icon.setImageResource(R.drawable.ic_placeholder_module);
        }
        viewHolder.name.setText(module.getName());
        // The throttled click subscription keeps the position i from bind time.
        RxView.clicks(viewHolder.itemView).throttleFirst(Constant.DefaultAmountLarge, TimeUnit.MILLISECONDS)
                .subscribe(v -> dispatchClick(i, v));
    }

    /**
     * Clicks are dropped while no listener is set.
     */
    private void dispatchClick(int i, Unit v) throws Throwable {
        if (clickListener != null) clickListener.onItemClick(i);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows nothing instead of failing.
        return modules==null?0:modules.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Caches the icon and name views for reuse across binds.
     */
    static class ModuleViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        public ModuleViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_image);
            name = itemView.findViewById(R.id.name_text);
        }
    }
}
