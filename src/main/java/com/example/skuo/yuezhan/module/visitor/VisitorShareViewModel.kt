package com.example.skuo.yuezhan.module.visitor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.v
import com.example.skuo.yuezhan.entity.visitor.VisitorItem

/**
 * Holds the share screen's item, display name and formatted date. Each value is created on first
 * read and kept for the view model's life.
 */
class VisitorShareViewModel: ViewModel() {

    private val visitorDataLazy = lazy { v<VisitorItem>() }
    private val visitorNameLazy = lazy { v<String>() }
    private val visitorTimeLazy = lazy { v<String>() }
    val visitorData get() = visitorDataLazy.value
    val visitorName get() = visitorNameLazy.value
    val visitorTime get() = visitorTimeLazy.value
}
