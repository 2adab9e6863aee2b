/*
 * Checks the list screen over a filled word table. It covers the row text and its labels, the
 * no-data views for an empty category, switching category from the options menu, and the home item
 * closing the screen. text reads one TextView of a row built straight from the adapter.
 */
package com.quarenor.learnenglish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.Words;
import com.quarenor.learnenglish.database.StorageTableDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlphabeticalListActivityTest
{
	private StorageTableDataBase db;

	@Before
	public void setUp()
	{
		Words.load(RuntimeEnvironment.getApplication());
		db = new StorageTableDataBase(RuntimeEnvironment.getApplication());
	}

	private static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheCategorysWordsWithTheirDetails()
	{
		AlphabeticalListActivity activity = Words.open(AlphabeticalListActivity.class, R.string.all).get();
		ListView list = (ListView) activity.findViewById(R.id.listview);
		// The all list has one row per word that is not hidden, the same set getAllRecords(1)
		// returns.
		assertEquals(db.getAllRecords(1).size(), list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// The first row is the first word in table order, ABATE. Each detail line carries its
		// label before the value.
		assertEquals("ABATE", text(row, R.id.tv_name_alphabet_list).trim());
		assertEquals("SYNONYMS : subside, decrease, diminish, lessen, wane, ebb", text(row, R.id.tv_synonym_alphabet_list));
		assertTrue(text(row, R.id.tv_antonym_alphabet_list).startsWith("ANTONYMS : grow"));
		assertEquals("USAGE : Low", text(row, R.id.tv_category_alphabet_list));
		// With no comment yet, the label stands alone with nothing after it.
		assertEquals("MY COMMENT : ", text(row, R.id.tv_comments_alphabet_list));
	}

	@Test
	public void emptyCategoryShowsTheNoDataViews()
	{
		// No word is a favourite after a fresh load, so the favourites list is empty.
		AlphabeticalListActivity activity = Words.open(AlphabeticalListActivity.class, R.string.favourite).get();
		assertEquals(View.GONE, activity.findViewById(R.id.listview).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_listview).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_no_data_listview).getVisibility());
	}

	@Test
	public void sortSwitchesTheCategoryAndHomeCloses()
	{
		// Word 7 becomes a favourite and word 8 becomes hidden. Menu items 1 and 3 therefore each
		// show one word, and item 4 shows every word that is not hidden.
		db.updateRecord(1, 0, "", 7);
		db.updateRecord(0, 1, "", 8);
		AlphabeticalListActivity activity = Words.open(AlphabeticalListActivity.class, R.string.all).get();
		ListView list = (ListView) activity.findViewById(R.id.listview);
		int[] items = {1, 3, 4};
		int[] counts = {1, 1, db.getAllRecords(1).size()};
		for (int i = 0; i < items.length; i++)
		{
			shadowOf(activity).clickMenuItem(items[i]);
			assertEquals(View.VISIBLE, list.getVisibility());
			assertEquals(counts[i], list.getAdapter().getCount());
		}
		// Item 2 is the comments list, which is empty here, so the list view is hidden.
		shadowOf(activity).clickMenuItem(2);
		assertEquals(View.GONE, list.getVisibility());

		// On this screen the action bar's home item finishes the screen instead of toggling a
		// menu.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
