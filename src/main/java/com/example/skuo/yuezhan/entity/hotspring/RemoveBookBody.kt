/*
 * Wraps a single required Id; no default, so it must be given.
 */
package com.example.skuo.yuezhan.entity.hotspring

class RemoveBookBody(var Id: Int)
