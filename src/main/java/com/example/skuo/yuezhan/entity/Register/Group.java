/*
 * Read-only group ID and name whose toString returns the name, matching GetValue.
 */
package com.example.skuo.yuezhan.Entity.Register;

public class Group
{

	private int GroupID;
	private String GroupName;
	@Override
	public String toString() {
		return GroupName;
	}
	public int GetID() {
		return GroupID;
	}
	public String GetValue() {
		return GroupName;
		
	}
	

}
