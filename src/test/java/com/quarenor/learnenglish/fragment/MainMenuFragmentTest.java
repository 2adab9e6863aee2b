/*
 * Checks the side menu in FragmentChangeActivity over a filled word table. The letter grid and the
 * category shortcuts swap the content fragment and its title, and the home icon brings back the
 * home page. The search box filters the shown list, and a recreated activity keeps the list's
 * category. The activity is built first and the words are loaded into its database afterwards.
 * content idles the main looper so that pending fragment swaps commit before the lookup.
 */
package com.quarenor.learnenglish.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.widget.SearchView;
import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.Words;
import com.quarenor.learnenglish.activity.FragmentChangeActivity;
import com.quarenor.learnenglish.database.StorageTableDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuFragmentTest
{
	private ActivityController<FragmentChangeActivity> controller;
	private FragmentChangeActivity activity;

	@Before
	public void setUp()
	{
		controller = Robolectric.buildActivity(FragmentChangeActivity.class).setup();
		activity = controller.get();
		Words.load(activity);
		ShadowLooper.idleMainLooper();
	}

	private Fragment content()
	{
		ShadowLooper.idleMainLooper();
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private String title()
	{
		return ((TextView) activity.findViewById(R.id.tv_title_header)).getText().toString();
	}

	private ListView list()
	{
		return (ListView) activity.findViewById(R.id.listview);
	}

	@Test
	public void letterCellShowsThatLettersWords()
	{
		shadowOf(activity).clickMenuItem(android.R.id.home);
		GridView grid = (GridView) activity.findViewById(R.id.gv_main_menu);
		assertEquals(26, grid.getAdapter().getCount());
		// Position 1 is the letter B. Tapping it opens that letter's list, titled B, and hides the
		// menu.
		grid.performItemClick(null, 1, 1);

		assertTrue(content() instanceof AlphabeticalListFragment);
		assertEquals("B", title());
		assertEquals(View.GONE, activity.findViewById(R.id.menu_frame).getVisibility());
		// getSelectedWord matches names that start with the letter, so the list must show exactly
		// those words.
		int words = new StorageTableDataBase(activity).getSelectedWord("B").size();
		assertTrue(words > 0);
		assertEquals(words, list().getAdapter().getCount());
	}

	@Test
	public void categoryShortcutsAndHomeSwitchTheContent()
	{
		StorageTableDataBase db = new StorageTableDataBase(activity);
		// Word 5 gets a favourite flag and a comment, so neither the favourites list nor the
		// comments list is empty.
		db.updateRecord(1, 0, "a comment", 5);
		int[] ids = {R.id.tv_all_main_menu, R.id.tv_favourite_main_menu, R.id.tv_comments_main_menu};
		int[] choices = {1, 2, 3};
		int[] labels = {R.string.all, R.string.favourite, R.string.comments};
		for (int i = 0; i < ids.length; i++)
		{
			activity.findViewById(ids[i]).performClick();
			assertTrue(content() instanceof AlphabeticalListFragment);
			assertEquals(activity.getString(labels[i]), title());
			assertEquals(db.getAllRecords(choices[i]).size(), list().getAdapter().getCount());
		}
		activity.findViewById(R.id.iv_home_main_menu).performClick();
		assertTrue(content() instanceof HomePageFragment);
		assertEquals("HOME", title());
	}

	/**
	 * Walks the view tree depth first and returns the first SearchView, or null when there is
	 * none.
	 */
	private SearchView searchView(View view)
	{
		if (view instanceof SearchView)
			return (SearchView) view;
		if (view instanceof android.view.ViewGroup)
		{
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				SearchView found = searchView(group.getChildAt(i));
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	public void searchNarrowsTheListByNameOrSynonymAndClearingBringsAllBack() throws Exception
	{
		activity.findViewById(R.id.tv_all_main_menu).performClick();
		content();
		SearchView search = searchView(activity.getWindow().getDecorView());
		// The count before any query, which clearing the query must bring back.
		int all = list().getAdapter().getCount();

		search.setQuery("placate", false);
		// Placate by name, and the words that list placate among their synonyms
		assertEquals(4, waitForCount(4));
		search.setQuery("", false);
		assertEquals(all, waitForCount(all));
	}

	@Test
	public void searchAfterAReloadSearchesTheReloadedRows() throws Exception
	{
		activity.findViewById(R.id.tv_all_main_menu).performClick();
		content();
		SearchView search = searchView(activity.getWindow().getDecorView());
		search.setQuery("placat", false);
		// The shorter query matches one word more than the four that placate matches.
		assertEquals(5, waitForCount(5));
		// Placate is hidden in the edit dialog, and the list reloads on return
		StorageTableDataBase db = new StorageTableDataBase(activity);
		db.updateRecord(0, 1, "", db.getSelectedWord("Placate").get(0).getColumnId());
		// Pausing then resuming plays the return to the list. The reloaded rows leave out the
		// hidden word, and the search then works on them, giving 3 where placate gave 4 before.
		controller.pause().resume();
		search.setQuery("placate", false);
		assertEquals(3, waitForCount(3));
	}

	@Test
	public void listFragmentRecreatedAfterProcessDeathKeepsItsCategory()
	{
		activity.findViewById(R.id.tv_favourite_main_menu).performClick();
		content();
		Bundle state = new Bundle();
		// The saved bundle carries the fragment manager's state. The new activity's onCreate sees
		// a non-null bundle, skips adding the home page and gets the favourites list back.
		controller.saveInstanceState(state).pause().stop().destroy();
		controller = Robolectric.buildActivity(FragmentChangeActivity.class).setup(state);
		activity = controller.get();
		assertTrue(content() instanceof AlphabeticalListFragment);
		assertEquals(activity.getString(R.string.favourite), title());
	}

	/**
	 * Idles the main looper every 10 ms until the list shows the expected count or 500 rounds
	 * pass, then returns the count. A wrong count therefore fails the assert showing the value
	 * last seen.
	 */
	private int waitForCount(int expected) throws InterruptedException
	{
		for (int i = 0; i < 500 && list().getAdapter().getCount() != expected; i++)
		{
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return list().getAdapter().getCount();
	}
}
