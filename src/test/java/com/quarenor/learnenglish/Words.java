package com.quarenor.learnenglish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quarenor.learnenglish.asynctask.LoadRecordsAsyncTask;
import com.quarenor.learnenglish.data.StoreNames;
import com.quarenor.learnenglish.model.TableData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/** Fills the word table the way the splash screen does, and opens screens as the home screen does. */
public class Words
{
	public static void load(Context context)
	{
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		new LoadRecordsAsyncTask(context, StoreNames.getModel().length).execute();
	}

	/** Opens a list or gallery screen with the category extra that the home screen puts. */
	public static <T extends Activity> ActivityController<T> open(Class<T> screen, int label)
	{
		Context app = RuntimeEnvironment.getApplication();
		String key = app.getString(label);
		return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra(key, key)).setup();
	}

	/** Whether the rows hold the word with this column id. */
	public static boolean containsWord(List<TableData> words, int id)
	{
		for (TableData word : words)
			if (word.getColumnId() == id)
				return true;
		return false;
	}
}
