/*
 * Data class wrapping a single integer deviceId, with generated equals and copy.
 */
package com.example.skuo.yuezhan.entity.accesscontrol

data class DeviceIdData(var deviceId:Int)
