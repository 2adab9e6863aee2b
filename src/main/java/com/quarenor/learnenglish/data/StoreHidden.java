package com.quarenor.learnenglish.data;

import java.util.Arrays;

/**
 * The starting value of each word's hidden flag, 0 until the user hides the word. One entry per
 * StoreNames entry, matched by position.
 */
public class StoreHidden
{
	private final static String[] HIDDEN=new String[StoreNames.getModel().length];

	static
	{
		Arrays.fill(HIDDEN, "0");
	}

	public static String[] getModel()
	{
		return HIDDEN;
	}

	public static String getModelItem(int position)
	{
		return HIDDEN[position];
	}
}
