/*
 * Read-only estate ID and name whose toString returns the name, matching GetValue.
 */
package com.example.skuo.yuezhan.Entity.Register;

public class Estate
{

	private int EstateID;
	private String EstateName;
	@Override
	public String toString() {
		return EstateName;
	}
	public int GetID() {
		return EstateID;
	}
	public String GetValue() {
		return EstateName;
		
	}
}
