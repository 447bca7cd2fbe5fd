/*
 * Shows a row of picture thumbnails, each with a delete button. A click on that button reports the
 * thumbnail's position through UploadImageCallback. The adapter never removes items itself; the
 * list stays as given unless something outside changes it.
 */
package com.example.skuo.yuezhan.module.market.goodsComment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.skuo.yuezhan.R
import com.example.skuo.yuezhan.util.Constant
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

class UploadImageAdapter(private val context: Context,private val list: ArrayList<UploadImage>) :
    RecyclerView.Adapter<UploadImageAdapter.UploadImageViewHolder>() {

    /**
     * Must be set with setCallback before any delete button is clicked, since it is lateinit and
     * only read inside the click handler.
     */
    private lateinit var callback: UploadImageCallback

    class UploadImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.show_imageButton)
        val deleteButton: ImageButton = itemView.findViewById(R.id.delete_imageButton)
    }

    interface UploadImageCallback {
        fun onDeleteClick(position: Int)
    }

    override fun onBindViewHolder(holder: UploadImageViewHolder, position: Int) {
        val data = list[position]
        // An empty absoluteUri clears the view, so a recycled holder does not show the previous
        // thumbnail. The query asks for a copy scaled to height 144.
        if (data.absoluteUri.isNotEmpty()) {
            Glide.with(context).load(data.absoluteUri + "?x-oss-process=image/resize,h_144,m_lfit")
                .into(holder.image)
        } else {
            Glide.with(context).clear(holder.image)
            holder.image.setImageDrawable(null)
        }

        // Clicks that come within Constant.FastClickTime milliseconds after the first are dropped.
        // The reported position is the one this holder was bound with.
        holder.deleteButton.clicks().throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
            .subscribe {
                callback.onDeleteClick(position)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadImageViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_item_upload_image, parent, false)
        return UploadImageViewHolder(view)
    }

    fun setCallback(callback: UploadImageCallback) {
        this.callback = callback
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
