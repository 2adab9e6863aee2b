package com.quarenor.learnenglish.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.adapters.ListviewAlphabetAdapter;
import com.quarenor.learnenglish.database.StorageTableDataBase;
import com.quarenor.learnenglish.model.ListModel;
import com.quarenor.learnenglish.model.TableData;
import com.quarenor.learnenglish.utils.RandomColour;

import java.util.ArrayList;

/**
 * Shows a word list in one of two modes, chosen by the constructor: one letter (a grid position
 * looked up in ListModel) or one named category (all, favourite, comments or hidden). The data is
 * loaded in onStart and loaded again in onResume.
 */
public class AlphabeticalListFragment extends SherlockFragment {

	
	// GLOBAL VARIBLE DECLARATION //
	private int alphabet_position = 100;  // 100 MEANS NO LETTER SELECTED
	/**
	 * This is read only while alphabet_position is 100. It must match one of the category strings,
	 * ignoring case, or the list stays empty.
	 */
	private String alphabet_sorted_by;
	
	// CONTEXT FIELD //
	private Context context;

	// LISTVIEW AND ADAPTER INITIALISATION //
	private ListView lv_list;
	private ListviewAlphabetAdapter adapter;
	
	// FONT INITIALISAION //
	private Typeface font_c;
	
	// DATABASE INITIALISATION //
	private StorageTableDataBase db_data;
	private ArrayList<TableData> alphabet_data;
	
	// OTHER OBJECTS INITIALISATION // 
	private TextView tv_no_data;
	private ImageView iv_no_data;
	
	public AlphabeticalListFragment()
	{
		
	}
	/**
	 * The grid index is passed straight to ListModel.getModelItem. Any value except 100 puts the
	 * fragment in letter mode. The instance is retained across a configuration change, and
	 * onSaveInstanceState keeps the mode for a recreation through the no-argument constructor.
	 */
	public AlphabeticalListFragment(int position)
	{
		alphabet_position = position;
		//Retain the fragment //
		setRetainInstance(true);
	}
	/**
	 * The label is used both as the title and as the key matched in getDataFromDB.
	 */
	public AlphabeticalListFragment(String category)
	{
		alphabet_sorted_by = category;
		//Retain the fragment //
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The custom header must be set before tv_title_header is looked up below, because that
		// view only exists inside R.layout.header.
		getSherlockActivity().getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSherlockActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSherlockActivity().getSupportActionBar().setHomeButtonEnabled(true);
		getSherlockActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSherlockActivity().getSupportActionBar().setCustomView(R.layout.header);
		getSherlockActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(RandomColour.randomColor()));
		
