/*
 * Shows a school's projects as rows that hold only the project name; SchoolAdapter creates one of
 * these per bound school for that row's horizontal RecyclerView.
 */
package com.example.skuo.yuezhan.module.rainbowSchool.rainbowList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.skuo.yuezhan.entity.school.SchoolProject
import org.brarivio.happyvalley.R

/**
 * Reads the given list by position and never changes it, and the item count follows its current
 * size.
 */
class SchoolProjectAdapter(private var context: Context, private var projects: ArrayList<SchoolProject>)
    : RecyclerView.Adapter<SchoolProjectAdapter.SchoolProjectViewHolder>() {
    override fun onBindViewHolder(holder: SchoolProjectViewHolder, position: Int) {
        val project = projects[position]
        holder.projectName.text = project.projectName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolProjectViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_item_school_project,
            parent, false
        )
        return SchoolProjectViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return projects.size
    }

    class SchoolProjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The row layout must contain a TextView with this id, or the cast fails when the holder
         * is built.
         */
        val projectName: TextView = itemView.findViewById(R.id.school_project_name) as TextView
    }
}
