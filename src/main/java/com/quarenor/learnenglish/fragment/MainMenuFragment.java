/*
 * Shows a menu made of a letter grid and shortcut entries, and turns each tap into a new content
 * fragment that it hands to the host activity's switchContent. Grid taps open a letter list, the
 * text entries open the all, favourite or comments lists, and the home icon reopens the home page.
 * As in the home fragment, views are found through the activity in onStart, so init must come
 * before setListeners and setAdapters.
 */
package com.quarenor.learnenglish.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.activity.FragmentChangeActivity;
import com.quarenor.learnenglish.adapters.GridAlhabetsAdapter;

public class MainMenuFragment extends SherlockFragment implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	// GLOBAL VARIABLE DECLARATION //

	// ACTIVITY CONTEXT FIELD //
	private Context context;
	
	// GRIDVIEW INITIALISATION //
	private GridView gv_menu;

	// IMAGEVIEW INITIALISATION //
	private ImageView iv_home;

	// TEXTVIEW INITIALISATION //
	private TextView tv_all, tv_favourite, tv_comment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.mainmenu, null);
	}

	@Override
	public void onStart() {
		super.onStart();

		init();

		setListeners();

		setAdapters();

	}
	
	private void init() {

		//CONTEXT INITIALISATION //
		context = getActivity();

		// GRIDVIEW INITIALISATION //
		gv_menu = (GridView) getActivity().findViewById(R.id.gv_main_menu);

		// IMAGEVIEW INITIALISATION //
		iv_home = (ImageView) getActivity().findViewById(R.id.iv_home_main_menu);

		// TEXTVIEW INITIALISATION //
		tv_all = (TextView) getActivity().findViewById(R.id.tv_all_main_menu);
		tv_favourite = (TextView) getActivity().findViewById(
				R.id.tv_favourite_main_menu);
		tv_comment = (TextView) getActivity().findViewById(
				R.id.tv_comments_main_menu);
	}
	
	private void setAdapters() {

		gv_menu.setAdapter(new GridAlhabetsAdapter(context));

	}
	
	private void setListeners() {

		tv_all.setOnClickListener(this);

		tv_favourite.setOnClickListener(this);

		tv_comment.setOnClickListener(this);

		gv_menu.setOnItemClickListener(this);
		
		iv_home.setOnClickListener(this);

	}

	/*** ON ITEM CLICK for GRIDVIEW ////////////////////////////// */

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The grid position goes straight into the letter constructor, which reserves 100 for
		// category mode. The grid must therefore hold fewer than 101 items for every tap to mean a
		// letter.
		switchFragment(new AlphabeticalListFragment(position));

	}

	/*** METHOD FOR SWITCHING FRAGMENT //////////////// */
	private void switchFragment(Fragment fragment) {
		// A detached fragment, or a host that is not a FragmentChangeActivity, makes the tap do
		// nothing instead of throwing.
		if (getActivity() == null)
			return;

		if (getActivity() instanceof FragmentChangeActivity) {
			FragmentChangeActivity fca = (FragmentChangeActivity) getActivity();
			fca.switchContent(fragment);
		}
	}

	/** ON CLICK LISTENERS HERE //////////////////////////////////// */
	
	public void onClick(View v) {
		
		// Stays null for any view id not listed below, and the null check at the end then skips
		// the switch.
		Fragment newContent = null;
		
		switch (v.getId()) {

		case R.id.tv_all_main_menu:
			newContent = new AlphabeticalListFragment(getResources().getString(R.string.all));
			break;

		case R.id.tv_favourite_main_menu:
			newContent = new AlphabeticalListFragment(getResources().getString(R.string.favourite));
			break;

		case R.id.tv_comments_main_menu:
			newContent = new AlphabeticalListFragment(getResources().getString(R.string.comments));
			break;
			
		case R.id.iv_home_main_menu:
			newContent = new HomePageFragment();
			break;
			
		default:
			break;
		}
		
		if (newContent != null)
			switchFragment(newContent);
	}
}
