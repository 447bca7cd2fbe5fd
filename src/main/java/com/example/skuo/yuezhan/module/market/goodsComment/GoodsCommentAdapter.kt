/*
 * Shows one editable review row for each CommentForm, with its own horizontal strip of picked
 * images and an upload button. Binding fills a row from its form and then wires three paths back
 * to the host through GoodsCommentCallback: typed text, upload clicks and image deletions. Each
 * event carries the row position captured at bind time. Image thumbnails are handled by a nested
 * UploadImageAdapter, whose delete events are passed upward with both the row index and the
 * picture index. The adapter never changes the list itself.
 */
package com.example.skuo.yuezhan.module.market.goodsComment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.skuo.yuezhan.R
import com.example.skuo.yuezhan.util.Constant
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

class GoodsCommentAdapter(private val context: Context, private val list: ArrayList<CommentForm>) :
    RecyclerView.Adapter<GoodsCommentAdapter.GoodsCommentViewHolder>() {

    /**
     * This is read only inside listeners, so setCallback must run before any text change or click
     * reaches a row. Because it is lateinit, reading it earlier throws.
     */
    private lateinit var callback: GoodsCommentCallback

    class GoodsCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goodsCover: ImageView = itemView.findViewById(R.id.goodsCover)
        val goodsTitle: TextView = itemView.findViewById(R.id.goodsTitle)
        val goodsGuige: TextView = itemView.findViewById(R.id.goodsGuige)
        val goodsPrice: TextView = itemView.findViewById(R.id.goodsPrice)
        val goodsNumber: TextView = itemView.findViewById(R.id.goodsNumber)
        val editTextContent: TextView = itemView.findViewById(R.id.editTextContent)
        val charCountTextView: TextView = itemView.findViewById(R.id.char_count_textView)
        val uploadImages: RecyclerView = itemView.findViewById(R.id.uploadImages)
        val uploadButton: ImageButton = itemView.findViewById(R.id.uploadButton)
        /**
         * It is kept on the holder so that a recycled view can remove the watcher it was given for
         * its previous row.
         */
        var contentWatcher: TextWatcher? = null
    }

    /**
     * Reports row-level events to the host, always tagged with the adapter position the row had
     * when it was bound.
     */
    interface GoodsCommentCallback {

        fun onUploadClick(position: Int)

        fun onContentChanged(position: Int, content: String)

        fun onImageRemoved(position: Int, imageIndex: Int)
    }

    override fun onBindViewHolder(holder: GoodsCommentViewHolder, position: Int) {
        val data = list[position]
        // An empty or null shopReply clears the view, so a recycled holder does not keep the image
        // from the row it showed before.
        if (!data.shopReply.isNullOrEmpty()) {
            // The query string asks the image service for a copy scaled to height 160.
            Glide.with(context).load(data.shopReply + "?x-oss-process=image/resize,h_160,m_lfit")
                .into(holder.goodsCover)
        } else {
            Glide.with(context).clear(holder.goodsCover)
            holder.goodsCover.setImageDrawable(null)
        }
        holder.goodsTitle.text = data.orderNo
        holder.goodsGuige.text = data.content
        holder.goodsPrice.text = "${data.averageScore}"
        holder.goodsNumber.text = "${data.rating}"

        // Without removing the old watcher, edits on a recycled view would also be reported for
        // the row it was bound to before.
        holder.contentWatcher?.let { holder.editTextContent.removeTextChangedListener(it) }
        holder.contentWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every change is reported, including empty text when the field is cleared.
                if (s != null) {
                    callback.onContentChanged(position, "$s")
                }
            }
        }
        holder.editTextContent.addTextChangedListener(holder.contentWatcher)

        // The length comes from reviewText at bind time. For example, 7 characters show "7/20" and
        // a null text shows "0/20".
        holder.charCountTextView.text = "${data.reviewText?.length ?: 0}/20"

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.uploadImages.layoutManager = layoutManager
        // When pictures is null, no image adapter is created, so the strip is given a null adapter
        // and shows nothing.
        val imageAdapter = data.pictures?.let { UploadImageAdapter(context, it) }
        // Passes both this row's position and the picture's index up to the host.
        imageAdapter?.setCallback(object : UploadImageAdapter.UploadImageCallback {
            override fun onDeleteClick(index: Int) {
                //此处的index为上图在其list中的index，非当前评论vh在其list中的index
                callback.onImageRemoved(position, index)
            }
        })
        holder.uploadImages.adapter = imageAdapter
        // The button is hidden only when there are exactly four pictures. With null pictures or
        // any other count, such as 3, it stays visible.
        if (data.pictures?.size == 4) {
            holder.uploadButton.visibility = View.GONE
        } else {
            holder.uploadButton.visibility = View.VISIBLE
            // throttleFirst lets the first click through and drops further clicks that come within
            // Constant.FastClickTime milliseconds.
            holder.uploadButton.clicks()
                .throttleFirst(Constant.FastClickTime, TimeUnit.MILLISECONDS)
                .subscribe {
                    callback.onUploadClick(position)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsCommentViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_item_goods_comment, parent, false)
        return GoodsCommentViewHolder(view)
    }

    fun setCallback(callback: GoodsCommentCallback) {
        this.callback = callback
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
