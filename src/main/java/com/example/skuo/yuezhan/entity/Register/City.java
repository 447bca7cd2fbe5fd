/*
 * Read-only city ID and name whose toString returns the name, matching GetValue.
 */
package com.example.skuo.yuezhan.Entity.Register;

public class City
{

	private int CityID;
	private String CityName;
	@Override
	public String toString() {
		return CityName;
	}
	public int GetID() {
		return CityID;
	}
	public String GetValue() {
		return CityName;
		
	}

}
