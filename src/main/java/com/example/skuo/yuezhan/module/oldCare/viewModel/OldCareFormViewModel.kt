/*
 * Holds old-care form state: a lazily created address LiveData, and a map of selected YanglaoItem
 * entries keyed by Int that starts empty.
 */
package com.example.skuo.yuezhan.module.oldCare.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.skuo.yuezhan.entity.yanglao.YanglaoItem

class OldCareFormViewModel : ViewModel() {
    val address:MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val selectedItems = MutableLiveData<HashMap<Int, YanglaoItem>>(HashMap())
}
