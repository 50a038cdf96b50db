package com.misaza.app.activity;

import android.view.View;

/**
 * Receives the tapped hotword view and the text it shows.
 */
public interface SearchHotwordsHelper$onTextViewClickListener {
	public void onTextClick(View v, String text);
}
