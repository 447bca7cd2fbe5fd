/*
 * Stateless dialog button handler that only dismisses its dialog. The confirmation's negative
 * button uses it.
 */
package com.example.skuo.yuezhan.module.idcard

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
      dialog.dismiss()
    }
}
