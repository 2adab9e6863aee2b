/*
 * Supplies grid cells for the items held by ListModel: getCount is the length of
 * ListModel.getModel(), and each cell is a freshly inflated text view in the Georgia asset font,
 * set to ListModel.getModelItem(position).
 */
package com.quarenor.learnenglish.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.model.ListModel;

import java.util.ArrayList;
import java.util.List;

public class GridAlhabetsAdapter extends BaseAdapter {

	/**
	 * A single holder is reused as scratch by every getView call.
	 */
	private ViewHolder holder;

	class ViewHolder {
		TextView tv_text;
	}

	private Context context;
	private Typeface font;
	private LayoutInflater mInflater;
	public static List<String> thumbnailsselection;

	public GridAlhabetsAdapter(Context c) {
		holder = new ViewHolder();
		context = c;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		thumbnailsselection = new ArrayList<String>();
		font = Typeface.createFromAsset(context.getAssets(), "georgia.ttf");
	}

	@Override
	public int getCount() {
		return ListModel.getModel().length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the model item.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each cell is inflated anew.
		View vi = mInflater.inflate(R.layout.template_textview_center, null);

		holder.tv_text = (TextView) vi.findViewById(R.id.tv_text_adapter);
		holder.tv_text.setTypeface(font);
		holder.tv_text.setText(ListModel.getModelItem(position));
	
		return vi;
	}
}
