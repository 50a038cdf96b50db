package com.misaza.api.widget.searchView;

import java.util.List;

/**
 * Makes a SliderListView's header once its content is set: given the items the header shows and
 * the header's layout.
 */
public interface ContentHeaderViewHandler {
	void onContentReady(List<IContentItem> data, int layoutRes);
}
