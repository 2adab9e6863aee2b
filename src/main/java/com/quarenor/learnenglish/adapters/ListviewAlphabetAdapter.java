/*
 * Feeds a list of word records and filters them by text. Each row shows the same fields and icons
 * as GalleryAlphabetAdapter, without its image show/hide button, and opens DialogStoreAllActivity
 * for its record's column id; rows are rebuilt from scratch on every getView. Filtering works
 * against mOriginalNames, a copy of the list taken on the first filter run: performFiltering
 * builds the matching subset and publishResults makes it the displayed alphabet_data. swapItems
 * installs a new list and clears the snapshot, so the next filter starts from the new rows.
 */
package com.quarenor.learnenglish.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.activity.DialogStoreAllActivity;
import com.quarenor.learnenglish.imagemanager.ImageLoader;
import com.quarenor.learnenglish.model.TableData;

import java.util.ArrayList;
import java.util.List;

public class ListviewAlphabetAdapter extends BaseAdapter implements Filterable {
	/**
	 * A shared scratch holder, refilled by each getView call.
	 */
	private ViewHolder holder;

	class ViewHolder {
		TextView tv_name, tv_name_down, tv_discription, tv_synonym, tv_antonym,
				tv_category, tv_comments;
		ImageView iv_image, iv_favourite, iv_hide, iv_comment;
		LinearLayout ll_word_info, ll_store_data;
	}

	/**
	 * Holds the rows currently shown; filtering replaces it with a subset or with the snapshot
	 * itself.
	 */
	private ArrayList<TableData> alphabet_data = new ArrayList<TableData>();
	/**
	 * Unfiltered snapshot. It stays null until the first filtering, then it is kept until
	 * swapItems drops it.
	 */
	private ArrayList<TableData> mOriginalNames;
	private Context context;
	private Typeface font_g;
	private ImageLoader imageLoader;
	private LayoutInflater mInflater;
	public static List<String> thumbnailsselection;
	

	public ListviewAlphabetAdapter(Context c, ArrayList<TableData> list) {
		holder = new ViewHolder();
		context = c;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		alphabet_data = list;
		imageLoader = new ImageLoader(context);
		thumbnailsselection = new ArrayList<String>();

		font_g = Typeface.createFromAsset(context.getAssets(), "georgia.ttf");
		notifyDataSetChanged();
	}

