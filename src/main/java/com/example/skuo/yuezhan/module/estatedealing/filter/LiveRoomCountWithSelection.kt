/*
 * A named option with an Int value and a mutable selection flag.
 */
package com.example.skuo.yuezhan.module.estatedealing.filter

data class AreaItem(val name: String,
                                      val value: Int,
                                      var isSelected: Boolean)
