/*
 * Adds nothing to JCommonService; it only gives this app its own subclass.
 */
package com.example.skuo.yuezhan.JPush;

import cn.jpush.android.service.JCommonService;

public class JPService extends JCommonService {
}
