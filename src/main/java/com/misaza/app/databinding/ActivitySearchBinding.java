/*
 * Binds the search screen: a RelativeLayout root with an input EditText, a clear button and a
 * header row. It also holds four RecyclerViews for hot labels, associated words, history and
 * results, a cancel text, and two ViewStubs for the empty and server-error states. bind resolves
 * the ten children in order and builds the binding only when all exist. inflate produces the tree
 * and delegates to bind.
 */
package com.misaza.app.databinding;

import com.misaza.app.R;

/**
 * 搜索界面
 */
public final class ActivitySearchBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.EditText searchInput;

  @androidx.annotation.NonNull
  public final android.widget.ImageView clearButton;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout headerLayout;

  /**
   * The four lists are independent RecyclerViews; the binding gives each a field but sets no
   * adapter or layout manager.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView hotLabelList;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView associateWordsList;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView historyList;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView resultList;

  @androidx.annotation.NonNull
  public final android.widget.TextView cancelText;

  /**
   * emptyStub and serverErrorStub are ViewStubs. Inflating a ViewStub replaces it in the hierarchy
   * with the view it inflates, so these fields keep pointing at the stub, not at that view.
   * Calling inflate on the same stub a second time throws, since it no longer has a parent.
   */
  @androidx.annotation.NonNull
  public final android.view.ViewStub emptyStub;

  @androidx.annotation.NonNull
  public final android.view.ViewStub serverErrorStub;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ActivitySearchBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.EditText searchInput,
      @androidx.annotation.NonNull android.widget.ImageView clearButton,
      @androidx.annotation.NonNull android.widget.LinearLayout headerLayout,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView hotLabelList,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView associateWordsList,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView historyList,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView resultList,
      @androidx.annotation.NonNull android.widget.TextView cancelText,
      @androidx.annotation.NonNull android.view.ViewStub emptyStub,
      @androidx.annotation.NonNull android.view.ViewStub serverErrorStub
  ) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.headerLayout = headerLayout;
    this.hotLabelList = hotLabelList;
    this.associateWordsList = associateWordsList;
    this.historyList = historyList;
    this.resultList = resultList;
    this.cancelText = cancelText;
    this.emptyStub = emptyStub;
    this.serverErrorStub = serverErrorStub;
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivitySearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivitySearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root that bind casts, instead
    // of parent. When attachToParent is true, parent must be non-null for addView.
    android.view.View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivitySearchBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves the failing ID in it. For example, if
      // only vs_search_server_error is absent, all nine earlier lookups succeed and the message
      // names vs_search_server_error.
      id = R.id.et_search_input;
      android.widget.EditText searchInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      android.widget.ImageView clearButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ll_header;
      android.widget.LinearLayout headerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rv_hot_label;
      androidx.recyclerview.widget.RecyclerView hotLabelList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hotLabelList == null) {
        break missingId;
      }

      id = R.id.rv_search_associate_words;
      androidx.recyclerview.widget.RecyclerView associateWordsList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (associateWordsList == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      androidx.recyclerview.widget.RecyclerView historyList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      androidx.recyclerview.widget.RecyclerView resultList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      android.widget.TextView cancelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.vs_search_empty;
      android.view.ViewStub emptyStub = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.vs_search_server_error;
      android.view.ViewStub serverErrorStub = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serverErrorStub == null) {
        break missingId;
      }

      // Every local here is non-null because each null result left the block. The root is cast to
      // RelativeLayout, which throws ClassCastException for another root type.
      return new ActivitySearchBinding((android.widget.RelativeLayout) rootView, searchInput,
          clearButton, headerLayout, hotLabelList, associateWordsList, historyList, resultList,
          cancelText, emptyStub, serverErrorStub);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
