/*
 * Holds the visitor form's state: the user's last house, read from the session when the view model
 * is created, an address string built from it, and two LiveData fields that the fragment fills and
 * observes.
 */
package com.example.skuo.yuezhan.module.visitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.skuo.yuezhan.Base.UserSession
import com.example.skuo.yuezhan.entity.house.House
import com.example.skuo.yuezhan.entity.visitor.VisitorAddBody

class VisitorGenerateViewModel : ViewModel() {

    /**
     * Read once when the view model is constructed, so later changes to the session are not
     * reflected here.
     */
    private val house: House? = UserSession.getInstance().userData.lastHouseStatus
    /**
     * Null parts print as empty text; with no house this yields only the separating spaces.
     */
    val houseAddress: String =
        "${house?.estateName ?: ""} ${house?.groupName ?: ""}${house?.buildingName ?: ""}${house?.cellName ?: ""} ${house?.houseName ?: ""}"

    /**
     * Starts with no value; the fragment sets the first body before it adds its observer.
     */
    val visitorData: MutableLiveData<VisitorAddBody> by lazy {
        MutableLiveData<VisitorAddBody>()
    }

    val visitorReasonText: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
}
