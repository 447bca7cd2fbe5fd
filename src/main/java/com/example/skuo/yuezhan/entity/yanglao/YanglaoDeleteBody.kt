/*
 * Wraps one mutable Id, which is set through the constructor and has no default.
 */
package com.example.skuo.yuezhan.entity.yanglao

class YanglaoDeleteBody(var Id : Int) {
}
