/*
 * Lets the user pick car filter conditions from a server-supplied list and shows how many car
 * styles match the current picks. The conditions are fetched once on creation; when they arrive,
 * any picks passed in by the launching intent are marked on the fetched entities and the grouped
 * list adapter is built. Every pick change or reset posts true to a LiveData whose observer
 * rebuilds the query parameters and asks the presenter for matching styles. showCarStyles turns
 * the reported total into the result button's text, color and enabled state, and that button hands
 * the picks to the next screen and closes this one.
 */
package com.misaza.app.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.ConditionsGroupAdapter;
import com.misaza.app.data.CarApiService;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.CarStyleListResponse;
import com.misaza.app.data.response.ConditionResponse;
import com.misaza.app.search.ConditionSelectCarActivity;
import com.misaza.app.search.SearchActivity;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.widget.LoadingDialog;
import com.misaza.datalibrary.data.entity.CarConditionEntity;
import com.misaza.datalibrary.data.entity.ConditionsEntity;
import com.misaza.datalibrary.data.entity.CustomCondition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionListActivity extends BaseActivity implements OnItemClickListener, StyleContract.View2 {

    /**
     * Intent flag; when it is false the search box is hidden and the adapter is given false for
     * its show-all argument. A missing extra counts as true.
     */
    public static final String SHOW_ALL_CONDITION_EXTRA = "show-all-condition";
	@BindView(R.id.iv_condition_list_back) ImageView ivConditionListBack;
	@BindView(R.id.rl_condition_list_title) RelativeLayout rlConditionListTitle;
	@BindView(R.id.fl_condition_search) FrameLayout flConditionSearch;
	@BindView(R.id.rv_condition_list) RecyclerView rvConditionList;
	@BindView(R.id.tv_condition_rest) TextView tvConditionRest;
	@BindView(R.id.tv_condition_check_result) TextView tvConditionCheckResult;
	/**
	 * Null until the conditions request succeeds; applySelectedConditions and openCarSelect return
	 * early while it is null.
	 */
	private ConditionsEntity conditionsEntity;

	/**
	 * At most one price, one displacement and one seat-count pick is kept; deselecting the current
	 * one sets its field back to null.
	 */
	private CustomCondition selectedPrice;
	private CustomCondition selectedDisplacement;
    private CustomCondition selectedSeatNum;
	/**
	 * Picks from the six id-based groups; never null after readIntentExtras, and
	 * handleConditionItem adds an entity only if it is not already present.
	 */
	private ArrayList<CarConditionEntity> selectedConditions;
	private boolean showAllConditions = true;
	private DisposableObserver<ConditionResponse> conditionSubscription;
	/**
	 * Trigger for recounting: each posted true reruns loadCarList, and the observer ignores false.
	 */
	private MutableLiveData<Boolean> checkLiveData;
	private ConditionsGroupAdapter groupAdapter;
	private StyleContract.Presenter presenter;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_condition_list);
		ButterKnife.bind(this);
		// The presenter field is filled only through onResult2. loadCarList needs it by the
		// time the first observer callback runs.
		new StylePresenter(this);
		readIntentExtras();
		loadConditions();
		// Starting at true means the observer fires once when the activity becomes active, so the
		// count is fetched with the intent's picks before any user action.
		checkLiveData = new MutableLiveData<>(true);
		checkLiveData.observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean shouldLoad) {
				if (shouldLoad) loadCarList();
			}
		});
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposing stops the pending condition request from delivering onNext into the views of a
		// destroyed activity.
		if (conditionSubscription != null) {
			conditionSubscription.dispose();
			presenter.onAction();
		}
	}

	/**
	 * Copies the incoming picks onto the freshly fetched entities, which are different objects
	 * from the ones passed in the intent. Id-based picks match on valueId within the group chosen
	 * by paramId, and custom picks match on baseInfo equality; only the first match in a group is
	 * flagged. The adapter is created only after this marking, so the list renders the marks on
	 * its first bind.
	 */
	private void applySelectedConditions() {
    	if (conditionsEntity == null) return;
		if (selectedConditions != null && !selectedConditions.isEmpty()) {
			// paramId: 192 level, 47 emission standard, 49 transmission, 190 fuel, 50 drive type, 191 intake type
			for (CarConditionEntity entity : selectedConditions) {
				// For example, a pick with paramId 47 and valueId 3 flags the envStandard item
				// whose valueId is 3; an unknown paramId is skipped.
				switch (entity.paramId) {
					case 192: {
						for (CarConditionEntity item : conditionsEntity.csLevel) {
							if (item.valueId == entity.valueId) {
								item.isSelected = true;
								break;
							}
						}
						break;
					}
					case 47: {
						for (CarConditionEntity item : conditionsEntity.envStandard) {
							if (item.valueId == entity.valueId) {
								item.isSelected = true;
								break;
							}
						}
						break;
					}
					case 49: {
						for (CarConditionEntity item : conditionsEntity.transmissionType) {
							if (item.valueId == entity.valueId) {
								item.isSelected = true;
								break;
							}
						}
						break;
					}
					case 190: {
						for (CarConditionEntity item : conditionsEntity.fuelType) {
							if (item.valueId == entity.valueId) {
								item.isSelected = true;
								break;
							}
						}
						break;
					}
					case 50: {
						for (CarConditionEntity item : conditionsEntity.driverType) {
							if (item.valueId == entity.valueId) {
								item.isSelected = true;
								break;
							}
						}
						break;
					}
					case 191: {
						for (CarConditionEntity item : conditionsEntity.inletType) {
							if (item.valueId == entity.valueId) {
								item.isSelected = true;
								break;
							}
						}
						break;
					}
					default:break;
				}
			}

		}

		if (selectedPrice != null) {
			// Matching uses baseInfo equality rather than identity because the intent copy and the
			// fetched item are distinct objects.
			for (CustomCondition condition : conditionsEntity.carReferPrice) if (condition.baseInfo.equals(selectedPrice.baseInfo)) {
				condition.isSelected = true;
				break;
			}
		}

		if (selectedDisplacement != null) {
			for (CustomCondition condition : conditionsEntity.displacement) {
				if (condition.baseInfo.equals(selectedDisplacement.baseInfo)) {
					condition.isSelected = true;
					break;
				}
			}
		}
		if (selectedSeatNum != null) {
			for (CustomCondition condition : conditionsEntity.seatNum) {
				if (condition.baseInfo.equals(selectedSeatNum.baseInfo)) {
					condition.isSelected = true;
					break;
				}
			}
		}



		rvConditionList.setLayoutManager(new LinearLayoutManager(this));
		groupAdapter = new ConditionsGroupAdapter(this, conditionsEntity, showAllConditions);
		groupAdapter.setListener(this);
		rvConditionList.setAdapter(groupAdapter);
	}

	@Override
	public void onItemClicked(View view) {
		// Only condition chips are handled; other clicked ids reported by the adapter fall
		// through.
		int viewId = view.getId();
		switch (viewId) {
			case R.id.tv_search_condition_item: {
				handleConditionItem(view);
				break;
			}
			default:break;
		}

	}


	/**
	 * Reads the group kind from tag_condition_type: 1 means an id-based CarConditionEntity, and
	 * any other value means a CustomCondition. The item's current isSelected flag decides whether
	 * it is added or removed; this method never flips the flag itself.
	 */
	private void handleConditionItem(View view) {
		int type = (Integer) view.getTag(R.id.tag_condition_type);
		if (type == 1) {
			CarConditionEntity selectedCondition = (CarConditionEntity) view.getTag();
			if (selectedCondition != null) {
				if (selectedCondition.isSelected) {
					// The contains check keeps a selection that is reported again from being added
					// twice.
					if (!selectedConditions.contains(selectedCondition)) selectedConditions.add(selectedCondition);
				} else selectedConditions.remove(selectedCondition);
			}
		} else {
			int customItemType = (int) view.getTag(R.id.tag_custom_condition_type);
			CustomCondition selectedCondition = (CustomCondition) view.getTag();
			// custom type: 0 price, 1 displacement, 2 seat count
			switch (customItemType) {
                case 0:
                    selectPrice(selectedCondition);
                    break;
                case 1:
                    selectDisplacement(selectedCondition);
                    break;
                case 2:
                    selectSeatNum(selectedCondition);
                    break;
                default:break;
			}
		}
        // Posting true reruns loadCarList on the main thread, so the result count follows every
        // change.
        checkLiveData.postValue(true);
	}

    private void showToast(String s) {
        ToastUtils.showShort(s);
    }

    /**
     * Builds the query from all current picks and hands it to the presenter. Id-based picks are
     * grouped by paramId into comma-joined value lists, and each list is sent only when it is
     * non-empty. Range picks send their begin and end values, and listFlag is always 0. Example:
     * levels 3 and 7 plus a price pick give level="3,7", beginPrice, endPrice and listFlag=0.
     */
    private void loadCarList() {
        setLoadingIndicator(true);
        Map<String, Object> params = new HashMap<>();
        if (selectedConditions != null && !selectedConditions.isEmpty()) {
            ArrayList<String> levels = new ArrayList<>();
            ArrayList<String> discharges = new ArrayList<>();
            ArrayList<String> speedBoxes = new ArrayList<>();
            ArrayList<String> fuels = new ArrayList<>();
            ArrayList<String> driverTypes = new ArrayList<>();
            ArrayList<String> inletTypes = new ArrayList<>();
            // Each selected entity's valueId goes into the list for its group; all six lists start
            // empty on every call.
            for (CarConditionEntity con : selectedConditions) {
                switch (con.paramId) {
                    case 192: {
                        if (con.isSelected) levels.add(String.valueOf(con.valueId));
                        else levels.remove(String.valueOf(con.valueId));
                        break;
                    }
                    case 47: {
                        if (con.isSelected) discharges.add(String.valueOf(con.valueId));
                        else discharges.remove(String.valueOf(con.valueId));
                        break;
                    }
                    case 49: {
                        if (con.isSelected) speedBoxes.add(String.valueOf(con.valueId));
                        else speedBoxes.remove(String.valueOf(con.valueId));
                        break;
                    }
                    case 190: {
                        if (con.isSelected) fuels.add(String.valueOf(con.valueId));
                        else fuels.remove(String.valueOf(con.valueId));
                        break;
                    }
                    case 50: {
                        if (con.isSelected) driverTypes.add(String.valueOf(con.valueId));
                        else driverTypes.remove(String.valueOf(con.valueId));
                        break;
                    }
                    case 191: {
                        if (con.isSelected) inletTypes.add(String.valueOf(con.valueId));
                        else inletTypes.remove(String.valueOf(con.valueId));
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }


            if (levels.size() > 0) {
                params.put("level", joinIds(levels));
            }
            if (discharges.size() > 0) {
                params.put("discharge", joinIds(discharges));
            }
            if (fuels.size() > 0) {
                params.put("fuel", joinIds(fuels));
            }
            if (inletTypes.size() > 0) {
                params.put("inletType", joinIds(inletTypes));
            }
            if (speedBoxes.size() > 0) {
                params.put("speedBox", joinIds(speedBoxes));
            }
            if (driverTypes.size() > 0) {
                params.put("driverType", joinIds(driverTypes));
            }

        }

        if (selectedDisplacement != null) {
            params.put("beginDisplacement", selectedDisplacement.beginValue);
            params.put("endDisplacement", selectedDisplacement.endValue);
        }

        if (selectedPrice != null) {
            params.put("beginPrice", selectedPrice.beginValue);
            params.put("endPrice", selectedPrice.endValue);
        }

        if (selectedSeatNum != null) {
            params.put("beginCarSeating", selectedSeatNum.beginValue);
            params.put("endCarSeating", selectedSeatNum.endValue);
        }

        params.put("listFlag", 0);
        presenter.loadCarStyles(params);
    }

    /**
     * Restores the state passed in by the launcher, and must run after ButterKnife.bind because it
     * sets the search box visibility. A missing selected_conditions extra becomes an empty list,
     * so later add, remove and clear calls have a list to work on.
     */
    private void readIntentExtras() {
		Intent intent = getIntent();
		showAllConditions = intent.getBooleanExtra(SHOW_ALL_CONDITION_EXTRA, true);
		if (showAllConditions) flConditionSearch.setVisibility(View.VISIBLE);
		else flConditionSearch.setVisibility(View.GONE);

		selectedPrice = intent.getParcelableExtra("selected_price");
		selectedDisplacement = intent.getParcelableExtra("selected_displacement");
		selectedSeatNum = intent.getParcelableExtra("selected_seatNum");
		selectedConditions = intent.getParcelableArrayListExtra("selected_conditions");
        if (selectedConditions == null) selectedConditions = new ArrayList<>();
	}

	/**
	 * Appends a comma after each id and then cuts the last character: ["3","7"] builds "3,7," and
	 * returns "3,7". Null or empty input returns an empty string.
	 */
	private String joinIds(List<String> ids) {
		StringBuilder builder = new StringBuilder();
		if (ids != null && !ids.isEmpty()) {
			for (String s : ids) {
				builder.append(s);
				builder.append(",");
			}
			CharSequence subSequence = builder.subSequence(0, builder.length() - 1);
			return subSequence.toString();
		} else return "";
	}

    /**
     * Fetches the condition groups on the io scheduler and delivers them on the main thread, so
     * onNext may touch views. On success the result is stored and the picks are applied. A failed
     * response shows its header message, and onError only prints the stack trace, leaving the list
     * without an adapter.
     */
    private void loadConditions() {
		CarApiService carApiService = new CarApiService();
        conditionSubscription = carApiService
                .getConditions(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ConditionResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ConditionResponse conditionResponse) {
                        if (conditionResponse.isSuccess()) {
                            conditionsEntity = conditionResponse.response.result;
							applySelectedConditions();
                        } else {
							showToast(conditionResponse.responseHeader.message);
						}
                    }
                });
	}

	/**
	 * Back closes this screen, search opens the search screen, reset clears all picks and
	 * recounts, and the result button moves on with the picks.
	 */
	@OnClick({R.id.iv_condition_list_back, R.id.fl_condition_search, R.id.tv_condition_rest, R.id.tv_condition_check_result})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_condition_list_back:
				finish();
				break;
			case R.id.fl_condition_search:
				openSearch();
				break;
			case R.id.tv_condition_rest:
				resetFilters();
				break;
			case R.id.tv_condition_check_result:
				openCarSelect();
				break;
		}
	}

	/**
	 * Clears every pick and its isSelected flag, refreshes the list with its groups expanded, then
	 * posts true so the count reloads with no filters. Each custom clear helper finds its item by
	 * indexOf in the fetched list, so the stored pick has to be present there.
	 */
	private void resetFilters() {
        if (selectedPrice != null) {
            clearPrice(selectedPrice);
            selectedPrice = null;
        }
		if (selectedConditions != null) {
		    selectedConditions.clear();
            if (conditionsEntity != null) {
                clearSelectedFlags(conditionsEntity.csLevel);
                clearSelectedFlags(conditionsEntity.envStandard);
                clearSelectedFlags(conditionsEntity.transmissionType);
                clearSelectedFlags(conditionsEntity.fuelType);
                clearSelectedFlags(conditionsEntity.driverType);
                clearSelectedFlags(conditionsEntity.inletType);
            }
            if (groupAdapter != null) {
                groupAdapter.expand();
                groupAdapter.notifyDataSetChanged();
            }
        }
        if (selectedSeatNum != null) {
		    clearSeatNum(selectedSeatNum);
            selectedSeatNum = null;
        }
		if (selectedDisplacement != null) {
		    clearDisplacement(selectedDisplacement);
            selectedDisplacement = null;
        }

        checkLiveData.postValue(true);
    }

	private void clearSelectedFlags(List<CarConditionEntity> items) {
		// Expects a non-null list; resetFilters passes groups only from a loaded conditionsEntity.
		for (CarConditionEntity item : items) item.isSelected = false;
	}

	private void openCarSelect() {
        // Does nothing until the conditions are loaded, because the price list sent on comes from
        // them.
        if (conditionsEntity == null) return;
        Intent intent = new Intent(this, ConditionSelectCarActivity.class);
        intent.putExtra("selected_price", selectedPrice);
        intent.putExtra("selected_seatNum", selectedSeatNum);
		intent.putExtra("selected_displacement", selectedDisplacement);
		intent.putExtra("price_conditions", conditionsEntity.carReferPrice);
		intent.putExtra("selected_conditions", selectedConditions);
		startActivity(intent);
		// Finishing here means going back from the next screen does not return to this list.
		finish();
	}

	private void openSearch() {
      Intent intent = SearchActivity.createIntent(this);
      startActivity(intent);
	}

	private void selectPrice(CustomCondition condition) {
	    // Follows the item's isSelected flag: a selected item becomes the single price pick, and
	    // an unselected one clears it.
	    if (condition.isSelected) {
	        selectedPrice = condition;
        } else selectedPrice = null;
	}

	private void clearPrice(CustomCondition condition) {
	    // If the pick is not in the list, indexOf returns -1 and get throws.
	    int index = conditionsEntity.carReferPrice.indexOf(condition);
	    CustomCondition item = conditionsEntity.carReferPrice.get(index);
	    item.isSelected = false;
        groupAdapter.notifyDataSetChanged();
		selectedPrice = null;
	}

    private void selectSeatNum(CustomCondition condition) {
        if (condition.isSelected) {
            selectedSeatNum = condition;
        } else selectedSeatNum = null;
    }

    private void clearSeatNum(CustomCondition condition) {
        int index = conditionsEntity.seatNum.indexOf(condition);
        CustomCondition item = conditionsEntity.seatNum.get(index);
        item.isSelected = false;
        groupAdapter.notifyDataSetChanged();
        selectedSeatNum = null;
    }



	private void selectDisplacement(CustomCondition condition) {
        if (condition.isSelected) {
            selectedDisplacement = condition;
        } else selectedDisplacement = null;
	}

    private void clearDisplacement(CustomCondition condition) {
        int index = conditionsEntity.displacement.indexOf(condition);
        CustomCondition item = conditionsEntity.displacement.get(index);
        item.isSelected = false;
        groupAdapter.notifyDataSetChanged();
        selectedDisplacement = null;
    }


    @Override
    public void onResult2(StyleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean isLoading) {
        if (isLoading) LoadingDialog.show(this);
        else LoadingDialog.dismissDialog();
    }

    @Override
    public void showCarStyles(CarStyleListResponse response) {
        // A null response or pageInfo leaves the button as it was. A total above zero enables it
        // and shows the formatted count on red; zero disables it and shows the no-result text on
        // grey, so the button cannot open an empty result.
        if (response != null && response.pageInfo != null) {
            if (response.pageInfo.total > 0) {
                tvConditionCheckResult.setEnabled(true);
                tvConditionCheckResult.setText(String.format(getString(R.string.text_search_result_count), response.pageInfo.total));
                tvConditionCheckResult.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.red_ff3a39, null));
            } else {
                tvConditionCheckResult.setEnabled(false);
                tvConditionCheckResult.setText(getString(R.string.text_search_result_none));
                tvConditionCheckResult.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.gray_d3,null));
            }
        }
       
    }
}
