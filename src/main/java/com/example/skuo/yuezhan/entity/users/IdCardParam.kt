/*
 * Holds realName, idCardNo, frontIDCard and contraryIDCrad, all non-null strings set at
 * construction.
 */
package com.example.skuo.yuezhan.entity.users

class IdCardParam(
    var realName: String,
    var idCardNo: String,
    var frontIDCard: String,
    var contraryIDCrad: String
)
