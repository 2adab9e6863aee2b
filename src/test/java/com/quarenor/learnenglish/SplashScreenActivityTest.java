/*
 * Checks the splash screen's start-up. With an empty table it loads every word and then opens the
 * home screen; with a full table it opens the home screen without waiting. Each test makes
 * AsyncTask run its work inline, so the word load ends during setup and only work posted to the
 * main looper is left to drive.
 */
package com.quarenor.learnenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quarenor.learnenglish.activity.FragmentChangeActivity;
import com.quarenor.learnenglish.data.StoreNames;
import com.quarenor.learnenglish.database.StorageTableDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest
{
	@Test
	public void emptyDatabaseLoadsAllWordsThenOpensTheHomeScreen() throws Exception
	{
		// the loader runs at once on this thread instead of AsyncTask's pool
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		// Nothing is started during setup. The home screen waits for work posted to the main
		// looper, which the next line runs for up to 3 seconds of looper time.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		// Choice 100 returns every row, hidden ones included, so it must equal the number of
		// StoreNames entries.
		assertEquals(StoreNames.getModel().length, new StorageTableDataBase(splash).getAllRecords(100).size());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(FragmentChangeActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void fullDatabaseOpensTheHomeScreenAtOnce()
	{
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.setupActivity(SplashScreenActivity.class);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		// The database lasts for the whole test, so the first launch above has filled it. This
		// second launch finishes and starts the home screen during setup, with no idling.
		SplashScreenActivity second = Robolectric.setupActivity(SplashScreenActivity.class);
		assertTrue(second.isFinishing());
		assertEquals(FragmentChangeActivity.class.getName(),
				shadowOf(second).getNextStartedActivity().getComponent().getClassName());
	}
}
