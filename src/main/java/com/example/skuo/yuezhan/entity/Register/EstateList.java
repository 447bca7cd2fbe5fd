/*
 * Pairs a reported total with an estate list that starts empty; the count is not tied to the list
 * size.
 */
package com.example.skuo.yuezhan.Entity.Register;

import java.util.ArrayList;

public class EstateList   {

	private int TotalCount;
	private ArrayList<Estate> EstateExs =new ArrayList<Estate>();


	public int getTotalCount() {
		return TotalCount;
	}



	public ArrayList<Estate> getEstateExs() {
		return EstateExs;
	}



}
