/*
 * Integer price bounds whose defaults run from zero to Int.MAX_VALUE.
 */
package com.example.skuo.yuezhan.module.estatedealing.filter

data class PriceRange(val mini: Int = 0,
                 val max: Int = Int.MAX_VALUE)
