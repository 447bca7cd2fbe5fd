package com.brarivio.intelligentcontrol.bean;

/**
 * Event: the gateway finished running a scene.
 */
public class ICSceneActionFinishModel {
}
