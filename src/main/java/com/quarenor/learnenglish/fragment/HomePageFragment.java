/*
 * Builds the home screen. It themes the action bar with the shared header layout and an olive
 * background, then wires nine text views so that each click opens a word list, a gallery, an email
 * draft or a dialog. onCreateView only inflates the layout. The views are looked up through the
 * activity in onStart, and init, setListeners and setData must run in that order because the later
 * two use the fields init fills. The options menu adds one help entry whose id, 1, is matched in
 * onOptionsItemSelected to show a full-screen help dialog.
 */
package com.quarenor.learnenglish.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.activity.AlphabeticalGalleryActivity;
import com.quarenor.learnenglish.activity.AlphabeticalListActivity;

/**
 * A single click listener serves all home entries, and onClick tells them apart by view id.
 */
public class HomePageFragment extends SherlockFragment implements View.OnClickListener {

	// GLOBAL VARIABLES DECLARATION //

	// Context Field //
	private Context context;

	// Textviews Declaration //
	private TextView tv_all_words, tv_fav, tv_hidden, tv_comments, tv_gallery, tv_random, tv_feedback, tv_add_image, tv_tandc;
	
	// Declaring INTENT //
	private Intent i_new_intent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		getSherlockActivity().getSupportActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getSherlockActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(
				true);
		getSherlockActivity().getSupportActionBar().setHomeButtonEnabled(true);
		getSherlockActivity().getSupportActionBar()
				.setDisplayShowHomeEnabled(true);
		getSherlockActivity().getSupportActionBar().setCustomView(
				R.layout.header);
		getSherlockActivity().getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(
						R.color.olive_color)));

		// SETTING TITLE FRO FRAGMENT //
		TextView txt = (TextView) getActivity()
				.findViewById(R.id.tv_title_header);
		// The title view lives in the header set as the action bar's custom view just above, so it
		// is found through the activity rather than this fragment's layout. The font is loaded
		// from assets on every view creation.
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
				"harngton.TTF");

		txt.setText("HOME");
		txt.setTypeface(font);

		return inflater.inflate(R.layout.home_page, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the fragment's onCreateOptionsMenu is never called and the help entry
		// does not appear.
		setHasOptionsMenu(true);
	}

	@Override
	public void onStart() {
		super.onStart();

		// init must run first, because setListeners and setData dereference the fields it fills
		// and would throw on null.
		init();

		setListeners();

		setData();
	}

	private void init() {
		
		//Getting the context //
		context = getActivity();

		// findViewById on the activity returns null while the home_page layout is not yet
		// attached, which is why this runs from onStart and not from onCreateView.
		tv_all_words = (TextView) getActivity().findViewById(
				R.id.tv_all_words_home_page);
		tv_fav = (TextView) getActivity().findViewById(
				R.id.tv_favourite_home_page);
		tv_comments = (TextView) getActivity().findViewById(
				R.id.tv_comment_home_page);
		tv_hidden = (TextView) getActivity().findViewById(
				R.id.tv_hidden_home_page);
		tv_feedback = (TextView) getActivity()
				.findViewById(R.id.tv_feedback_home_page);
		tv_tandc = (TextView) getActivity()
				.findViewById(R.id.tv_tandc_home_page);
		tv_gallery = (TextView) getActivity().findViewById(
				R.id.tv_gallery_home_page);
		tv_random = (TextView) getActivity().findViewById(
				R.id.tv_random_home_page);
		tv_add_image = (TextView) getActivity().findViewById(
				R.id.tv_add_image_home_page);

	}

	private void setListeners() {

		tv_all_words.setOnClickListener(this);
		tv_comments.setOnClickListener(this);
		tv_fav.setOnClickListener(this);
		tv_feedback.setOnClickListener(this);
		tv_gallery.setOnClickListener(this);
		tv_random.setOnClickListener(this);
		tv_hidden.setOnClickListener(this);
		tv_tandc.setOnClickListener(this);
		tv_add_image.setOnClickListener(this);

	}

	/**
	 * Marquee scrolling in a TextView runs only while the view is selected, so selecting it starts
	 * the ticker without the view needing focus.
	 */
	private void setData() {

		// Ticker for TextView //
		tv_add_image.setSelected(true);

	}

	/**
	 * *******OPTIONS MENU START*********************
	 **/

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds a submenu in group 2 with id 10 and order 10. Its single child uses id 1, the value
		// that onOptionsItemSelected switches on.
		SubMenu submenus = menu.addSubMenu(
				2, 10, 10, "SORT");
		submenus.add(1, 1, 1, "Confused.. ?");
		// getItem returns the submenu's own action-bar item, so the icon and the always-show flag
		// go on that button itself, not on the help child.
		MenuItem subitem = submenus.getItem();
		subitem.setIcon(R.drawable.img_options_menu);
		subitem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case 1: //popup screen for help
			final Dialog dialog_show_points = new Dialog(context, R.style.FadeInOut);
			dialog_show_points.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_show_points.setContentView(R.layout.help_screen);
			dialog_show_points.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			LinearLayout ll_bg = (LinearLayout) dialog_show_points
					.findViewById(R.id.ll_bg_help_screen);
			// An alpha of 200 out of 255 leaves the help background partly see-through over the
			// screen beneath it.
			ll_bg.getBackground()
					.setAlpha(200);
			// Tapping anywhere on the background closes the dialog, in addition to the back key
			// and outside touches enabled below.
			ll_bg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog_show_points.dismiss();
				}
			});
			dialog_show_points.setCancelable(true);
			dialog_show_points.setTitle("Confused...?");
			dialog_show_points.setCanceledOnTouchOutside(true);
			dialog_show_points.show();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * ******OPTIONS MENU END**********************
	 **/

	// ON CLICK LISTENER //

	public void onClick(View v) {
		
		// The mail intent is built on every click, but only the feedback and add-image cases use
		// it. ACTION_SENDTO with a mailto URI limits the chooser to email apps, and each case adds
		// its own subject.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
				"mailto", "feedback@mail.example", null));
		
		switch (v.getId()) {

		case R.id.tv_all_words_home_page:
			i_new_intent = new Intent(context, AlphabeticalListActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			// The category resource string serves as both key and value of the extra. These are
			// the same strings AlphabeticalListFragment compares against to choose which records
			// to load.
			i_new_intent.putExtra(getResources().getString(R.string.all), getResources().getString(R.string.all));
			startActivity(i_new_intent);
			break;

		case R.id.tv_favourite_home_page:
			i_new_intent = new Intent(context, AlphabeticalListActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i_new_intent.putExtra(getResources().getString(R.string.favourite), getResources().getString(R.string.favourite));
			startActivity(i_new_intent);
			break;

		case R.id.tv_hidden_home_page:
			i_new_intent = new Intent(
					context, AlphabeticalListActivity.class);
			i_new_intent.putExtra(getResources().getString(R.string.hidden), getResources().getString(R.string.hidden));
			startActivity(i_new_intent);
			break;

		case R.id.tv_comment_home_page:
			i_new_intent = new Intent(context, AlphabeticalListActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i_new_intent.putExtra(getResources().getString(R.string.comments), getResources().getString(R.string.comments));
			startActivity(i_new_intent);
			break;

		case R.id.tv_gallery_home_page:
			i_new_intent = new Intent(context, AlphabeticalGalleryActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i_new_intent.putExtra(getResources().getString(R.string.all), getResources().getString(R.string.all));
			startActivity(i_new_intent);
			break;

		case R.id.tv_random_home_page:
			// Random opens the same gallery activity as the gallery entry and differs only in the
			// extra, which carries the random string instead of all.
			i_new_intent = new Intent(context, AlphabeticalGalleryActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i_new_intent.putExtra(getResources().getString(R.string.random), getResources().getString(R.string.random));
			startActivity(i_new_intent);
			break;

		case R.id.tv_feedback_home_page:
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "IMPROVEMENTS FOR THIS APPLICATION");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi , \n");
			startActivity(Intent.createChooser(emailIntent, "Send email..."));
			break;

		case R.id.tv_tandc_home_page:
			//Alertdialog for disclaimer
			new AlertDialog.Builder(context).setTitle("Terms and Conditions")
					.setMessage(getResources().getString(R.string.tandc))
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						// The OK button needs no action because an AlertDialog button dismisses
						// the dialog by itself.
						public void onClick(DialogInterface dialog, int which) {}
					}).create().show();
			
			break;

		case R.id.tv_add_image_home_page:
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "REQUEST FOR IMAGE");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi , \n");
			startActivity(Intent.createChooser(emailIntent, "Send email..."));
			break;

		default:
			break;
		}
	}

}
