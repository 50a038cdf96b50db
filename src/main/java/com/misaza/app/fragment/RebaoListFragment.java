package com.misaza.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.activity.WithDrawActivity;
import com.misaza.app.adapter.RebaoListAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.RedEntity;
import com.misaza.app.entity.RedListEntity;
import com.misaza.app.views.ProgressBarView;

import java.util.ArrayList;

/**
 * One page of the red-packet screen: page 0 lists all of the user's red packets, page 1 those that
 * can be withdrawn (a tap opens the withdraw form for it). Each load tells the listener, so the
 * screen asks for its counts again.
 */
public class RebaoListFragment extends Fragment implements ApiRequestListener,
		PullToRefreshBase.OnRefreshListener<ListView>, ProgressBarView.ProgressBarViewClickListener,
		AdapterView.OnItemClickListener {

	/** Told whenever a page has loaded, so the counts shown with the tabs follow the lists. */
	public interface RefreshCountListener {
		void refreshCount();
	}

	private static final int PAGE_SIZE = 20;

	private int position;
	private RefreshCountListener listener;
	private PullToRefreshListView listView;
	private ProgressBarView progressBar;
	private RebaoListAdapter adapter;

	/** Used by the system when it re-creates the page; the position comes back from the arguments. */
	public RebaoListFragment() {
	}

	public RebaoListFragment(int position, RefreshCountListener listener) {
		Bundle arguments = new Bundle();
		arguments.putInt("position", position);
		setArguments(arguments);
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		position = requireArguments().getInt("position");
		if (listener == null && getActivity() instanceof RefreshCountListener) {
			listener = (RefreshCountListener) getActivity();
		}
		View view = inflater.inflate(R.layout.fragment_rebao_list, container, false);
		listView = (PullToRefreshListView) view.findViewById(R.id.rebao_list);
		progressBar = (ProgressBarView) view.findViewById(R.id.rebao_progress);
		adapter = new RebaoListAdapter(getActivity(), new ArrayList<RedEntity>());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.getRefreshableView().setOnItemClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
		load();
		return view;
	}

	/** Loads the page again, from its first row. */
	public void load() {
		if (position == 0) {
			AppApi.getRedList(getActivity(), this, 0, PAGE_SIZE);
		} else {
			AppApi.getOkRedList(getActivity(), this, 0, PAGE_SIZE);
		}
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
		listView.onRefreshComplete();
		progressBar.hideLoading();
		if (!(result instanceof RedListEntity)) {
			return;
		}
		ArrayList<RedEntity> rows = new ArrayList<RedEntity>();
		if (((RedListEntity) result).getRows() != null) {
			rows.addAll(((RedListEntity) result).getRows());
		}
		adapter.setEntities(rows);
		if (rows.isEmpty()) {
			progressBar.showEmpty();
		}
		if (listener != null) {
			listener.refreshCount();
		}
	}

	@Override
	public void onRequestFailed(Action action, Object result) {
		listView.onRefreshComplete();
		progressBar.showError();
		if (result instanceof ResponseErrorMessage && getActivity() != null) {
			ShowMessage.show(getActivity(), ((ResponseErrorMessage) result).getMessage());
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		load();
	}

	@Override
	public void onRetryClick() {
		progressBar.showLoading();
		load();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		Object item = parent.getItemAtPosition(index);
		if (position == 1 && item instanceof RedEntity) {
			Intent intent = new Intent(getActivity(), WithDrawActivity.class);
			intent.putExtra("redEnvelopeSn", ((RedEntity) item).getRedSn());
			startActivity(intent);
		}
	}
}
