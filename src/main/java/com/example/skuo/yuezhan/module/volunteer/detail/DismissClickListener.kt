/*
 * Shared dialog button listener that only closes the dialog it was clicked in.
 */
package com.example.skuo.yuezhan.module.volunteer.detail

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
