/*
 * Groups home-screen lists: banner and advertising both hold Advertise items, alongside modules,
 * notices, news and activities.
 */
package com.example.skuo.yuezhan.entity.home

import com.example.skuo.yuezhan.entity.activity.ActivityEntity
import com.example.skuo.yuezhan.entity.news.NewsItem
import com.example.skuo.yuezhan.entity.notice.Notice

import java.util.ArrayList

class HomeContent {
    /**
     * Every list defaults to null, so callers must null-check before iterating.
     */
    var banner: ArrayList<Advertise>? = null
    var modules: ArrayList<Module>? = null
    var notice: ArrayList<Notice>? = null
    var news: ArrayList<NewsItem>? = null
    var activities:ArrayList<ActivityEntity>?=null
    var advertising: ArrayList<Advertise>? = null

}
