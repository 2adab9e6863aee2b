/*
 * Robolectric tests checking that a word's list row gets its picture over HTTP from PictureHost.
 * setUp starts the server on loopback and points the JVM's HTTP proxy properties at it, so
 * requests for the app's picture addresses reach it, then loads the words. tearDown stops the
 * server and puts back the properties saved before the test. waitForDrawable polls a row's
 * ImageView while running main-looper tasks, so a picture set there can arrive.
 */
package com.quarenor.learnenglish.imagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.Words;
import com.quarenor.learnenglish.activity.AlphabeticalListActivity;
import com.quarenor.learnenglish.adapters.ListviewAlphabetAdapter;
import com.quarenor.learnenglish.database.StorageTableDataBase;
import com.quarenor.learnenglish.model.TableData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Properties;

import stubs.PictureHost;

/** The word pictures, fetched through the proxy settings from the stand-in picture host. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest
{
	private HttpServer host;
	/**
	 * Snapshot taken when the instance is built, before setUp changes the proxy; JUnit 4 builds a
	 * new instance per test.
	 */
	private final Properties saved = (Properties) System.getProperties().clone();

	@Before
	public void setUp() throws Exception
	{
		// Port 0 lets the system pick a free port, read back on the next lines.
		host = PictureHost.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(host.getAddress().getPort()));
		Words.load(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown()
	{
		host.stop(0);
		System.setProperties(saved);
	}

	private static Drawable waitForDrawable(ImageView view) throws InterruptedException
	{
		// At most 500 tries of 10 ms, about 5 seconds, then returns whatever is set, possibly
		// null.
		for (int i = 0; i < 500 && view.getDrawable() == null; i++)
		{
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return view.getDrawable();
	}

	@Test
	public void listRowShowsTheWordsPictureFromTheHost() throws Exception
	{
		AlphabeticalListActivity activity = Words.open(AlphabeticalListActivity.class, R.string.all).get();
		ListView list = (ListView) activity.findViewById(R.id.listview);
		// A null convertView makes the adapter build a fresh row for position 0.
		ImageView picture = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.iv_image_alphabet_list);

		Bitmap bitmap = ((BitmapDrawable) waitForDrawable(picture)).getBitmap();
		// The host answers every picture path with a 120 by 90 image, so matching sizes show the
		// bitmap came from it.
		assertEquals(PictureHost.WIDTH, bitmap.getWidth());
		assertEquals(PictureHost.HEIGHT, bitmap.getHeight());
	}

	@Test
	public void rowWhosePictureCannotBeFetchedKeepsItsView() throws Exception
	{
		TableData word = new StorageTableDataBase(RuntimeEnvironment.getApplication()).getAllRecords(1).get(0);
		// No extension, so the host's formatOf gives null and it answers 404.
		word.setImages("http://images.example/albums/vocab/no-such-picture");
		ArrayList<TableData> words = new ArrayList<TableData>();
		words.add(word);
		ListviewAlphabetAdapter adapter = new ListviewAlphabetAdapter(RuntimeEnvironment.getApplication(), words);
		ImageView picture = (ImageView) adapter.getView(0, null, null).findViewById(R.id.iv_image_alphabet_list);

		assertNull(waitForDrawable(picture));
	}
}
