/*
 * Holds the two text fields of the volunteer application form as LiveData, each starting empty.
 */
package com.example.skuo.yuezhan.module.volunteer.apply

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ApplyViewModel: ViewModel() {

    val job: MutableLiveData<String> by lazy { MutableLiveData("") }

    val contentData: MutableLiveData<String> by lazy { MutableLiveData("") }
}
