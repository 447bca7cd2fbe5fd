/*
 * Holds only a house id, which must be given at construction.
 */
package com.example.skuo.yuezhan.entity.users

class HouseSwitch(
    var houseId: Int
)
