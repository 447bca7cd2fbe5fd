/*
 * Single-field object wrapping an Id set by the constructor.
 */
package com.example.skuo.yuezhan.entity.jiajiabang

class OrderCancel(var Id: Int) {
}
