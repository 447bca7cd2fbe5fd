/*
 * One-method callback contract; callers pass nothing, so the implementer must hold whatever state
 * setMsgnumber needs.
 */
package com.example.skuo.yuezhan.Interface;

public interface SetMsgNumber {
    void setMsgnumber();
}
