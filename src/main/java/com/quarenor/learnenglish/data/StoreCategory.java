package com.quarenor.learnenglish.data;

import java.util.Arrays;

/**
 * The starting value of each word's category; nothing reads this column yet. One entry per
 * StoreNames entry, matched by position.
 */
public class StoreCategory
{
	private final static String[] CATEGORY=new String[StoreNames.getModel().length];

	static
	{
		Arrays.fill(CATEGORY, "");
	}

	public static String[] getModel()
	{
		return CATEGORY;
	}

	public static String getModelItem(int position)
	{
		return CATEGORY[position];
	}
}
