/*
 * Mutable holder for an estate ID, a house ID and a list of YanglaoItem entries, starting at zero
 * and empty.
 */
package com.example.skuo.yuezhan.entity.yanglao

import java.util.ArrayList

class YanglaoAddBody {
    var estateId : Int = 0
    var houseId : Int = 0
    var person: ArrayList<YanglaoItem> = arrayListOf()
}
