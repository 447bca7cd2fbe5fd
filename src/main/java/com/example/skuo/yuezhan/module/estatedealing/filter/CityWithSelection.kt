/*
 * Pairs a ProjectCity with a mutable flag marking it chosen.
 */
package com.example.skuo.yuezhan.module.estatedealing.filter

import com.example.skuo.yuezhan.entity.estatedealing.ProjectCity

data class CityOption(val city: ProjectCity, var isSelected: Boolean)
