package app.upload.model

/**
 * The seed entry in GoodsRefundViewModel uses all defaults: first true.
 */
data class UploadImageInfo(
    val thumbPath: String? = null,
    val first: Boolean = true,
    var relativeUri: String? = null,
    var hide: Boolean = false
)
