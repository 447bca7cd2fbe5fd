/*
 * Request body for submitting text content with an optional list of images.
 */
package com.example.skuo.yuezhan.entity.feedback

class SubmitBody {
    var content: String? = null
    var images: MutableList<String?>? = null
}
