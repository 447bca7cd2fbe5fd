/*
 * One-method callback taking an int; the implementer defines which values of i are valid and what
 * each selects.
 */
package com.example.skuo.yuezhan.Interface;

public interface ShowFragment {
    void showFragment(int i);
}
