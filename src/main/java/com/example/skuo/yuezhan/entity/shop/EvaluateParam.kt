/*
 * All four constructor arguments are required and copied into non-null vars, and image here is one
 * String rather than a list.
 */
package com.example.skuo.yuezhan.entity.shop

class EvaluateParam (orderCode: String, skuId: Int, content: String, image: String){
    var orderCode: String = orderCode
    var skuId: Int = skuId
    var content: String = content
    var image: String = image
}
