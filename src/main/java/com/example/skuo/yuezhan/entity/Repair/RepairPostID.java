/*
 * Read-only holder of one int ID; with no setter, ID stays 0 unless something sets the private
 * field directly.
 */
package com.example.skuo.yuezhan.Entity.Repair;

public class RepairPostID {

    private int ID;

    public RepairPostID() {
    }

    public int GetID() {
        return ID;
    }
}
