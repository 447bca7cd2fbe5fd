/*
 * Banner adapter whose pages use item_apartment_detail_image; each page's string is an image URL
 * that Glide loads into its bannerImage view.
 */
package com.example.skuo.yuezhan.module.estatedealing.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import org.brarivio.happyvalley.R

class BannerImagesAdapter(private val context: Context) : BaseBannerAdapter<String>() {

	override fun bindData(holder: BaseViewHolder<String>?,
	               data: String?, position: Int, pageSize: Int) {
		val imageView: ImageView = holder!!.findViewById(R.id.bannerImage)
		// The resize query is appended to the raw string, so a null entry becomes the text "null"
		// followed by the query.
		Glide.with(context)
				.load(data + "?x-oss-process=image/resize,w_750,m_lfit")
				.into(imageView)
	}

	override fun getLayoutId(viewType: Int): Int {
		return R.layout.item_apartment_detail_image
	}
}
