package com.example.skuo.yuezhan.module.estatedealing.selection

/**
 * value is the number matched on, title is the label shown; selected is mutable and counts in
 * equals and hashCode.
 */
data class LiveRoomCountWithSelection(val title: String,
                                      val value: Int,
                                      var selected: Boolean)
