/*
 * Holds a single ID, readable through GetID, and this class offers no way to set it.
 */
package com.example.skuo.yuezhan.Entity.Complaint;

public class ComplaintPostID {
    private int ID;

    public int GetID() {
        return ID;
    }
}