		// SETTING TITLE FRO FRAGMENT //
		TextView txt = (TextView) getActivity().findViewById(R.id.tv_title_header);
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "harngton.TTF");
		
		if (alphabet_position != 100) {
			txt.setText(ListModel.getModelItem(alphabet_position)); /// SETTING ALPHABET TO FRAGMENT TITLE
		} else {
			txt.setText(alphabet_sorted_by);
		}
		txt.setTypeface(font);
		
		// init() finds these views through the activity in onStart, so this layout has to be
		// attached by then.
		return inflater.inflate(R.layout.listview_with_no_data, null);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Recreated after process death through the no-argument constructor: the mode comes back.
		if (savedInstanceState != null) {
			alphabet_position = savedInstanceState.getInt("alphabet_position", 100);
			alphabet_sorted_by = savedInstanceState.getString("alphabet_sorted_by");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("alphabet_position", alphabet_position);
		outState.putString("alphabet_sorted_by", alphabet_sorted_by);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		//Getting the context //
		context = getActivity();
		
		// CALLING METHODS TO INITIALISE //
		init();
		
		// CALLING METHODS TO GET DATA FROM DATABASE //
		getDataFromDB();
		
		// SETTING ADAPTERS TO LISTVIEW //
		setAdapter();
		
	}
	
	/// METHOD TO INITIALISE OBJECTS /////////////////////////////////////////
	
	private void init()
	{
		// FONT INITIALISATION
		font_c = Typeface.createFromAsset(getActivity().getAssets(), "cambria.ttc");
		
		// LISTVIEW INIT
		lv_list = (ListView) getActivity().findViewById(R.id.listview);
		
		// OTHER OBJECTS INITIALISATION
		tv_no_data = (TextView) getActivity().findViewById(R.id.tv_no_data_listview);
		iv_no_data = (ImageView) getActivity().findViewById(R.id.iv_no_data_listview);
		
		//Setting font for TextView
		tv_no_data.setTypeface(font_c);
		
		//Setting animation for TextView
		RotateAnimation rotate = (RotateAnimation) AnimationUtils.loadAnimation(context, R.drawable.textview_rotation);
		tv_no_data.setAnimation(rotate);
		
	}
	
	/// METHOD TO GET DATA FROM DATABASE /////////////////////////////////////
	
	private void getDataFromDB() {
		
		// GETTING ACCESS FOR DATABASE //
		db_data = new StorageTableDataBase(context);
		// Starting from an empty list means an unmatched category label shows the no-data views
		// instead of a previous result.
		alphabet_data = new ArrayList<TableData>(); // INTIALISING
		
		if( alphabet_position != 100 ) {
			// Only the first character of the model item is sent as the lookup key. An empty model
			// item would make substring throw.
			alphabet_data = db_data.getSelectedWord(ListModel.getModelItem(alphabet_position).toString().substring(0, 1)); // Getting data from DB
		} else {
			// The numbers 1 to 4 select the record set for each category, and the order of these
			// checks decides which code goes with which label.
			if( alphabet_sorted_by.equalsIgnoreCase( getResources().getString(R.string.all)) ) {
				alphabet_data = db_data.getAllRecords(1);
			} else if( alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.favourite)) ) {
				alphabet_data = db_data.getAllRecords(2);
			} else if( alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.comments)) ) {
				alphabet_data = db_data.getAllRecords(3);
			} else if( alphabet_sorted_by.equalsIgnoreCase(getResources().getString(R.string.hidden)) ) {
				alphabet_data = db_data.getAllRecords(4);
			}
		}
	}
	
	/// METHOD TO SET ADAPTERS TO LISTVIEW ////////////////////////////////////
	
	private void setAdapter() {
		// CHECKING WHETHER THE DATABASE CONTAINS DATA OR NOT //
		if( alphabet_data == null || alphabet_data.isEmpty() ) { // IF NOT
			
			lv_list.setVisibility(View.GONE);
			iv_no_data.setVisibility(View.VISIBLE);
			tv_no_data.setVisibility(View.VISIBLE);
			
		} else { // IF PRESENT
			
			lv_list.setVisibility(View.VISIBLE);
			iv_no_data.setVisibility(View.GONE);
			tv_no_data.setVisibility(View.GONE);
			
			// LINKING THE ADAPTER TO LISTVIEW //
			adapter = new ListviewAlphabetAdapter(context, alphabet_data);
			lv_list.setAdapter(adapter);
		}
	}
	
	
	/*** ON CREATE OPTIONS MENU //////////////////////////////////////////////
	 * @OnCreateOptionsMenu : This method creates the options menu based on the 
	 * 						  layout specified.
	 * ***************************************************************************/  
	
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getSherlockActivity().getSupportMenuInflater().inflate(R.menu.menu, menu);
      //Getting the instance of Index Searchable and Associating with a searchable interface //
      	SearchManager searchManager = (SearchManager) 
      									getActivity().getSystemService(Context.SEARCH_SERVICE);	
      	//Creating a Search view for the user to enter the query //
      	SearchView searchView = (SearchView)menu.findItem(R.id.menu_search).getActionView();
      	
      	if(searchView != null) {
      		searchView.setSearchableInfo(
      				searchManager.getSearchableInfo(getActivity().getComponentName()));
      		// With iconified-by-default turned off, the search field stays expanded instead of
      		// collapsing to an icon.
      		searchView.setIconifiedByDefault(false);
      	}
      	//Setting listener for the query //
      	SearchView.OnQueryTextListener queryTextListener =  new SearchView.OnQueryTextListener() {
      		// Each keystroke re-runs the adapter's filter. While no adapter exists, typing has no
      		// effect. Returning true marks the event as handled.
      		public boolean onQueryTextChange(String newText) {
      			//newText is the query text as it is being currently changed
      			if(adapter!=null)
      			{
      				adapter.getFilter().filter(newText);
      			}
      			return true;
      		}
      		public boolean onQueryTextSubmit(String query) {
      			// Here the query is actually being submitted //
      			if(adapter!=null)
      			{
      				adapter.getFilter().filter(query);
      			}
      			return true;
      		}
      	};
      	// Associating the instance with the listener for getting 
      	// the user entered query //
      	searchView.setOnQueryTextListener(queryTextListener);
		super.onCreateOptionsMenu(menu, inflater);
    }

	/************************
	 * @OnOptionsItemSelected : Handles the selected item in menu.
	 * @param item : Represents the MenuItem that has been selected. 
	 * @return : returns super's onOptionsItemSelected. 
	 **********************************************************************/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	
	// Reloads the data whenever the fragment is resumed
	@Override
	public void onResume() {

		super.onResume();
		
		// CALLING METHODS TO GET DATA FROM DATABASE //
		getDataFromDB();

		// CHECKING WHETHER THE DATABASE CONTAINS DATA OR NOT //
		if( alphabet_data == null || alphabet_data.isEmpty() ) { // IF NOT
			
			lv_list.setVisibility(View.GONE);
			iv_no_data.setVisibility(View.VISIBLE);
			tv_no_data.setVisibility(View.VISIBLE);
			
		} else { // IF PRESENT
			
			// The new rows go into the existing adapter, so the ListView keeps the same adapter
			// instance.
			adapter.swapItems(alphabet_data);
			
		}
	}
}
