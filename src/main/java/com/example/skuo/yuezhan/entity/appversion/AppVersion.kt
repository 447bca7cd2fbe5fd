/*
 * Mutable holder for one app release: description, version string, download path, a force-update
 * flag stored as an Int, and creation time.
 */
package com.example.skuo.yuezhan.entity.appversion

class AppVersion {
    /*
     * 更新描述信息
     */
    var description: String? = null
    /*
    版本号
     */
    var version: String? = null
    /*
     版本下载路径
      */
    var downloadUrl: String? = null
    /*
    是否强制更新
     */
    var isForceUpdate: Int? = 0
    /*
      创建时间(服务器)
       */
    var createTime: Long? = null
}
