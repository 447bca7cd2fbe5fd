/*
 * Callback carrying the end and start positions of a dragged item.
 */
package com.example.skuo.yuezhan.Module.OpenDoor;

public interface DragItemChangeListener {
    public void onDragItemChange(int end_position , int start_position);
}
