/*
 * Search entry screen. Each non-empty change in the keyword box requests suggestions, hot words
 * fetched at startup are shown as swipeable pages with dots and an indicator, and the user's past
 * keywords are reloaded from the local database on every resume. Submitting a keyword through the
 * keyboard's search action, the button or a hot word goes through startSearch. startSearch records
 * the keyword and then either opens SearchResultActivity or, when the activity was launched with
 * EXTRA_IS_GET_KEYWORD, returns the keyword to the caller and finishes. Results from the result
 * screen under request code 250 either refill the box or are passed on to this activity's caller.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.indicator.LaShouIndicator;
import com.misaza.app.R;
import com.misaza.app.adapter.SearchCascadeAdapter;
import com.misaza.app.adapter.SearchHistoryAdapter;
import com.misaza.app.adapter.SearchHotWordsAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.entity.HistoryRecordEntity;
import com.misaza.app.entity.SuggestWordItem;
import com.misaza.app.entity.SuggestWords;
import com.misaza.app.utils.DBUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.Tools;

import java.util.ArrayList;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, InitViews, ApiRequestListener {
	private ImageView backIcon;
	EditText keywordEdit;
	ImageView clearIcon;
	Button searchButton;
	private LinearLayout hotWordsContainer;
	private RelativeLayout resultsPlaceholder;
	private ViewPager hotWordsPager;
	private LinearLayout dotContainer;
	LaShouIndicator pageIndicator;
	ListView historyList;
	View historyFooter;
	ListView suggestList;
	LinearLayout suggestLayout;

	/**
	 * Mirrors the stored history for the current user, and saveSearchRecord checks it so that a
	 * keyword is not inserted twice.
	 */
	ArrayList<String> historyKeywords;
	SearchHistoryAdapter historyAdapter;
	private SearchCascadeAdapter suggestAdapter;
	/**
	 * Filled from suggestion responses. Whether it is empty decides which panel shows when the box
	 * is cleared.
	 */
	private ArrayList<SuggestWordItem> suggestItems;

	private String category;
	private SearchHotWordsAdapter hotWordsAdapter;
	/**
	 * Read in setViews to pre-fill the box, and also used as the key when the keyword is returned
	 * to the caller.
	 */
	public static final String EXTRA_KEYWORD = "extra_keyword";
	/**
	 * When true, a search does not open the result screen: saveSearchRecord returns the keyword as
	 * the result and finishes.
	 */
	public static final String EXTRA_IS_GET_KEYWORD = "extra_is_get_keyword";
	private static final int PAGE_LIMIT = 4;
	/** Activity标识页面来源的关键字 */
	private String pageFrom;
	boolean backPressed = false;
	/**
	 * Sent to getHotWords as a string.
	 */
	String hotWordsCount = "10";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);

		initIntentData();

		getViews();

		setListeners();

		setViews();

		// init hot words view
		requestHotWords();
	}

	private void initIntentData() {
		// The lists are created before any view or callback can reach them.
		historyKeywords = new ArrayList<String>();
		suggestItems = new ArrayList<SuggestWordItem>();

		// 获取服务的参数
		Intent intent = getIntent();
		category = intent.getStringExtra("category");
		pageFrom = intent.getStringExtra("pageFrom");
	}

	@Override
	public void getViews() {
		backIcon = (ImageView)findViewById(R.id.search_back_icon);
		keywordEdit = (EditText)findViewById(R.id.search_keyword_edit);
		clearIcon = (ImageView)findViewById(R.id.search_clear_icon);
		searchButton = (Button)findViewById(R.id.search_now_button);

		hotWordsContainer = (LinearLayout)findViewById(R.id.search_hotwords_container);
		resultsPlaceholder = (RelativeLayout)findViewById(R.id.search_results_placeholder);

		hotWordsPager = (ViewPager)findViewById(R.id.search_hotwords_viewpager);
		dotContainer = (LinearLayout)findViewById(R.id.dotcontainer);
		pageIndicator = (LaShouIndicator)findViewById(R.id.laShouIndicator);

		historyList = (ListView)findViewById(R.id.search_history_list);
		suggestList = (ListView)findViewById(R.id.search_suggest_list);

		suggestLayout = (LinearLayout)findViewById(R.id.search_suggest_layout);
	}

	@Override
	public void setListeners() {
		backIcon.setOnClickListener(this);
		clearIcon.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		keywordEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String keyword = s.toString().trim();
				// A non-empty trimmed keyword shows the clear icon, labels the button for
				// searching and requests suggestions on each change.
				if (!TextUtils.isEmpty(keyword)) {
					clearIcon.setVisibility(View.VISIBLE);
					searchButton.setText("搜索");
					searchButton.setTextColor(getResources().getColor(R.color.white));
					// 请求Suggest
					AppApi.getSuggestWords(mContext, keyword, category, SearchActivity.this);

					toggleHotWordsView(true);
				} else {
					clearIcon.setVisibility(View.GONE);
					searchButton.setText("取消");
					searchButton.setTextColor(getResources().getColor(R.color.white));
					// 恢复正常界面
					if (suggestItems != null && suggestItems.size() != 0) {
						toggleHotWordsView(true);
					} else {
						toggleHotWordsView(false);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning true consumes every editor action, not only search. An empty keyword
				// shows a message instead of searching.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String keyword = keywordEdit.getText().toString().trim();
					if (TextUtils.isEmpty(keyword)) {
						ShowMessage.show(mContext, "搜索内容不能为空");
						return true;
					}
					startSearch(keyword);
				}
				return true;
			}
		});
		// 左右滑动至热词的每一页
		hotWordsPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int page) {
				// change dot focus
				highlightDot(page);
				// The dots and the indicator are both moved to the selected page.
				pageIndicator.setSelectedItem(page);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = parent.getItemAtPosition(position);
				if (item == null) {
					return;
				}

				String itemStr = (String)item;
				// Picking a history item only fills the box and puts the cursor at the end.
				// Setting the text fires the watcher, which requests suggestions, but no search
				// starts.
				keywordEdit.setText(itemStr);
				keywordEdit.setSelection(itemStr.length());

			}
		});

		suggestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = parent.getItemAtPosition(position);
				if (item == null) {
					return;
				}

				SuggestWordItem suggestItem = (SuggestWordItem)item;
				// A suggestion is handled like a history item: it fills the box without searching.
				keywordEdit.setText(suggestItem.getName());
				keywordEdit.setSelection(suggestItem.getName().length());

			}
		});

	}

	@Override
	public void setViews() {

		clearIcon.setVisibility(View.GONE);

		// setListeners has already run, so a pre-filled keyword fires the watcher and requests
		// suggestions at once.
		String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
		if (!TextUtils.isEmpty(keyword)) {
			keywordEdit.setText(keyword);
		}

		/** 恢复正常界面 */
		toggleHotWordsView(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_back_icon:
			onBackPressed();
			RecordUtils.onEvent(mContext, R.string.search_back_icon);
			break;
		case R.id.search_clear_icon:
			// Clearing the text runs the watcher's empty branch, which hides the clear icon and
			// restores the button label.
			keywordEdit.setText("");
			break;
		case R.id.search_now_button:
			String keyword = keywordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(keyword)) {
				ShowMessage.show(mContext, "搜索内容不能为空");
				return;
			}
			startSearch(keyword);

			break;

		default:
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtils.debug("onRestart");
	}

	/**
	 * When EXTRA_IS_GET_KEYWORD is set, saveSearchRecord finishes with the keyword as the result,
	 * and the check below then skips opening the result screen.
	 */
	private void startSearch(String keyword) {
		// hide softinput by invoke the method
		AppUtils.hideSoftInput(this);

		// save or update search record
		saveSearchRecord(keyword);

		if (!getIntent().getBooleanExtra(EXTRA_IS_GET_KEYWORD, false)) {
			Intent intent = new Intent(mContext, SearchResultActivity.class);
			intent.putExtra("pageFrom", pageFrom);
			intent.putExtra("searchContent", keyword);
			// Request code 250 is matched in onActivityResult.
			startActivityForResult(intent, 250);
		}
	}

	@Override
	public void onBackPressed() {
		backPressed = true;
		AppUtils.hideSoftInput(this);
		super.onBackPressed();
	}

	private void saveSearchRecord(String keyward) {
		boolean isGetKeyward = getIntent().getBooleanExtra(EXTRA_IS_GET_KEYWORD, false);

		// historyKeywords was filled at the last resume, so a keyword already stored is not
		// inserted again. Records are kept under historyUserId.
		if (!historyKeywords.contains(keyward)) {
			HistoryRecordEntity item = new HistoryRecordEntity();
			item.setContent(keyward);
			item.setUserid(historyUserId());
			DBUtils.insertHistoryRecord(mContext, item);
		}
		if (isGetKeyward) {
			setResult(RESULT_OK, getIntent().putExtra(EXTRA_KEYWORD, keyward));
			finish();
		}
	}

	/** 显示热词或搜索结果 */
	private void toggleHotWordsView(boolean isShowHotwords) {
		// true hides the hot-word container and shows the placeholder area, and false does the
		// reverse.
		if (isShowHotwords) {
			hotWordsContainer.setVisibility(View.GONE);
			resultsPlaceholder.setVisibility(View.VISIBLE);
		} else {
			hotWordsContainer.setVisibility(View.VISIBLE);
			resultsPlaceholder.setVisibility(View.GONE);
		}
	}

	/** The user id the search history is kept under: "-1" when no user is logged in. */
	private String historyUserId() {
		return TextUtils.isEmpty(mSession.getUid()) ? "-1" : mSession.getUid();
	}

	private void loadHistory() {
		// Rebuilds the keyword list from the database on each resume, so newly saved or cleared
		// records appear.
		ArrayList<HistoryRecordEntity> allHistoryRecord = DBUtils.getAllHistoryRecord(mContext, historyUserId());
		historyKeywords.clear();
		for (int i = 0; i < allHistoryRecord.size(); i++) {
			historyKeywords.add(allHistoryRecord.get(i).getContent());
		}

		if (historyKeywords.size() > 0) {
			// At most one clear-all footer is added, and only while there is history. It is
			// removed once the history is empty.
			if (historyList.getFooterViewsCount() <= 0) {
				historyFooter = View.inflate(mContext, R.layout.search_history_footer, null);
				historyFooter.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Deletes every record for the current user, then empties the shared list,
						// refreshes the adapter and removes the footer itself.
						DBUtils.deleteAllHistoryRecord(mContext, historyUserId());
						historyKeywords.clear();
						historyAdapter.notifyDataSetChanged();

						historyList.removeFooterView(historyFooter);
					}
				});
				historyList.addFooterView(historyFooter);
			}
		} else {
			if (historyList.getFooterViewsCount() > 0 && historyFooter != null) {
				historyList.removeFooterView(historyFooter);
			}
		}
		// A new adapter is set on every load over the same historyKeywords list.
		historyAdapter = new SearchHistoryAdapter(mContext, historyKeywords);
		historyList.setAdapter(historyAdapter);
	}

	private void highlightDot(int focusPage) {
		final int dotCount = dotContainer.getChildCount();
		for (int i = 0; i < dotCount; i++) {
			// The modulo maps a page onto a dot, so with 3 dots page 4 lights dot 1. With no dots
			// the loop body, and with it the modulo, never runs.
			if (i == focusPage % dotCount) {
				dotContainer.getChildAt(i).setSelected(true);
			} else {
				dotContainer.getChildAt(i).setSelected(false);
			}
		}

	}

	/**
	 * create and add dot view to container
	 * 
	 * @param count
	 */
	private void addDotViews(int count) {
		// 无间隔margin
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		for (int i = 0; i < count; i++) {
			// Every dot shares one wrap-content params object, which has no margins.
			dotContainer.addView(createDotView(), params);
		}
	}

	private View createDotView() {
		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(R.drawable.dot);
		return imageView;
	}

	private void requestHotWords() {
		AppApi.getHotWords(mContext, hotWordsCount, this);
	}

	@Override
	public void onRequestStart(Action action) {

	}

	@Override
	public void onRequestSuccess(Action action, Object data) {
		switch (action) {
		// 热词
		case HOT_WORDS_JSON: {
			// A successful hot-word response shows the hot-word container before the words are
			// checked.
			if (data instanceof ArrayList) {
				toggleHotWordsView(false);
				@SuppressWarnings("unchecked")
				ArrayList<String> hotWords = (ArrayList<String>)data;
				// Only more than 7 words are shown. The extra entry is appended to the response
				// list itself, and with 7 or fewer words both panels are hidden.
				if (hotWords != null && hotWords.size() > 7) {
					hotWords.add(getString(R.string.search_hot_words_other));

					SearchHotwordsHelper searchHotwordsHelper = new SearchHotwordsHelper(hotWords);
					searchHotwordsHelper.setClickListener(new SearchHotwordsHelper.onTextViewClickListener() {

						@Override
						public void onTextClick(View v, String model) {
							// Any word containing 其它 is searched as an empty keyword.
							if (model.contains("其它")) {
								model = "";
							}
							startSearch(model);
						}
					});
					ArrayList<View> pageViews = searchHotwordsHelper.createPageViews(this);
					// change dot count
					pageIndicator.setCount(pageViews.size());
					addDotViews(pageViews.size());
					highlightDot(0);
					// set pageviews
					hotWordsAdapter = new SearchHotWordsAdapter(pageViews);
					hotWordsPager.setAdapter(hotWordsAdapter);
				} else {
					// hide hotwords view
					hotWordsContainer.setVisibility(View.GONE);
					resultsPlaceholder.setVisibility(View.GONE);
				}
			}
			break;
		}

		case GET_SUGGEST_WORDS_JSON: {
			// Each response replaces the suggestion list and sets a new adapter on it.
			if (data != null && data instanceof SuggestWords) {
				SuggestWords suggestWords = (SuggestWords)data;
				suggestItems.clear();
				suggestItems.addAll(suggestWords.getValue());

				suggestAdapter = new SearchCascadeAdapter(mContext, suggestItems);
				suggestList.setAdapter(suggestAdapter);
			}
		}
			break;

		default:
			break;
		}
	}

	public CharSequence truncateToDisplayWidth(CharSequence source) {
		String truncated = null;
		if (!TextUtils.isEmpty(source)) {

			char[] cc = source.toString().toCharArray();
			int length = 0;
			char ch;
			// 最后一个计入长度的字符位置
			int end = 0;
			// Counts ASCII characters as width 1 and others as 2. A character is kept while the
			// width before it is below 40, so 45 ASCII characters keep 40, and 39 ASCII characters
			// followed by a wide one keep 40 characters with width 41. Null or empty input returns
			// null.
			for (int i = 0; i < cc.length; i++) {
				ch = cc[i];
				if (length < 40) {
					if ((ch >= 0) && (ch <= 0x7f)) {
						length++;
					} else {
						length += 2;
					}
				} else {
					break;
				}
				end = i;
			}
			System.out.println("length:" + length + "source:" + source.toString().substring(0, end + 1));
			truncated = source.toString().substring(0, end + 1);
		}
		return truncated;
	}

	@Override
	public void onRequestFailed(Action action, Object data) {
		switch (action) {
		case HOT_WORDS_JSON: {
			// When hot words fail, the hot-word container is shown and the placeholder is hidden.
			toggleHotWordsView(false);
			break;
		}
		default:
			break;
		}
		System.out.println(data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 250 from the result screen puts the returned keyword back in the box with
		// the cursor at its end. An OK result with data is passed to the caller only when pageFrom
		// was given.
		if (requestCode == 250 && resultCode == 250) {
			String keyword = Tools.notShowEmptyCharacter(data.getStringExtra("keyword"));
			keywordEdit.setText(keyword);
			if (!TextUtils.isEmpty(keyword) && keyword.length() > 0) {
				keywordEdit.setSelection(keyword.length());
			}
		} else if (requestCode == 250 && resultCode == RESULT_OK && data != null && !TextUtils.isEmpty(pageFrom)) {
			setResult(RESULT_OK, data);
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void showKeyboard() {
		LogUtils.debug("showKeyBoard");
		keywordEdit.requestFocus();

		// After 500 ms, toggleSoftInput is used when the input method manager reports it is
		// active, and showSoftInput on the box otherwise.
		keywordEdit.postDelayed(new Runnable() {
			@Override
			public void run() {
				// showSoftInput
				InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					if (imm.isActive()) {
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					} else {
						imm.showSoftInput(keywordEdit, InputMethodManager.SHOW_IMPLICIT);
					}
				}
			}
		}, 500);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppUtils.hideSoftInput(this);
		RecordUtils.onPageEndAndPause(this, mContext);
	}

	@Override
	protected void onResume() {
		LogUtils.debug("onResume");

		// History is reloaded and the keyboard requested on every resume, and onPause hides the
		// keyboard again.
		loadHistory();

		showKeyboard();

		super.onResume();
		RecordUtils.onPageStartAndResume(this, mContext);
		RecordUtils.onEvent(mContext, R.string.search_times);
	}
}
