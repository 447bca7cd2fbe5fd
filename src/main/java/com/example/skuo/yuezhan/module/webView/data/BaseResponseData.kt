/*
 * Generic response holder with an integer code (default 0), a message and a typed data payload.
 */
package com.example.skuo.yuezhan.module.webView.data

class BaseResponseData<T> {
    var message: String
    var data: T
    var code: Int = 0
    constructor(code: Int = 0, message: String, data: T) {
        this.code = code
        this.message = message
        this.data = data
    }
}
