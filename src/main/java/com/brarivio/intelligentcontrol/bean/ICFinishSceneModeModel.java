/*
 * Has no fields or methods beyond its empty constructor, so only its type carries meaning.
 */
package com.brarivio.intelligentcontrol.bean;

public class ICFinishSceneModeModel {

    public ICFinishSceneModeModel() {

    }
}
