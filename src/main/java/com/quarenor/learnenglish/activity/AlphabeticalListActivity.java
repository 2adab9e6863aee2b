/*
 * Shows word records from the local database in a ListView, with an image and a rotating message
 * in its place when the chosen set is empty. The set is named by a string extra read once in
 * getIntentValues. getDataFromDB and onResume turn that name into a record-type code for
 * StorageTableDataBase.getAllRecords, and the sort submenu replaces it and reloads. onCreate
 * queries after building views and reading the intent, and onResume queries again right after,
 * swapping the new list into the existing adapter when there is one. Unlike the gallery screen, it
 * knows only the all, favourite, comments and hidden sets.
 */
package com.quarenor.learnenglish.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.adapters.ListviewAlphabetAdapter;
import com.quarenor.learnenglish.database.StorageTableDataBase;
import com.quarenor.learnenglish.model.TableData;
import com.quarenor.learnenglish.utils.RandomColour;

import java.util.ArrayList;

/** <p><code>This Activity will show all the Words in the ListView</code>
 */

public class AlphabeticalListActivity extends SherlockActivity
{
	/**
	 * Value of the matched intent extra, or a resource string after a menu choice. A value equal
	 * to none of the four set names leaves the list empty.
	 */
	private String alphabet_sorted_by;
	private Context context;
	private ListView lv_list;
	private TextView tv_no_data;
	private StorageTableDataBase db_data;
	private ArrayList<TableData> alphabet_data;
	/**
	 * Null until the first display; setAdapter replaces it on each non-empty load, while onResume
	 * keeps it and swaps its items.
	 */
	private ListviewAlphabetAdapter adapter;
	private Intent i_get_values;
	private ImageView iv_no_data;
	private Typeface font_c;
	
