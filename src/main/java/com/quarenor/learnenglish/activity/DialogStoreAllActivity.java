/*
 * Edits one stored word record shown as a dialog: it loads the record named by the intent's "id"
 * extra from StorageTableDataBase and shows its comment plus favourite and hidden flags. Each flag
 * is kept twice: as a boolean that drives toggling, and as an Integer tag on its icon, which is
 * the value that gets saved. The done button writes both tags, the edited comment and the id
 * through updateRecord, then falls into the close branch. Close, done and back all finish with the
 * same animations.
 */
package com.quarenor.learnenglish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quarenor.learnenglish.R;
import com.quarenor.learnenglish.database.StorageTableDataBase;
import com.quarenor.learnenglish.model.TableData;

import java.util.ArrayList;

public class DialogStoreAllActivity extends Activity implements
		View.OnClickListener {
	private Context context;
	private Typeface font_g;
	private EditText et_comment;
	private LinearLayout ll_bg, ll_close, ll_fav, ll_hide;
	private ImageView iv_fav, iv_hide;
	private Button btn_done;
	private Intent i_data;
	private StorageTableDataBase db_data;
	private ArrayList<TableData> alphabet_data;
	/**
	 * Both start false, and setData sets one to true only when its stored flag is "0", so true
	 * pairs with tag ZERO and the ash star or img_trash_hide icon.
	 */
	private boolean isFavOn = false;
	private boolean isHideOn = false;
	/**
	 * These are boxed into the icon tags by setTag and read back by getFlag as the 0/1 values
	 * passed to updateRecord.
	 */
	private int ZERO = 0, ONE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_all_alphabet);
		// Keeps the soft keyboard hidden when the dialog first shows.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// init must run first, since getIntentData reads context and i_data, and setData needs the
		// alphabet_data that getIntentData loads.
		init();
		getIntentData();
		setData();
		setListeners();
	}

	/**
	 * Returns the 0/1 flag stored as the view's tag. If setData() never set a tag because no
	 * record was found, unboxing null throws NullPointerException.
	 */
	private int getFlag(ImageView iv) {
		return (Integer) iv.getTag();
	}

	private void init() {
		context = this;
		i_data = getIntent();
		font_g = Typeface
				.createFromAsset(context.getAssets(), "georgia.ttf");
		et_comment = (EditText) findViewById(R.id.et_comment_dialog_all_alphabet);
		ll_bg = (LinearLayout) findViewById(R.id.ll_bg_dialog_all_alphabet);
		ll_close = (LinearLayout) findViewById(R.id.ll_close_dialog_all_alphabet);
		ll_fav = (LinearLayout) findViewById(R.id.ll_favourite_dialog_all_alphabet);
		ll_hide = (LinearLayout) findViewById(R.id.ll_hide_dialog_all_alphabet);
		iv_fav = (ImageView) findViewById(R.id.iv_favourite_dialog_all_alphabet);
		iv_hide = (ImageView) findViewById(R.id.iv_hide_dialog_all_alphabet);
		btn_done = (Button) findViewById(R.id.btn_done_dialog_all_alphabet);

	}

	private void getIntentData() {
		db_data = new StorageTableDataBase(context);
		// A missing "id" extra becomes 0, and setData uses only the first returned row.
		alphabet_data = db_data.getSpecificRecord(i_data.getIntExtra("id", 0));
	}

	private void setData() {
		// Drawable alpha runs from 0 to 255, so 200 leaves the background about 78% opaque.
		ll_bg.getBackground().setAlpha(200);
		// With a null or empty result the icons get no tag, so pressing done lands in the
		// NullPointerException branch.
		if (alphabet_data != null && alphabet_data.size() > 0) {
			btn_done.setTypeface(font_g);
			et_comment.setTypeface(font_g);
			et_comment.setText(alphabet_data.get(0).getComments());
			// Only "0", case ignored, means not favourite; any other value gives the gold star and
			// tag ONE.
			if (alphabet_data.get(0).getFavorite().equalsIgnoreCase("0")) {
				iv_fav.setImageResource(R.drawable.img_star_ash);
				iv_fav.setTag(ZERO);
				isFavOn = true;
			} else {
				iv_fav.setImageResource(R.drawable.img_star_gold);
				iv_fav.setTag(ONE);
			}
			if (alphabet_data.get(0).getHidden().equalsIgnoreCase("0")) {
				iv_hide.setImageResource(R.drawable.img_trash_hide);
				iv_hide.setTag(ZERO);
				isHideOn = true;
			} else {
				iv_hide.setImageResource(R.drawable.img_trash_hidden);
				iv_hide.setTag(ONE);
			}
		}
	}

	private void setListeners() {
		ll_fav.setOnClickListener(this);
		ll_hide.setOnClickListener(this);
		ll_close.setOnClickListener(this);
		btn_done.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_favourite_dialog_all_alphabet:
			// setData starts isFavOn from the loaded flag: it is true while the ash star and tag 0
			// are shown, so each tap flips what is shown.
			isFavOn = !isFavOn;
			iv_fav.setImageResource(isFavOn ? R.drawable.img_star_ash
					: R.drawable.img_star_gold);
			iv_fav.setTag(isFavOn ? ZERO : ONE);
			break;
		case R.id.ll_hide_dialog_all_alphabet:
			isHideOn = !isHideOn;
			iv_hide.setImageResource(isHideOn ? R.drawable.img_trash_hide : R.drawable.img_trash_hidden);
			iv_hide.setTag(isHideOn?ZERO:ONE);
			break;
		case R.id.btn_done_dialog_all_alphabet:
			try {
				db_data = new StorageTableDataBase(context);
				// The arguments go favourite tag, hidden tag, comment text, then the id the record
				// was loaded with.
				db_data.updateRecord(getFlag(iv_fav),
						getFlag(iv_hide), et_comment.getText()
								.toString(), i_data.getIntExtra("id", 0));
			} catch(NullPointerException e){
				// Shown, among other cases, when no record was loaded; the dialog still closes
				// afterwards.
				Toast.makeText(context, "Hidden word will remain unchanged", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				Toast.makeText(context, "Not Saved try again",
						Toast.LENGTH_SHORT).show();
			}
			// falls through: saving also closes the dialog
		case R.id.ll_close_dialog_all_alphabet:
			finish();
			overridePendingTransition(R.anim.custom_anim_in,
					R.anim.custom_anim_exit);
			break;

		}

	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.custom_anim_in,
				R.anim.custom_anim_exit);
		super.onBackPressed();
	}
}
