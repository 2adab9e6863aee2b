/*
 * Feeds a gallery of word records, inflating one row per TableData with its name, description,
 * synonyms, antonyms, usage and the user's comment, plus icons for the comment, favourite and
 * hidden states. Tapping a row's store area opens DialogStoreAllActivity for that record's column
 * id. One adapter-wide flag, hide_images, is flipped by the button in any row; the redraw that
 * follows collapses or restores every row's image. swapItems replaces the whole list and redraws.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.activity.DialogStoreAllActivity;
import com.quarenor.learnenglish.imagemanager.ImageLoader;
import com.quarenor.learnenglish.model.TableData;

import java.util.ArrayList;
import java.util.List;

public class GalleryAlphabetAdapter extends BaseAdapter {

	/**
	 * One holder is shared by all rows and refilled on each getView call, so it is only scratch
	 * for the row being built; the click listeners read alphabet_data and position rather than the
	 * holder.
	 */
	private ViewHolder holder;

	class ViewHolder {
		TextView tv_name, tv_name_down, tv_discription, tv_synonym, tv_antonym,
				tv_category, tv_comments;
		ImageView iv_image, iv_favourite, iv_hide, btn_show_hide, iv_comment;
		LinearLayout ll_word_info, ll_store_data;
	}

	private ArrayList<TableData> alphabet_data = new ArrayList<TableData>();
	private Context context;
	private Typeface font_g;
	private ImageLoader imageLoader;
	private LayoutInflater mInflater;
	public static List<String> thumbnailsselection;
	/**
	 * This flag is adapter-wide, not per row: true hides the image in every row.
	 */
	private boolean hide_images = false;

	public GalleryAlphabetAdapter(Context c, ArrayList<TableData> list) {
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
		this.alphabet_data = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return alphabet_data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the TableData at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so each call rebuilds
		// all views and listeners for that row.
		View vi = mInflater.inflate(R.layout.template_gal_letter_view, null);

		holder.tv_name = (TextView) vi
				.findViewById(R.id.tv_name_alphabet_gallery);

		holder.tv_name_down = (TextView) vi
				.findViewById(R.id.tv_name_down_alphabet_gallery);
		holder.tv_discription = (TextView) vi
				.findViewById(R.id.tv_discription_alphabet_gallery);
		holder.tv_synonym = (TextView) vi
				.findViewById(R.id.tv_synonym_alphabet_gallery);
		holder.tv_antonym = (TextView) vi
				.findViewById(R.id.tv_antonym_alphabet_gallery);
		holder.tv_category = (TextView) vi
				.findViewById(R.id.tv_category_alphabet_gallery);
		holder.tv_comments = (TextView) vi
				.findViewById(R.id.tv_comments_alphabet_gallery);

		holder.iv_image = (ImageView) vi
				.findViewById(R.id.iv_image_alphabet_gallery);
		holder.iv_favourite = (ImageView) vi
				.findViewById(R.id.iv_favourite_alphabet_gallery);
		holder.iv_hide = (ImageView) vi
				.findViewById(R.id.iv_hide_alphabet_gallery);
		holder.btn_show_hide = (ImageView) vi
				.findViewById(R.id.btn_show_hide_alphabet_gallery);
		holder.iv_comment = (ImageView) vi
				.findViewById(R.id.iv_comment_alphabet_gallery);

		holder.ll_word_info = (LinearLayout) vi
				.findViewById(R.id.ll_word_info_alphabet_gallery);
		holder.ll_store_data = (LinearLayout) vi
				.findViewById(R.id.ll_store_suggetions_alphabet_gallery);

		holder.tv_name.setTypeface(font_g);
		holder.tv_discription.setTypeface(font_g);
		holder.tv_name.setText(alphabet_data.get(position).getNames()
				.toUpperCase());
		holder.tv_name_down.setText(alphabet_data.get(position).getNames()
				.toUpperCase());
		holder.tv_discription.setText(alphabet_data.get(position)
				.getDiscription());

		holder.tv_synonym.setText("SYNONYMS : "
				+ alphabet_data.get(position).getSynonyms());
		holder.tv_antonym.setText("ANTONYMS : "
				+ alphabet_data.get(position).getAntonym());
		holder.tv_category.setText("USAGE : "
				+ alphabet_data.get(position).getPriority());
		holder.tv_comments.setText("MY COMMENT : "
				+ alphabet_data.get(position).getComments());

		// Only image strings longer than 6 characters are loaded; shorter or null values leave the
		// freshly inflated image view untouched.
		if (alphabet_data.get(position).getImages() != null
				&& alphabet_data.get(position).getImages().length() > 6) {
			imageLoader.DisplayImage(alphabet_data.get(position).getImages(),
					holder.iv_image);
		}

		// A comment of 0 or 1 characters counts as none and gets the ash icon.
		if (alphabet_data.get(position).getComments().length() > 1) {
			holder.iv_comment.setImageResource(R.drawable.img_comment_glow);
		} else {
			holder.iv_comment.setImageResource(R.drawable.img_comment_ash);
		}

		// Favourite shows gold only for "1", while hidden treats "0" as the not-hidden case, so
		// any other value shows img_trash_hidden.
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

		holder.btn_show_hide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flipping the shared flag and notifying redraws the list, so every visible row
				// picks up the new image visibility and button icon.
				hide_images = !hide_images;
				notifyDataSetChanged();
			}
		});
		// The button shows img_hide_images while images are visible and img_show_images once they
		// are hidden.
		if (!hide_images) {
			holder.btn_show_hide.setImageResource(R.drawable.img_hide_images);
		} else {
			holder.btn_show_hide.setImageResource(R.drawable.img_show_images);
		}
		holder.ll_store_data.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i_dialog = new Intent(context,
						DialogStoreAllActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// Sends the record's column id as the "id" extra that DialogStoreAllActivity
				// looks up.
				i_dialog.putExtra("id", alphabet_data.get(position).getColumnId());
				context.startActivity(i_dialog);
				((Activity) context).overridePendingTransition(
						R.anim.custom_anim_in, R.anim.custom_anim_exit);
			}
		});

		// Runs after DisplayImage, so with hide_images on the image still loads but takes no space.
		if (!hide_images) {
			holder.iv_image.setVisibility(View.VISIBLE);
		} else {
			holder.iv_image.setVisibility(View.GONE);
		}

		return vi;
	}
}
