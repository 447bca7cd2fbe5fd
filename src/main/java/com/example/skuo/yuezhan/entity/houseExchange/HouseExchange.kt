/*
 * Declares an empty class with no fields or methods.
 */
package com.example.skuo.yuezhan.entity.houseExchange

class HouseExchange {
}
