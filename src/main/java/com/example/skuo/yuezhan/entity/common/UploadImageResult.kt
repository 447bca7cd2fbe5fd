/*
 * A data class, so equality, copy and toString come from all three properties.
 */
package com.example.skuo.yuezhan.entity.common

data class UploadImageResult(
    var host: String,   // 对应的图片服务器地址
    var relativeUri: String,    // 相对路径
    var absoluteUri: String     // 本地文件绝对路径
)
