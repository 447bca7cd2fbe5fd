/*
 * Shows parking space entries as list rows, each with a cover image, title, position and price,
 * and reports a tapped row's position to a listener. The adapter reads directly from the list it
 * was given. Whoever owns that list changes it and then calls a notify method. `callback` must be
 * assigned before any row is tapped.
 */
package com.example.skuo.yuezhan.module.estatedealing.parkingSpace

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.skuo.yuezhan.entity.estatedealing.ParkingSpaceItem
import com.example.skuo.yuezhan.util.Constant
import org.brarivio.happyvalley.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.functions.Consumer

class ParkingSpaceAdapter(
        private val context: Context,
        private val items: ArrayList<ParkingSpaceItem>
) : RecyclerView.Adapter<ParkingSpaceAdapter.ParkingSpaceViewHolder>() {
    /**
     * Lateinit: reading it before assignment throws UninitializedPropertyAccessException, so the
     * first tap would crash if the owner never set it.
     */
    lateinit var callback: OnItemClickListener

    override fun onBindViewHolder(holder: ParkingSpaceViewHolder, position: Int) {
        val item = items[position]
        // `isEmpty() != false` is true both when the thumbnail is null (null != false) and when it
        // is empty, so either case shows the placeholder without a network load.
        if (item.thumbnailImage?.isEmpty() != false) {
            holder.parkingCover.setImageResource(R.mipmap.image_placeholder_light)
        } else {
            // Appends a resize query asking the image server for a version 160 pixels wide. The
            // same placeholder is shown while loading and if the load fails.
            Glide.with(context).load(item.thumbnailImage + "?x-oss-process=image/resize,w_160,m_lfit")
                    .placeholder(R.mipmap.image_placeholder_light)
                    .error(R.mipmap.image_placeholder_light)
                    .into(holder.parkingCover)
        }

        holder.title.text = item.title
        holder.positionText.text = item.position
        // The string template turns the price into its text form before it is assigned.
        holder.price.text = "${item.price}"


        // Throttle repeated taps on the item before forwarding the click
        holder.itemView.clicks()
                .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
                    override fun accept(t: Unit) {
                        // Forwards the position captured when this row was bound, not one looked
                        // up at tap time.
                        callback.onItemClick(position)
                    }

                })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingSpaceViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_parking_space, parent, false)
        return ParkingSpaceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ParkingSpaceViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * These IDs must exist in item_parking_space, otherwise findViewById yields null and the
         * non-null property throws when the holder is built.
         */
        val parkingCover: ImageView = itemView.findViewById(R.id.parkingSpaceCover)
        val title: TextView = itemView.findViewById(R.id.parkingSpaceTitle)
        val positionText: TextView = itemView.findViewById(R.id.parkingSpacePosition)
        val price: TextView = itemView.findViewById(R.id.parkingSpacePrice)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
