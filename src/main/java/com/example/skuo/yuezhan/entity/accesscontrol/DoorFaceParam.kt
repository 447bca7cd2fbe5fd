/*
 * Data class bundling estate, house, auth flag and a face image string.
 */
package com.example.skuo.yuezhan.entity.accesscontrol

data class DoorFaceParam(
    var estateId: Int,
    var houseId: Int,
    var isAuth: Boolean,
    var faceImage: String
)
