/*
 * Binds each school in the list to a row that shows a resized banner, the school name and a
 * horizontal nested list of its projects, and reports row taps to a listener. onCreateViewHolder
 * inflates the row, and SchoolViewHolder looks up its three views once. onBindViewHolder then
 * fills them from the list by position. setCallback must be called before any row is tapped,
 * because the click handler reads the lateinit callback and would throw otherwise.
 */
package com.example.skuo.yuezhan.module.rainbowSchool.rainbowList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.skuo.yuezhan.entity.school.SchoolItem
import org.brarivio.happyvalley.R
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.functions.Consumer

/**
 * The list is held by reference, so the owner can change it and then call notifyDataSetChanged to
 * refresh the rows.
 */
class SchoolAdapter(private var context: Context, private var schools: ArrayList<SchoolItem>):
RecyclerView.Adapter<SchoolAdapter.SchoolViewHolder>() {
    private lateinit var callback: OnItemClickListener

    override fun onBindViewHolder(holder: SchoolViewHolder, position: Int) {
        val school = schools[position]
        // A null or empty banner takes the else branch.
        if(school.banner?.isNotEmpty() == true){
            // Load a resized banner through the OSS image processing parameters
            Glide.with(context).load(school.banner + "?x-oss-process=image/resize,w_1080,m_lfit").into(holder.cover)
        } else {
            // Clearing cancels any pending load into this recycled view and empties it, so an
            // earlier row's banner does not stay visible.
            Glide.with(context).clear(holder.cover)
            holder.cover.setImageDrawable(null)
        }
        holder.name.text = school.name
        // A fresh layout manager and SchoolProjectAdapter are set on every bind, so the nested
        // list always shows this school's projects.
        holder.projectList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        holder.projectList.adapter = SchoolProjectAdapter(context, school.project)

        // Taps within 500 ms after the first one that passes are dropped, and the position
        // reported is the one captured when the row was bound.
        holder.itemView.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit>{
                override fun accept(t: Unit) {
                    callback.onItemClick(position)
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.adapter_item_school,
            parent, false
        )
        return SchoolViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return schools.size
    }

    class SchoolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val cover: ImageView = itemView.findViewById(R.id.school_cover) as ImageView
        val name: TextView = itemView.findViewById(R.id.school_name) as TextView
        val projectList: RecyclerView = itemView.findViewById(R.id.school_project) as RecyclerView
    }

    fun setCallback(callback: OnItemClickListener){
        this.callback = callback
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }
}
