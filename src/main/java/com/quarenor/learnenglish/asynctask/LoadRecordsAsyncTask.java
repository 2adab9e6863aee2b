/*
 * Runs in the background to sync a local database table with bundled data arrays. It compares the
 * stored record count with the length of the names array, and on a mismatch wipes the table and
 * re-inserts one row per index, built from the item at that index of every array. It always
 * returns null, and any exception is only logged.
 */
package com.quarenor.learnenglish.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quarenor.learnenglish.data.StoreAntonyms;
import com.quarenor.learnenglish.data.StoreCategory;
import com.quarenor.learnenglish.data.StoreComments;
import com.quarenor.learnenglish.data.StoreDiscription;
import com.quarenor.learnenglish.data.StoreFavorite;
import com.quarenor.learnenglish.data.StoreHidden;
import com.quarenor.learnenglish.data.StoreImages;
import com.quarenor.learnenglish.data.StoreNames;
import com.quarenor.learnenglish.data.StorePriority;
import com.quarenor.learnenglish.data.StoreSynonyms;
import com.quarenor.learnenglish.data.StoreType;
import com.quarenor.learnenglish.database.StorageTableDataBase;
import com.quarenor.learnenglish.model.TableData;

public class LoadRecordsAsyncTask extends AsyncTask<Void, Void, TableData>
{

	private Context context;
	private StorageTableDataBase db_data;
	private String TAG = "Async Task Loading in DataBase";

	public LoadRecordsAsyncTask(Context context, int noOfRecords)
	{
		this.context = context;
	}

	@Override
	protected TableData doInBackground(Void... params)
	{
		try
		{
			// Sum of all eleven array lengths; it is printed to standard output and not used in
			// the check below.
			int totalRecord=StoreAntonyms.getModel().length+StoreCategory.getModel().length+StoreComments.getModel().length+StoreDiscription.getModel().length+StoreFavorite.getModel().length+StoreHidden.getModel().length+StoreImages.getModel().length+StoreNames.getModel().length+StorePriority.getModel().length+StoreSynonyms.getModel().length+StoreType.getModel().length;
			System.out.println(totalRecord);
			
			db_data = new StorageTableDataBase(context);
			
			// Only the list size matters here; for example, if the names array has 320 items and
			// 320 records come back, nothing is rewritten.
			int size=db_data.getAllRecords(100).size();
			
			// the stored records don't match the bundled data: delete all the records and insert them again
			if(size!=StoreNames.getModel().length)
			{
				// This replaces db_data with a new instance, so the inserts below go through that
				// instance.
				deleteExistingDataLocally();
				
				for(int i=0;i<StoreNames.getModel().length;i++)
				{					
					// The arrays are read as parallel, aligned by position, and the index i is
					// passed as the last constructor argument.
					db_data.addRecords(new TableData(StoreAntonyms.getModelItem(i),StoreCategory.getModelItem(i),StoreComments.getModelItem(i),StoreDiscription.getModelItem(i),StoreFavorite.getModelItem(i),StoreHidden.getModelItem(i),StoreImages.getModelItem(i),StoreNames.getModelItem(i),StorePriority.getModelItem(i),StoreSynonyms.getModelItem(i),StoreType.getModelItem(i),i));
					// Only rows from index 318 onward are echoed with all their field values.
					if(i>317)
					{
						System.out.println(i+StoreAntonyms.getModelItem(i)+StoreCategory.getModelItem(i)+StoreComments.getModelItem(i)+StoreDiscription.getModelItem(i)+StoreFavorite.getModelItem(i)+StoreHidden.getModelItem(i)+StoreImages.getModelItem(i)+StoreNames.getModelItem(i)+StorePriority.getModelItem(i)+StoreSynonyms.getModelItem(i)+StoreType.getModelItem(i)+"\n");
					}
				}
			}
		}
		catch (Exception e)
		{
			// A failure stops the loop, so rows inserted before it stay in the table.
			Log.i(TAG, "Loading records into DB " + e);
		}
		return null;
	}

	// delete the existing data before populating fresh
	private void deleteExistingDataLocally()
	{
		db_data = new StorageTableDataBase(context);
		db_data.deleteAllRecords();
	}

}
