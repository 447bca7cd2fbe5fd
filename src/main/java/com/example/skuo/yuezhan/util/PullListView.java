/*
 * A ListView placed inside a parent that would otherwise take vertical drags. On every touch it
 * decides whether the parent may intercept. downY is recorded on press, and deltaY is the press
 * position minus the current position, measured on move and on release. Upward drags, and downward
 * drags while the list is scrolled, stay with the list. A downward drag with the first row at the
 * very top hands the gesture to the parent. onInterceptTouchEvent reads the deltaY that
 * dispatchTouchEvent last stored.
 */
package com.example.skuo.yuezhan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

public class PullListView extends ListView {
  /**
   * Touch y positions from the latest gesture. deltaY is positive when the finger moved up and
   * negative when it moved down, and ACTION_DOWN does not reset it.
   */
  float downY = 0;
  float lastY = 0;
  float deltaY = 0;

  public PullListView(Context context) {
    super(context);
  }

  public PullListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PullListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    //告诉外面的ViewPager 不要拦截我触摸事件
    getParent().requestDisallowInterceptTouchEvent(true);
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downY = ev.getY();
        Log.i("tag", "dispatchTouchEvent ACTION_DOWN: " + downY);
        break;
      case MotionEvent.ACTION_MOVE:
        Log.i("tag", "dispatchTouchEvent ACTION_MOVE: " + ev.getY());
        lastY = ev.getY();
        Log.i("tag", "dispatchTouchEvent ACTION_MOVE: " + lastY);
        Log.i("tag", "dispatchTouchEvent dY=" + (downY - lastY));
        // With downY 500 and lastY 420, deltaY is 80, which is an upward drag, so the list scrolls
        // normally.
        deltaY = downY - lastY;
        if (deltaY > 0) {
          return super.dispatchTouchEvent(ev); //消费事件
        } else {
          //下拉
          Log.i("tag", "dispatchTouchEvent: 下拉");
          int count = getChildCount();
          if (count != 0) {
            int top = getChildAt(0).getTop();
            int poSition = getFirstVisiblePosition();
            int end = getLastVisiblePosition();
            Log.i("tag", "第一个可见=" + poSition + "  第一个位置=" + top + "最后一个可见=" + end +
                "子个数=" + count);
            // The list is at its top when the first visible position is 0 and the first child's
            // top is 0. A downward drag there lets the parent intercept, and the event is consumed
            // without reaching the list.
            if (poSition == 0 && top == 0) { //在顶部和底部 放行
              Log.i("tag", "在头部或者底部: 放行触摸");
              getParent().requestDisallowInterceptTouchEvent(false);
              return true; //不分发事件 ，不分发自己处理自己消费
            } else { //否则拦截
              Log.i("tag", "在中间: 拦截触摸");
              getParent().requestDisallowInterceptTouchEvent(true); //ViewPager不去拦截，子View去处理
              return super.dispatchTouchEvent(ev);
            }
          } else {
            // With no children, the parent stays blocked and the event is consumed, so neither
            // side scrolls.
            Log.i("tag", "size==0: 放行触摸");
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
          }
        }
      case MotionEvent.ACTION_UP:
        lastY = ev.getY();
        Log.i("tag", "dispatchTouchEvent ACTION_UP: " + lastY);
        Log.i("tag", "dispatchTouchEvent dY=" + (downY - lastY));
        deltaY = downY - lastY;
        if (deltaY > 0) {
          // An upward release goes to the list so it can finish the scroll.
          return super.dispatchTouchEvent(ev); //不消费事件 然后看是否走到onTouchEvent
        } else if (deltaY == 0) {
          // A release with no vertical movement, such as a tap, is passed to the list so item
          // clicks still work.
          return super.dispatchTouchEvent(ev);
        } else {
          //下拉
          Log.i("tag", "dispatchTouchEvent: 下拉");
          int count = getChildCount();
          if (count != 0) {
            int top = getChildAt(0).getTop();
            int poSition = getFirstVisiblePosition();
            // The same top-of-list test as on move decides who gets a downward release.
            if (poSition == 0 && top == 0) { //在顶部和底部 放行
              Log.i("tag", "在头部或者底部: 放行触摸");
              getParent().requestDisallowInterceptTouchEvent(false);
              return true; //不分发事件 ，不分发自己处理自己消费
            } else { //否则拦截
              Log.i("tag", "在中间: 拦截触摸");
              getParent().requestDisallowInterceptTouchEvent(true); //ViewPager不去拦截，子View去处理
              return super.dispatchTouchEvent(ev);
            }
          } else {
            Log.i("tag", "size==0: 放行触摸");
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
          }
        }
    }
    // Other actions, such as a cancel or extra pointers, go to the list unchanged.
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    Log.i("tag", "onInterceptTouchEvent: ");
    // Relies on deltaY stored by dispatchTouchEvent. A negative value re-applies the top-of-list
    // rule to the parent; zero means the list never intercepts, leaving taps to its children.
    if (deltaY < 0) {

      int size = getChildCount();
      if (size != 0) {
        int top = getChildAt(0).getTop();
        int poSition = getFirstVisiblePosition();
        if (poSition == 0 && top == 0) { //在顶部和底部 放行
          Log.i("tag", "在头部或者底部: 放行触摸");
          getParent().requestDisallowInterceptTouchEvent(false);
        } else { //否则拦截
          Log.i("tag", "在中间: 拦截触摸");
          getParent().requestDisallowInterceptTouchEvent(true);
        }
      } else {
        Log.i("tag", "size==0: 放行触摸");
        getParent().requestDisallowInterceptTouchEvent(false);
      }
    } else if (deltaY == 0) {
      return false;
    }
    return super.onInterceptTouchEvent(ev);
  }
}
