package com.quarenor.learnenglish.data;

import java.util.Arrays;

/**
 * The starting value of each word's comment, empty until the user writes one. One entry per
 * StoreNames entry, matched by position.
 */
public class StoreComments
{
	private final static String[] COMMENTS=new String[StoreNames.getModel().length];

	static
	{
		Arrays.fill(COMMENTS, "");
	}

	public static String[] getModel()
	{
		return COMMENTS;
	}

	public static String getModelItem(int position)
	{
		return COMMENTS[position];
	}
}
