package com.quarenor.learnenglish.data;

import java.util.Arrays;

/**
 * The starting value of each word's type; nothing reads this column yet. One entry per StoreNames
 * entry, matched by position.
 */
public class StoreType
{
	private final static String[] TYPE=new String[StoreNames.getModel().length];

	static
	{
		Arrays.fill(TYPE, "");
	}

	public static String[] getModel()
	{
		return TYPE;
	}

	public static String getModelItem(int position)
	{
		return TYPE[position];
	}
}
