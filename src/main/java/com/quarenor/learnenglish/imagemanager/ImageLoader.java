package com.quarenor.learnenglish.imagemanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the word pictures. A picture is fetched off the main thread, decoded, kept in a memory
 * cache and set on its view on the main thread. A failed fetch leaves the view as it was.
 */
public class ImageLoader
{
	private static final String TAG = "ImageLoader";
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final Handler handler;

	public ImageLoader(Context context)
	{
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView)
	{
		Bitmap cached = cache.get(url);
		if (cached != null)
		{
			imageView.setImageBitmap(cached);
			return;
		}
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				final Bitmap bitmap = fetch(url);
				if (bitmap == null)
					return;
				cache.put(url, bitmap);
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	// ************* Fetches and decodes one picture; null when either fails *********************
	private Bitmap fetch(String url)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			try
			{
				return BitmapFactory.decodeStream(in);
			}
			finally
			{
				in.close();
				connection.disconnect();
			}
		}
		catch (Exception e)
		{
			Log.i(TAG, "Fetching " + url + " " + e);
			return null;
		}
	}
}
