package com.quarenor.learnenglish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.quarenor.learnenglish.activity.FragmentChangeActivity;
import com.quarenor.learnenglish.asynctask.LoadRecordsAsyncTask;
import com.quarenor.learnenglish.data.StoreNames;
import com.quarenor.learnenglish.database.StorageTableDataBase;
import com.quarenor.learnenglish.model.TableData;

import java.util.ArrayList;

/** This Activity will launch for loading data based on the First time or Other */

@SuppressWarnings("deprecation")
public class SplashScreenActivity extends Activity
{
	private String TAG = "Splash Screen";
	private Context context;
	private StorageTableDataBase db_data;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The no-title feature has to be requested before setContentView, otherwise the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		context = this;

		try
		{
			db_data = new StorageTableDataBase(context);
			// Compare the stored records with the bundled data to decide whether loading is needed
			int main_data_length = StoreNames.getModel().length;
			// Only the size of this list is used here.
			ArrayList<TableData> get_first_database_data = db_data.getAllRecords(100);

			// Load the data only when the database holds fewer records than the bundled data
			if (get_first_database_data.size() < main_data_length)
			{
				// The load runs in the background and is not waited for. The screen moves on after
				// the one-second timer plus the one-second delay in showNextScreen, about two
				// seconds in all.
				storeDataIntoDataBase();

				// Count Down Timer
				// One second for data loading, ticking every 500 milliseconds
				new CountDownTimer(1000, 500)
				{
					public void onTick(long millisUntilFinished) {}
					public void onFinish()
					{
						showNextScreen();
					}

				}.start();
			}
			else
				showNextScreenDirect();
		}
		catch (Exception e)
		{
			Log.i(TAG, "1" + e);
			// Any failure while reading the database skips loading and opens the next screen at
			// once.
			showNextScreenDirect();
		}
	}

	// ************* Showing Activity *********************
	private void showNextScreenDirect()
	{
		try
		{
			Intent next_screen = new Intent(SplashScreenActivity.this, FragmentChangeActivity.class);
			startActivity(next_screen);
			// Finishing keeps the splash out of the back stack.
			finish();
		}
		catch (Exception e)
		{
			Log.i(TAG, "2" + e);
		}
	}

	// ************* Showing Activity *********************
	private void showNextScreen()
	{
		try
		{
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					Intent mainIntent = new Intent(SplashScreenActivity.this, FragmentChangeActivity.class);
					SplashScreenActivity.this.startActivity(mainIntent);
					SplashScreenActivity.this.finish();
					// The transition only takes effect when called right after startActivity or
					// finish.
					SplashScreenActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			}, 1000);
		}
		catch (Exception e)
		{
			Log.i(TAG, "Time for loading" + e);
		}
	}

	// ************* Load Records Async Task *********************
	private void storeDataIntoDataBase()
	{
		try
		{
			new LoadRecordsAsyncTask(context, StoreNames.getModel().length).execute();
		}
		catch (Exception ex)
		{

		}
	}
}
