package com.quarenor.learnenglish;

import android.content.Context;

import com.quarenor.learnenglish.asynctask.LoadRecordsAsyncTask;
import com.quarenor.learnenglish.data.StoreNames;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Fills the word table the way the splash screen does, on the test's thread. */
public class Words
{
	public static void load(Context context)
	{
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		new LoadRecordsAsyncTask(context, StoreNames.getModel().length).execute();
	}
}
