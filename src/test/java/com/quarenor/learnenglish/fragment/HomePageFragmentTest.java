/*
 * Checks the home page inside FragmentChangeActivity. Each category view starts the list or
 * gallery screen, and the feedback and add-image views start an e-mail chooser. The terms view
 * shows a dialog, the help option shows a screen that a tap closes, and the home button toggles
 * the side menu. click taps a view and returns the intent it started.
 */
package com.quarenor.learnenglish.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.activity.AlphabeticalGalleryActivity;
import com.quarenor.learnenglish.activity.AlphabeticalListActivity;
import com.quarenor.learnenglish.activity.FragmentChangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest
{
	private FragmentChangeActivity activity;

	@Before
	public void setUp()
	{
		activity = Robolectric.setupActivity(FragmentChangeActivity.class);
		// Fragment transactions commit through the main looper, so it is idled before any fragment
		// view is looked up.
		ShadowLooper.idleMainLooper();
	}

	private Intent click(int id)
	{
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void categoriesOpenTheListAndTheGalleryWithTheirExtra()
	{
		assertEquals("HOME", ((TextView) activity.findViewById(R.id.tv_title_header)).getText().toString());
		// Each case gives the view, the label string and the screen, 0 for the list and 1 for the
		// gallery. The gallery view opens the all category too.
		int[][] cases = {
				{R.id.tv_all_words_home_page, R.string.all, 0},
				{R.id.tv_favourite_home_page, R.string.favourite, 0},
				{R.id.tv_hidden_home_page, R.string.hidden, 0},
				{R.id.tv_comment_home_page, R.string.comments, 0},
				{R.id.tv_gallery_home_page, R.string.all, 1},
				{R.id.tv_random_home_page, R.string.random, 1}};
		for (int[] c : cases)
		{
			Intent intent = click(c[0]);
			Class<?> screen = c[2] == 0 ? AlphabeticalListActivity.class : AlphabeticalGalleryActivity.class;
			assertEquals(screen.getName(), intent.getComponent().getClassName());
			String label = activity.getString(c[1]);
			// The extra's key and its value are both the label string.
			assertEquals(label, intent.getStringExtra(label));
		}
	}

	@Test
	public void feedbackAndAddImageStartAnEmailChooser()
	{
		int[] ids = {R.id.tv_feedback_home_page, R.id.tv_add_image_home_page};
		String[] subjects = {"IMPROVEMENTS FOR THIS APPLICATION", "REQUEST FOR IMAGE"};
		for (int i = 0; i < ids.length; i++)
		{
			Intent chooser = click(ids[i]);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser carries the e-mail intent itself as its EXTRA_INTENT.
			Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SENDTO, email.getAction());
			assertEquals("mailto", email.getData().getScheme());
			assertEquals("feedback@mail.example", email.getData().getSchemeSpecificPart());
			assertEquals(subjects[i], email.getStringExtra(Intent.EXTRA_SUBJECT));
		}
	}

	@Test
	public void termsShowTheTermsDialog()
	{
		activity.findViewById(R.id.tv_tandc_home_page).performClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.tandc), dialog.getMessage().toString());
	}

	@Test
	public void helpOptionShowsTheHelpScreenThatATapCloses()
	{
		// Options item 1 is help on this screen.
		shadowOf(activity).clickMenuItem(1);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		// A tap anywhere on the help screen's background closes it.
		help.findViewById(R.id.ll_bg_help_screen).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void homeButtonShowsAndHidesTheMenu()
	{
		View menu = activity.findViewById(R.id.menu_frame);
		// The menu starts hidden, and each tap on home flips it.
		assertEquals(View.GONE, menu.getVisibility());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, menu.getVisibility());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(View.GONE, menu.getVisibility());
	}
}
