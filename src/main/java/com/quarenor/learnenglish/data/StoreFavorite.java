package com.quarenor.learnenglish.data;

import java.util.Arrays;

/**
 * The starting value of each word's favourite flag, 0 until the user stars the word. One entry per
 * StoreNames entry, matched by position.
 */
public class StoreFavorite
{
	private final static String[] FAVORITE=new String[StoreNames.getModel().length];

	static
	{
		Arrays.fill(FAVORITE, "0");
	}

	public static String[] getModel()
	{
		return FAVORITE;
	}

	public static String getModelItem(int position)
	{
		return FAVORITE[position];
	}
}
