/*
 * Binds refund detail image URLs to image items in a RecyclerView and loads each one with Glide.
 * setImages swaps in a new list and redraws every item.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.brarivio.happyvalley.R

class RefundDetailImagesAdapter(private val context: Context) :
    RecyclerView.Adapter<RefundDetailImagesAdapter.ImageViewHolder>() {

    private var imageUrls: ArrayList<String> = ArrayList()

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.refund_detail_img)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Empty URLs clear any pending Glide load and the old drawable, so a recycled view does
        // not keep showing a previous image.
        if (imageUrls[position].isNotEmpty())
            Glide.with(context)
                .load(imageUrls[position] + "?x-oss-process=image/resize,h_136,m_lfit")
                .into(holder.image)
        else {
            Glide.with(context).clear(holder.image)
            holder.image.setImageDrawable(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_refund_detail_image, parent, false)
        return ImageViewHolder(view)
    }

    fun setImages(list: ArrayList<String>) {
        // The caller's list is kept by reference, not copied.
        imageUrls = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (imageUrls.size != 0)
            imageUrls.size
         else 0
    }
}
