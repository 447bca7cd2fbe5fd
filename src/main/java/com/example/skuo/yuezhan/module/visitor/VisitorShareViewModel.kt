/*
 * Holds the three LiveData values the share screen binds to; each getter goes through a lazy
 * delegate, so it builds its MutableLiveData on first read and then returns that same instance.
 */
package com.example.skuo.yuezhan.module.visitor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.example.skuo.yuezhan.entity.visitor.VisitorItem

class VisitorShareViewModel: ViewModel() {

    private val visitorDataLazy = lazy { MutableLiveData<VisitorItem>() }
    private val visitorNameLazy = lazy { MutableLiveData<String>() }
    private val visitorTimeLazy = lazy { MutableLiveData<String>() }
    val visitorData get() = visitorDataLazy.value
    val visitorName get() = visitorNameLazy.value
    val visitorTime get() = visitorTimeLazy.value
}
