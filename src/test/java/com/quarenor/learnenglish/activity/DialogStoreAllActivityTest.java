/*
 * Checks the edit dialog for one word. It covers opening it from a list row, saving a comment and
 * a favourite with done, dropping edits with close, and flipping the favourite and hidden flags.
 * The dialog finds its word through the int extra "id", which is a column id. edit opens the
 * dialog directly for an id, and word reads that row back from the table.
 */
package com.quarenor.learnenglish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.Words;
import com.quarenor.learnenglish.database.StorageTableDataBase;
import com.quarenor.learnenglish.model.TableData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogStoreAllActivityTest
{
	private StorageTableDataBase db;

	@Before
	public void setUp()
	{
		Words.load(RuntimeEnvironment.getApplication());
		db = new StorageTableDataBase(RuntimeEnvironment.getApplication());
	}

	private DialogStoreAllActivity edit(int id)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogStoreAllActivity.class).putExtra("id", id);
		return Robolectric.buildActivity(DialogStoreAllActivity.class, intent).setup().get();
	}

	private TableData word(int id)
	{
		return db.getSpecificRecord(id).get(0);
	}

	@Test
	public void rowOpensTheEditDialogAndDoneShowsInTheListOnReturn()
	{
		ActivityController<AlphabeticalListActivity> list = Words.open(AlphabeticalListActivity.class, R.string.all);
		ListView listView = (ListView) list.get().findViewById(R.id.listview);
		View row = listView.getAdapter().getView(3, null, listView);
		// The row's store area opens the dialog for that row's word.
		row.findViewById(R.id.ll_store_suggetions_alphabet_list).performClick();

		Intent opened = shadowOf(list.get()).getNextStartedActivity();
		assertEquals(DialogStoreAllActivity.class.getName(), opened.getComponent().getClassName());
		int id = opened.getIntExtra("id", -1);
		// List position 3 maps to the fourth word of getAllRecords(1), so the list keeps the
		// table's order.
		assertEquals(db.getAllRecords(1).get(3).getColumnId(), id);

		// Pausing the list and resuming it after the dialog matches a return from the dialog, and
		// on that return the list reloads its rows.
		list.pause();
		DialogStoreAllActivity dialog = Robolectric.buildActivity(DialogStoreAllActivity.class, opened).setup().get();
		((EditText) dialog.findViewById(R.id.et_comment_dialog_all_alphabet)).setText("hard to spell");
		// A single tap marks the word a favourite. Done then writes the flag and the comment and
		// finishes.
		dialog.findViewById(R.id.ll_favourite_dialog_all_alphabet).performClick();
		dialog.findViewById(R.id.btn_done_dialog_all_alphabet).performClick();
		assertTrue(dialog.isFinishing());
		list.resume();

		View shown = listView.getAdapter().getView(3, null, listView);
		assertEquals("MY COMMENT : hard to spell",
				((TextView) shown.findViewById(R.id.tv_comments_alphabet_list)).getText().toString());
		assertEquals(R.drawable.img_star_gold, shadowOf(((android.widget.ImageView) shown
				.findViewById(R.id.iv_favourite_alphabet_list)).getDrawable()).getCreatedFromResId());
		// The comments list, choice 3, now holds just this word, the only one with a comment.
		assertEquals(1, db.getAllRecords(3).size());
	}

	@Test
	public void closeDiscardsTheChanges()
	{
		// Word 12 starts with an empty comment and a hidden flag of "0", and close must leave both
		// that way.
		DialogStoreAllActivity dialog = edit(12);
		((EditText) dialog.findViewById(R.id.et_comment_dialog_all_alphabet)).setText("not kept");
		dialog.findViewById(R.id.ll_hide_dialog_all_alphabet).performClick();
		dialog.findViewById(R.id.ll_close_dialog_all_alphabet).performClick();
		assertTrue(dialog.isFinishing());
		assertEquals("", word(12).getComments());
		assertEquals("0", word(12).getHidden());
	}

	@Test
	public void oneTapOnTheStarOrTheBinFlipsTheFlagThatDoneSaves()
	{
		int[] toggles = {R.id.ll_favourite_dialog_all_alphabet, R.id.ll_hide_dialog_all_alphabet};
		// Choice 2 lists favourites and choice 4 lists hidden words, paired with the two toggles
		// by index.
		int[] lists = {2, 4};
		for (int t = 0; t < toggles.length; t++)
		{
			// Ids 20 and 21 keep the two rounds on different words.
			int id = 20 + t;
			DialogStoreAllActivity dialog = edit(id);
			dialog.findViewById(toggles[t]).performClick();
			dialog.findViewById(R.id.btn_done_dialog_all_alphabet).performClick();
			assertTrue(Words.containsWord(db.getAllRecords(lists[t]), id));

			// A fresh dialog reads the saved flag, so the second tap clears it and done saves the
			// cleared value.
			dialog = edit(id);
			dialog.findViewById(toggles[t]).performClick();
			dialog.findViewById(R.id.btn_done_dialog_all_alphabet).performClick();
			assertTrue(!Words.containsWord(db.getAllRecords(lists[t]), id));
		}
	}
}
