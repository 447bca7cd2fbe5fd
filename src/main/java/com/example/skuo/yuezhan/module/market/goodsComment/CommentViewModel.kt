/*
 * Holds the list of comment forms as lazily created LiveData, kept across configuration changes by
 * the ViewModel.
 */
package com.example.skuo.yuezhan.module.market.goodsComment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommentViewModel : ViewModel() {

    val commentData: MutableLiveData<ArrayList<CommentForm>> by lazy {
        MutableLiveData<ArrayList<CommentForm>>()
    }
}
