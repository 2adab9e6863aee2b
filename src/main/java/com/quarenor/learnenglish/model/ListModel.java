package com.quarenor.learnenglish.model;

/** The letters of the menu grid, A to Z; a grid position is an index here. */
public class ListModel
{
	private final static String[] LETTERS = new String[]
	{
		"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
		"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
	};

	public static String[] getModel()
	{
		return LETTERS;
	}

	public static String getModelItem(int position)
	{
		return LETTERS[position];
	}
}
