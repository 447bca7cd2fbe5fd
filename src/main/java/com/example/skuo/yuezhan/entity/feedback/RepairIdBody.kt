/*
 * Request body that names a single repair record by its integer id.
 */
package com.example.skuo.yuezhan.entity.feedback

data class RepairIdBody(var id: Int)