	public void swapItems(ArrayList<TableData> items) {
		// Drops the snapshot too, so the next filtering searches the new rows.
		this.alphabet_data = items;
		mOriginalNames = null;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return alphabet_data.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = mInflater.inflate(R.layout.template_list_letter_view, null);

		holder.tv_name = (TextView) vi
				.findViewById(R.id.tv_name_alphabet_list);

		holder.tv_name_down = (TextView) vi
				.findViewById(R.id.tv_name_down_alphabet_list);
		holder.tv_discription = (TextView) vi
				.findViewById(R.id.tv_discription_alphabet_list);
		holder.tv_synonym = (TextView) vi
				.findViewById(R.id.tv_synonym_alphabet_list);
		holder.tv_antonym = (TextView) vi
				.findViewById(R.id.tv_antonym_alphabet_list);
		holder.tv_category = (TextView) vi
				.findViewById(R.id.tv_category_alphabet_list);
		holder.tv_comments = (TextView) vi
				.findViewById(R.id.tv_comments_alphabet_list);

		holder.iv_image = (ImageView) vi
				.findViewById(R.id.iv_image_alphabet_list);
		holder.iv_favourite = (ImageView) vi
				.findViewById(R.id.iv_favourite_alphabet_list);
		holder.iv_hide = (ImageView) vi
				.findViewById(R.id.iv_hide_alphabet_list);
		holder.iv_comment = (ImageView) vi
				.findViewById(R.id.iv_comment_alphabet_list);

		holder.ll_word_info = (LinearLayout) vi
				.findViewById(R.id.ll_word_info_alphabet_list);
		holder.ll_store_data = (LinearLayout) vi
				.findViewById(R.id.ll_store_suggetions_alphabet_list);

		holder.tv_name.setTypeface(font_g);
		holder.tv_discription.setTypeface(font_g);
		holder.tv_name.setText(alphabet_data.get(position).getNames().toUpperCase());
		holder.tv_name_down.setText(alphabet_data.get(position).getNames().toUpperCase());
		holder.tv_discription.setText(alphabet_data.get(position).getDiscription());

		holder.tv_synonym.setText("SYNONYMS : "+alphabet_data.get(position).getSynonyms());
		holder.tv_antonym.setText("ANTONYMS : "+alphabet_data.get(position).getAntonym());
		holder.tv_category.setText("USAGE : "+alphabet_data.get(position).getPriority());
		holder.tv_comments.setText("MY COMMENT : "+alphabet_data.get(position).getComments());

		// Follows the same rules as the gallery: images over 6 characters load, comments over 1
		// character glow, favourite is gold only for "1", and hidden shows img_trash_hide only for
		// "0".
		if (alphabet_data.get(position).getImages()!=null&&alphabet_data.get(position)
				.getImages().length() > 6) {
			imageLoader.DisplayImage(alphabet_data.get(position).getImages(),
					holder.iv_image);
		}

		if (alphabet_data.get(position).getComments().length() > 1) {
			holder.iv_comment.setImageResource(R.drawable.img_comment_glow);
		} else {
			holder.iv_comment.setImageResource(R.drawable.img_comment_ash);
		}

		if (alphabet_data.get(position).getFavorite().equalsIgnoreCase("1")) {
			holder.iv_favourite.setImageResource(R.drawable.img_star_gold);
		} else {
			holder.iv_favourite.setImageResource(R.drawable.img_star_ash);
		}

		if (alphabet_data.get(position).getHidden().equalsIgnoreCase("0")) {
			holder.iv_hide.setImageResource(R.drawable.img_trash_hide);
		} else {
			holder.iv_hide.setImageResource(R.drawable.img_trash_hidden);
		}

		holder.ll_store_data.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i_dialog = new Intent(context,
						DialogStoreAllActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// Sends the record's column id as the "id" extra that DialogStoreAllActivity
				// loads.
				i_dialog.putExtra("id", alphabet_data.get(position).getColumnId());
				context.startActivity(i_dialog);
				((Activity) context)
						.overridePendingTransition(R.anim.custom_anim_in,
								R.anim.custom_anim_exit);
			}
		});
		return vi;
	}

	@Override
	public Filter getFilter() {
		// Returns a new Filter on each call; performFiltering runs off the UI thread and
		// publishResults runs on it, as android.widget.Filter arranges.
		return new Filter() {

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// With an empty constraint this assigns the snapshot list itself, not a copy, so
				// alphabet_data and mOriginalNames are then the same object.
				alphabet_data = (ArrayList<TableData>) results.values;
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				ArrayList<TableData> FilteredArrayNames = new ArrayList<TableData>();

				// The snapshot is taken once from whatever alphabet_data holds at the first
				// filtering, and later runs reuse it, so narrowing from "ha" to "h" still searches
				// all rows, not just the previous matches.
				if (mOriginalNames == null)
					mOriginalNames = new ArrayList<TableData>(alphabet_data);

				// Null or empty text restores the whole snapshot.
				if (constraint == null || constraint.length() == 0) {
					results.count = mOriginalNames.size();
					results.values = mOriginalNames;
				} else {
					// Example: " Ha " becomes " ha " here and "ha" after trim, so a row named
					// "Chat" matches by name, and a row named "Joy" with synonyms "happy, glad"
					// matches by synonym.
					constraint = constraint.toString().toLowerCase();
					for (int i = 0; i < mOriginalNames.size(); i++) {
						TableData dataNames = mOriginalNames.get(i);
						// The else-if adds a row at most once, even when both its name and its
						// synonyms match.
						if (dataNames.getNames().toLowerCase()
								.contains(constraint.toString().trim())) {

							FilteredArrayNames.add(dataNames);
						}else if (dataNames.getSynonyms().toLowerCase()
								.contains(constraint.toString().trim())) {

							FilteredArrayNames.add(dataNames);
						}
					}
					results.count = FilteredArrayNames.size();
					results.values = FilteredArrayNames;

				}

				return results;
			}
		};
	}
}
