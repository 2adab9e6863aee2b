package com.quarenor.learnenglish.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.fragment.HomePageFragment;
import com.quarenor.learnenglish.fragment.MainMenuFragment;

/**
 * Hosts the screens that are fragments: the content, HomePageFragment at first, and
 * MainMenuFragment beside it as the menu. The action bar's home button shows or hides the menu.
 */
public class FragmentChangeActivity extends SherlockFragmentActivity
{
	private View menu_frame;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_change);
		menu_frame = findViewById(R.id.menu_frame);

		// On a recreation the fragment manager has already brought back the fragments shown.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new HomePageFragment())
					.replace(R.id.menu_frame, new MainMenuFragment())
					.commit();
	}

	// ************* Replaces the content and shows it, closing the menu *********************
	public void switchContent(Fragment fragment)
	{
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment)
				.commit();
		menu_frame.setVisibility(View.GONE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			menu_frame.setVisibility(menu_frame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
