/*
 * Relation option with an ID and a name, set once by the constructor and never changed; toString
 * returns the name, as GetValue does.
 */
package com.example.skuo.yuezhan.Entity.Register;

// 与业主的关系

public class Relation
{

	private int RelationID;
	private String RelationName;
	
	/**
	 * Stores both values as given, with no check; a null name makes toString return null.
	 */
	public Relation(int ID, String name)
	{
		this.RelationID = ID;
		this.RelationName=name;
		
	}
	
	@Override
	public String toString() {
		return RelationName;
	}


	public int GetID() {
		return RelationID;
	}


	public String GetValue() {
		return RelationName;
		
	}
	
}
