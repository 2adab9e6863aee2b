package com.quarenor.learnenglish.utils;

import android.graphics.Color;

import java.util.Random;

/** Picks the action bar colour of the list and gallery screens. */
public class RandomColour
{
	private static final Random random = new Random();

	/** A random opaque colour. */
	public static int randomColor()
	{
		return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
	}
}
