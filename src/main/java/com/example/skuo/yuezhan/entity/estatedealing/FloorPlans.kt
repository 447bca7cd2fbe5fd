/*
 * Data class of eight floor plan properties, all nullable and without defaults, so callers must
 * pass every one of them; equals, hashCode and copy come from the data class.
 */
package com.example.skuo.yuezhan.entity.estatedealing

data class FloorPlans(var roomDescription: String?,
                      var floorPlanTypeName: String?,
                      var floorPlanImage: String?,
                      var designedArea: Double?,
                      var hasExtraArea: Boolean?,
                      var extraArea: Double?,
                      var livingRoomCount: Int?,
                      var houseArea: Double?)
