/*
 * Pairs a reported total with a province list that starts empty; the count is not tied to the list
 * size.
 */
package com.example.skuo.yuezhan.Entity.Register;

import java.util.ArrayList;

public class ProvinceList  {

	private int TotalCount;
	private ArrayList<Province> ProvinceExs =new ArrayList<Province>();

	public int getTotalCount() {
		return TotalCount;
	}

	public ArrayList<Province> getProvinceExs() {
		return ProvinceExs;
	}




}
