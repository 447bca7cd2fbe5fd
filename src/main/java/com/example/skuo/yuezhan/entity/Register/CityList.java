/*
 * Pairs a reported total with a city list; the two are stored apart, so the count can differ from
 * the list size.
 */
package com.example.skuo.yuezhan.Entity.Register;

import java.util.ArrayList;

// 城市的数据
public class CityList
{

	private int TotalCount;
	
	
	public int getTotalCount() {
		return TotalCount;
	}


	public ArrayList<City> getCityExs() {
		return CityExs;
	}


	/**
	 * Declared below its getter, yet initialised when the object is built, so getCityExs returns
	 * this empty list until something replaces it.
	 */
	private ArrayList<City> CityExs =new ArrayList<City>();


}
