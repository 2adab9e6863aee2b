/*
 * Drives the gallery screen over a filled word table: stepping with next and previous, switching
 * category from the options menu, the random order and the picture toggle. setUp loads every word
 * before each test. open starts the screen with the category extra, and name builds an item view
 * from the adapter and reads the word it shows.
 */
package com.quarenor.learnenglish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.Words;
import com.quarenor.learnenglish.database.StorageTableDataBase;
import com.quarenor.learnenglish.model.TableData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlphabeticalGalleryActivityTest
{
	@Before
	public void setUp()
	{
		Words.load(RuntimeEnvironment.getApplication());
	}

	private AlphabeticalGalleryActivity open(int label)
	{
		return Words.open(AlphabeticalGalleryActivity.class, label).get();
	}

	/**
	 * Builds a fresh item view for the position instead of reading an on-screen child, so
	 * positions off screen can be checked as well.
	 */
	private static String name(Gallery gallery, int position)
	{
		View item = gallery.getAdapter().getView(position, null, gallery);
		return ((TextView) item.findViewById(R.id.tv_name_alphabet_gallery)).getText().toString();
	}

	@Test
	public void nextAndPreviousStepThroughTheWordsOneAtATime()
	{
		AlphabeticalGalleryActivity activity = open(R.string.all);
		Gallery gallery = (Gallery) activity.findViewById(R.id.gv_list_gallery);
		assertEquals(0, gallery.getSelectedItemPosition());
		// The selected item takes at least half the gallery's width, so one word is in view at a
		// time.
		assertTrue(2 * gallery.getSelectedView().getWidth() >= gallery.getWidth());
		activity.findViewById(R.id.ll_next_gallery_view).performClick();
		assertEquals(1, gallery.getSelectedItemPosition());
		activity.findViewById(R.id.ll_previous_gallery_view).performClick();
		// Two steps back from position 1 end at 0, not below it: previous on the first word stays
		// there.
		activity.findViewById(R.id.ll_previous_gallery_view).performClick();
		assertEquals(0, gallery.getSelectedItemPosition());
	}

	@Test
	public void sortShowsAnotherCategoryOrTheNoDataViews()
	{
		// Makes word 9 a favourite that is not hidden and has no comment. The favourites sort then
		// holds only that word and the comments sort holds none.
		new StorageTableDataBase(RuntimeEnvironment.getApplication()).updateRecord(1, 0, "", 9);
		AlphabeticalGalleryActivity activity = open(R.string.all);
		Gallery gallery = (Gallery) activity.findViewById(R.id.gv_list_gallery);
		// Menu item 1 switches to the favourites. Item 2 below switches to the comments, which are
		// empty here.
		shadowOf(activity).clickMenuItem(1);
		assertEquals(1, gallery.getAdapter().getCount());
		// Word 9 is ADULTERATE, and the gallery shows names in capitals.
		assertEquals("ADULTERATE", name(gallery, 0));
		shadowOf(activity).clickMenuItem(2);
		// An empty category hides the gallery and its next button and shows the no-data text in
		// their place.
		assertEquals(View.GONE, gallery.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ll_next_gallery_view).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_galleyview).getVisibility());
	}

	@Test
	public void randomShowsEveryWordInAnotherOrder()
	{
		Gallery gallery = (Gallery) open(R.string.random).findViewById(R.id.gv_list_gallery);
		// Choice 1 is every word that is not hidden, in the table's order. The random screen must
		// show the same words, rearranged.
		ArrayList<TableData> sorted = new StorageTableDataBase(RuntimeEnvironment.getApplication()).getAllRecords(1);
		assertEquals(sorted.size(), gallery.getAdapter().getCount());
		List<String> shown = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < sorted.size(); i++)
		{
			shown.add(name(gallery, i));
			// Capitalised to match the way the gallery shows names.
			names.add(sorted.get(i).getNames().toUpperCase());
		}
		assertNotEquals(names, shown);
		assertTrue(shown.containsAll(names));
	}

	@Test
	public void pictureToggleHidesAndShowsEveryPicture()
	{
		Gallery gallery = (Gallery) open(R.string.all).findViewById(R.id.gv_list_gallery);
		View item = gallery.getAdapter().getView(0, null, gallery);
		assertEquals(View.VISIBLE, item.findViewById(R.id.iv_image_alphabet_gallery).getVisibility());
		// One tap on a single item's toggle acts on all items. Views built afterwards, at
		// positions 0 and 5, come up with the picture gone and the toggle icon set to
		// img_show_images.
		item.findViewById(R.id.btn_show_hide_alphabet_gallery).performClick();

		for (int position : new int[] {0, 5})
		{
			View other = gallery.getAdapter().getView(position, null, gallery);
			assertEquals(View.GONE, other.findViewById(R.id.iv_image_alphabet_gallery).getVisibility());
			ImageView toggle = (ImageView) other.findViewById(R.id.btn_show_hide_alphabet_gallery);
			assertEquals(R.drawable.img_show_images, shadowOf(toggle.getDrawable()).getCreatedFromResId());
		}
		// A second tap on the same toggle brings the pictures back.
		item.findViewById(R.id.btn_show_hide_alphabet_gallery).performClick();
		View again = gallery.getAdapter().getView(0, null, gallery);
		assertEquals(View.VISIBLE, again.findViewById(R.id.iv_image_alphabet_gallery).getVisibility());
	}
}
