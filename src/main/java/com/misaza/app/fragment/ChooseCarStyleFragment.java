/*
 * Lists the car models of one model-year group in an expandable list whose groups are all opened
 * at once and cannot be collapsed. A tap on a model records an event through RecordUtils and hands
 * the CarModel to the listener set through setCarModelListener. The data arrives only through the
 * two-argument constructor; onViewCreated builds the adapter, finds the list, attaches listeners
 * and expands every group, in that order.
 */
package com.misaza.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.misaza.app.R;
import com.misaza.app.adapter.ChooseCarStyleExpandbleAdapter;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.entity.CarModel;
import com.misaza.app.entity.CarModelListYear;
import com.misaza.app.utils.RecordUtils;

/**
 * 选择车型
 * 
 */
@SuppressLint("ValidFragment")
public class ChooseCarStyleFragment extends BaseFragment implements
		ExpandableListView.OnChildClickListener {

	private int position;
	private CarModelListYear carModelListYear;

	private ChooseCarStyleExpandbleAdapter adapter;

	private ExpandableListView expandableList;
	private CarModelInterface carModelListener;

	/**
	 * Implemented by the host to receive the model the user tapped.
	 */
	public interface CarModelInterface {
		void onCarModelSelected(CarModel carModel);
	}

	public ChooseCarStyleFragment() {
	}

	/**
	 * Only this constructor supplies data; an instance made with the no-argument constructor, as
	 * the system does when it recreates a fragment, shows no list because onViewCreated returns
	 * early.
	 */
	public ChooseCarStyleFragment(int position, CarModelListYear carModelListYear) {
		this.position = position;
		this.carModelListYear = carModelListYear;
	}

	private void initAdapter() {
		adapter = new ChooseCarStyleExpandbleAdapter(getActivity(),
				carModelListYear.getCarModelList());
	}

	public void bindListeners() {
		expandableList.setOnGroupClickListener(new GroupClickListener(this));
		expandableList.setOnChildClickListener(this);
	}

	public void initViews(View view) {
		expandableList = (ExpandableListView) view.findViewById(R.id.list);
		expandableList.setGroupIndicator(null);
	}

	@Override
	public void onRequestStart(Action action) {

	}

	@Override
	public void onRequestSuccess(Action action, Object result) {

	}

	public void setCarModelListener(CarModelInterface carModelListener) {
		this.carModelListener = carModelListener;
	}

	public void expandAllGroups() {
		// The adapter must be set before expanding, since the group count and indices come from
		// it; each group it reports is expanded once.
		expandableList.setAdapter(adapter);
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			expandableList.expandGroup(i);
		}
	}

	public CarModelInterface getCarModelListener() {
		return carModelListener;
	}

	@Override
	public String getFragmentName() {
		return "ChooseCarStyleFragment";
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		RecordUtils.onEvent(getActivity(), R.string.action_choose_car);
		// The adapter's children are CarModel objects, which this cast relies on.
		CarModel carModel = (CarModel) adapter.getChild(groupPosition,
				childPosition);
		// With no listener set, the tap is still recorded and consumed, but nothing else happens.
		if (carModelListener != null) {
			carModelListener.onCarModelSelected(carModel);
		}
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_car_style, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (carModelListYear == null) {
			return;
		}
		initAdapter();
		initViews(view);
		bindListeners();
		expandAllGroups();
	}


	/** Every group stays open (expandAllGroups): a tap on a group header is taken and does nothing. */
	static class GroupClickListener implements ExpandableListView.OnGroupClickListener {
		private final ChooseCarStyleFragment fragment;

		GroupClickListener(ChooseCarStyleFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			return true;
		}
	}
}
