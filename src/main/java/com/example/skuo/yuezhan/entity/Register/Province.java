/*
 * Read-only province ID and name; toString and GetValue both return the name, null if it was never
 * filled.
 */
package com.example.skuo.yuezhan.Entity.Register;

public class Province
{

	private int ProvinceID;
	private String ProvinceName;
	@Override
	public String toString() {
		return ProvinceName;
	}
	public int GetID() {
		return ProvinceID;
	}
	public String GetValue() {
		return ProvinceName;
		
	}

}
