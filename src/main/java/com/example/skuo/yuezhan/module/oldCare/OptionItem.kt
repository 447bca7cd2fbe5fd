package com.example.skuo.yuezhan.module.oldCare

import f.b.b.a

/**
 * Pairs a numeric code with its display text; a() returns the text.
 */
class OptionItem(val code: Int, val chinese: String) : a {

    override fun a(): String {
        return chinese
    }
}
