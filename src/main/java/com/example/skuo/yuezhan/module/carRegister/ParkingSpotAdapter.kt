/*
 * Shows parking spots as text rows labelled by parkingCode and marks one row as selected by its
 * text colour. A click passes through a throttle, moves the highlight with select and then reports
 * the row position to the listener set with setCallback. setCallback must be called before the
 * first click, because callback is lateinit. Calling select directly moves the highlight without
 * notifying the listener.
 */
package com.example.skuo.yuezhan.module.carRegister

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.carReport.CarReportParkInfo
import com.example.skuo.yuezhan.util.Constant
import java.util.concurrent.TimeUnit
import org.brarivio.happyvalley.R
import com.jakewharton.rxbinding4.view.clicks

class ParkingSpotAdapter (private val context: Context, private val list: ArrayList<CarReportParkInfo>)
    : RecyclerView.Adapter<ParkingSpotAdapter.ParkingSpotHolder>(){
    /**
     * Index of the highlighted row. Starting at 0 means the first spot shows as selected before
     * any click.
     */
    private var selectedPosition = 0
    private lateinit var callback: OnParkingSpotSelectedListener


    override fun onBindViewHolder(holder: ParkingSpotHolder, position: Int) {
        val item = list[position]
        holder.nameView.text = item.parkingCode

        if (selectedPosition == position)
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.higher_contrast))
        else
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.lower_contrast))

        // throttleFirst lets the first click through and drops any further clicks for
        // Constant.FastClickTime milliseconds.
        holder.nameView.clicks()
            .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                select(position)
                callback.onSpotSelected(position)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingSpotHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.entry_parking_spot, parent, false)
        return ParkingSpotHolder(view)
    }

    fun setCallback(callback: OnParkingSpotSelectedListener) {
        this.callback = callback
    }

    fun select(position: Int) {
        selectedPosition = position
        // Every row is rebound so that both the old and the new selected row change colour.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    class ParkingSpotHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById(R.id.car_position) as TextView
    }

    interface OnParkingSpotSelectedListener {
        fun onSpotSelected(position: Int)
    }
}