	// ************* On Create ***********************
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_with_no_data);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setCustomView(R.layout.header);
		// Each creation draws a new background colour from RandomColour.
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(RandomColour.randomColor()));

		TextView txt = (TextView) findViewById(R.id.tv_title_header);
		Typeface font = Typeface.createFromAsset(getAssets(), "harngton.TTF");
		txt.setText("WORDS");
		txt.setTypeface(font);

		// Must be set before init, which loads the animation with it, and before getDataFromDB,
		// which opens the database with it.
		context = this;
		init();
		// Must run before getDataFromDB, which compares alphabet_sorted_by and would otherwise
		// find it unset.
		getIntentValues();
		getDataFromDB();
	}

	// ************* Init ***********************
	private void init()
	{
		font_c = Typeface.createFromAsset(getAssets(), "cambria.ttc");
		
		lv_list = (ListView) findViewById(R.id.listview);
		tv_no_data = (TextView) findViewById(R.id.tv_no_data_listview);
		iv_no_data = (ImageView) findViewById(R.id.iv_no_data_listview);
		
		tv_no_data.setTypeface(font_c);
		
		// Setting Animation for Textview
		RotateAnimation rotate = (RotateAnimation)AnimationUtils.loadAnimation(context, R.drawable.textview_rotation );
		tv_no_data.setAnimation(rotate);
	}

	// ************* Getting Intent Values ***********************
	private void getIntentValues()
	{
		i_get_values = getIntent();
		// Priority is favourite, comments, hidden, then all, and the stored value is the extra's
		// value, not its key. The random key is never checked here, so an intent carrying only
		// that key takes whatever the all extra holds.
		if (i_get_values.getStringExtra(getResources().getString(R.string.favourite)) != null)
			alphabet_sorted_by = i_get_values.getStringExtra(getResources().getString(R.string.favourite));
		else if (i_get_values.getStringExtra(getResources().getString(R.string.comments)) != null)
			alphabet_sorted_by = i_get_values.getStringExtra(getResources().getString(R.string.comments));
		else if (i_get_values.getStringExtra(getResources().getString(R.string.hidden)) != null)
			alphabet_sorted_by = i_get_values.getStringExtra(getResources().getString(R.string.hidden));
		else
			alphabet_sorted_by = i_get_values.getStringExtra(getResources().getString(R.string.all));
	}

	// ************* Getting Data From Database ***********************
	private void getDataFromDB()
	{
		// A fresh helper opens on each load; the reset list means an unmatched sort value yields
		// no rows instead of stale ones.
		db_data = new StorageTableDataBase(context);
		alphabet_data = new ArrayList<TableData>();

		// Record types: 1 all, 2 favourites, 3 commented, 4 hidden
		if (alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.all)))
			alphabet_data = db_data.getAllRecords(1);
		else if (alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.favourite)))
			alphabet_data = db_data.getAllRecords(2);
		else if (alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.comments)))
			alphabet_data = db_data.getAllRecords(3);
		else if (alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.hidden)))
			alphabet_data = db_data.getAllRecords(4);

		// setAdapter decides between the list and the empty-state views.
		setAdapter();
	}

	// ************* Setting Adapter ***********************
	@SuppressWarnings("static-access")
	private void setAdapter()
	{
		// Null and empty both count as no data; with data, a new adapter replaces any earlier one.
		if (alphabet_data != null && !alphabet_data.isEmpty())
		{
			lv_list.setVisibility(ListView.VISIBLE);
			iv_no_data.setVisibility(ImageView.GONE);
			tv_no_data.setVisibility(TextView.GONE);

			adapter = new ListviewAlphabetAdapter(context, alphabet_data);
			lv_list.setAdapter(adapter);
		}
		else
		{
			// Any earlier adapter stays attached to the hidden list until onResume swaps its
			// items.
			lv_list.setVisibility(ListView.GONE);
			iv_no_data.setVisibility(ImageView.VISIBLE);
			tv_no_data.setVisibility(TextView.VISIBLE);
		}
	}

	// ************* OnCreate ActionBar Menu ***********************
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Pass a group ID, item ID, order ID, and title to the first submenu
		SubMenu submenus = menu.addSubMenu(1, 10, 10, "SORT");
		// Ids 1 to 4 match the cases in onOptionsItemSelected.
		submenus.add(1, 1, 1, "MY FAVOUTITES");
		submenus.add(1, 2, 2, "MY COMMENTS");
		submenus.add(1, 3, 3, "HIDDEN WORDS");
		submenus.add(1, 4, 4, "VIEW ALL WORDS");
		// The SORT entry itself (id 10) shows as an icon in the bar and has no case of its own in
		// onOptionsItemSelected.
		MenuItem subitem = submenus.getItem();
		subitem.setIcon(R.drawable.img_options_menu);
		subitem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;

	}

	// ************* Selected Item ***********************
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Each choice stores the resource string and reloads, so the choice also holds for the
		// next onResume. Every case, home included, still reaches super, whose result is returned.
		switch (item.getItemId())
		{
			case 1:
				alphabet_sorted_by = getResources().getString(R.string.favourite);
				getDataFromDB();
			break;
			case 2:
				alphabet_sorted_by = getResources().getString(R.string.comments);
				getDataFromDB();
			break;
			case 3:
				alphabet_sorted_by = getResources().getString(R.string.hidden);
				getDataFromDB();
			break;
			case 4:
				alphabet_sorted_by = getResources().getString(R.string.all);
				getDataFromDB();
			break;
			case android.R.id.home:
				finish();
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	// ************* On Resume ***********************
	@SuppressWarnings("static-access")
	@Override
	public void onResume()
	{
		super.onResume();

		// Repeats the query so that records changed while this screen was paused show on return.
		db_data = new StorageTableDataBase(context);
		alphabet_data = new ArrayList<TableData>();

		if (alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.all)))
			alphabet_data = db_data.getAllRecords(1);
		else if (alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.favourite)))
			alphabet_data = db_data.getAllRecords(2);
		else if (alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.comments)))
			alphabet_data = db_data.getAllRecords(3);
		else if (alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.hidden)))
			alphabet_data = db_data.getAllRecords(4);

		// Only visibility is set here; the adapter is updated below in both outcomes.
		if (alphabet_data != null && !alphabet_data.isEmpty())
		{
			lv_list.setVisibility(ListView.VISIBLE);
			iv_no_data.setVisibility(ImageView.GONE);
			tv_no_data.setVisibility(TextView.GONE);
		}
		else
		{
			lv_list.setVisibility(ListView.GONE);
			iv_no_data.setVisibility(ImageView.VISIBLE);
			tv_no_data.setVisibility(TextView.VISIBLE);
		}

		// Null only when onCreate found no records, so an adapter is then made even for an empty
		// list. Otherwise the existing adapter takes the new list and redraws.
		if (adapter == null)
		{
			adapter = new ListviewAlphabetAdapter(context, alphabet_data);
			lv_list.setAdapter(adapter);
		}
		else
		{
			adapter.swapItems(alphabet_data);
			adapter.notifyDataSetChanged();
		}
	}

	// ************* On BackPressed *********************
	@Override
	public void onBackPressed()
	{
		// Back simply closes the screen, as the home button does.
		finish();
	}

}
