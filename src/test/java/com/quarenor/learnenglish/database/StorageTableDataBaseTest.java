/*
 * Checks which rows StorageTableDataBase returns for the hidden flag, the comment and favourite
 * lists, the name search, and a reload over an existing table. In these tests updateRecord takes
 * the favourite flag, the hidden flag, the comment and the column id, in that order. getAllRecords
 * takes a choice: 1 the shown words, 2 favourites, 3 commented words, 4 hidden words and 100 every
 * row.
 */
package com.quarenor.learnenglish.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarenor.learnenglish.Words;
import com.quarenor.learnenglish.data.StoreNames;
import com.quarenor.learnenglish.model.TableData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageTableDataBaseTest
{
	private StorageTableDataBase db;
	private final int words = StoreNames.getModel().length;

	@Before
	public void setUp()
	{
		Words.load(RuntimeEnvironment.getApplication());
		db = new StorageTableDataBase(RuntimeEnvironment.getApplication());
	}

	@Test
	public void hiddenWordsLeaveEveryCategoryButHidden()
	{
		// Word 30 is hidden but also has a favourite flag and a comment, and choices 1 to 3 still
		// leave it out. Choice 5 includes it.
		db.updateRecord(1, 1, "a note", 30);
		for (int choice = 1; choice <= 3; choice++)
			assertFalse(Words.containsWord(db.getAllRecords(choice), 30));
		assertEquals(1, db.getAllRecords(4).size());
		assertTrue(Words.containsWord(db.getAllRecords(5), 30));
		assertEquals(words, db.getAllRecords(100).size());
		assertEquals(words - 1, db.getAllRecords(1).size());
	}

	@Test
	public void commentsListNeedsTwoCharactersAndFavouritesAFlagOfOne()
	{
		// One character is not enough for the comments list, while two is. Word 40 also has a
		// favourite flag of 0, so word 41 is the only favourite.
		db.updateRecord(0, 0, "x", 40);
		db.updateRecord(1, 0, "ok", 41);
		List<TableData> commented = db.getAllRecords(3);
		assertFalse(Words.containsWord(commented, 40));
		assertTrue(Words.containsWord(commented, 41));
		assertEquals(1, db.getAllRecords(2).size());
		assertTrue(Words.containsWord(db.getAllRecords(2), 41));
	}

	@Test
	public void selectedWordMatchesTheNamesStartIgnoringCase()
	{
		List<TableData> found = db.getSelectedWord("ca");
		assertFalse(found.isEmpty());
		for (TableData word : found)
			assertTrue(word.getNames().toLowerCase().startsWith("ca"));
		// A quote in the query gives an empty result instead of an error.
		assertTrue(db.getSelectedWord("o'").isEmpty());
	}

	@Test
	public void loadingAgainKeepsTheEditsAndAFullTableIsNotDoubled()
	{
		db.updateRecord(1, 0, "mine", 50);
		Words.load(RuntimeEnvironment.getApplication());
		assertEquals(words, db.getAllRecords(100).size());
		assertEquals("mine", db.getSpecificRecord(50).get(0).getComments());

		// Adding a copy of word 50 leaves one row too many. The next load then rebuilds the table,
		// back to one row per word, with word 50's comment empty again.
		db.addRecords(db.getSpecificRecord(50).get(0));
		Words.load(RuntimeEnvironment.getApplication());
		assertEquals(words, db.getAllRecords(100).size());
		assertEquals("", db.getSpecificRecord(50).get(0).getComments());
	}
}
