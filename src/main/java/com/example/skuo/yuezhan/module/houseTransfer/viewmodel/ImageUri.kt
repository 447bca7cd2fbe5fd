/*
 * Pairs an absolute and a relative URI string, both defaulting empty.
 */
package com.example.skuo.yuezhan.module.houseTransfer.viewmodel

class ImageUri(val absoluteUri: String = "", val relativeUri: String = "")
