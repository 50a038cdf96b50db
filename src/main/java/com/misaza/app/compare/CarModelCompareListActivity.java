/*
 * Shows the saved car models queued for comparison, loaded from RecordDbRepository. The user can
 * check up to 20 of them, delete one through its right swipe menu, add one chosen on the brand
 * list screen, and start a comparison with the checked models. compareModels is the shared state.
 * Database reads replace its contents, while selection toggles and deletions change it in place.
 * After each change the adapter is notified, and loads and selection changes also re-evaluate the
 * start button. Database reads and inserts run on the io scheduler and report back on the main
 * thread through observers held in disposables.
 */
package com.misaza.app.compare;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.compare.adapter.CompareCarModelListAdapter;
import com.misaza.app.data.entity.CarModelEntity;
import com.misaza.app.db.RecordDbRepository;
import com.misaza.app.db.model.CompareCarModelRecord;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.ui.car.CarBrandListActivity;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.ToastUtils;
import com.misaza.datalibrary.data.entity.VehicleModelEditionListEntity.ResponseBean.ResultBean.ValueBeanX.ValueBean;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型对比列表页
 */
public class CarModelCompareListActivity extends BaseActivity
    implements OnItemClickListener {
  @BindView(R.id.iv_car_model_compare_back)
  ImageView ivCarModelCompareBack;
  @BindView(R.id.tv_car_model_compare_list_title)
  TextView tvCarModelCompareTitle;
  @BindView(R.id.rl_compare_list_title)
  RelativeLayout rlCompareTitle;
  @BindView(R.id.tv_compare_add)
  TextView tvCompareAdd;
  @BindView(R.id.ll_compare_add)
  LinearLayout llCompareAdd;
  @BindView(R.id.rv_compare_car_model_list)
  SwipeRecyclerView rvCompareCarModelList;
  @BindView(R.id.ll_no_compared_data)
  LinearLayout llNoComparedData;
  @BindView(R.id.tv_compare_start)
  TextView tvCompareStart;

  /**
   * The same list is handed to the adapter in initRecyclerView, so it is cleared and refilled in
   * place and never reassigned.
   */
  private final List<CompareCarModelRecord> compareModels = new ArrayList<>();
  private CompareCarModelListAdapter adapter;
  // 列表条目侧滑菜单
  private final SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
    // Every row, whatever its view type, gets one right-side delete item that is dp_100 wide and
    // as tall as the row.
    @Override public void onCreateMenu(SwipeMenu swipeLeftMenu,
        SwipeMenu swipeRightMenu, int viewType) {
      int width =
          getResources().getDimensionPixelSize(R.dimen.dp_100);
      SwipeMenuItem deleteItem =
          new SwipeMenuItem(CarModelCompareListActivity.this).setBackground(R.color.red_main)
              .setText("删除").setTextColor(Color.WHITE).setTextSize(16)
              .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      swipeRightMenu.addMenuItem(deleteItem);
    }
  };

  private final OnItemMenuClickListener menuClickListener =
      new OnItemMenuClickListener() {
        // The menu is closed first. Only right-menu clicks delete, and they use the view holder
        // position as the index into compareModels.
        @Override public void onItemClick(SwipeMenuBridge menuBridge, int viewHolderPosition) {
          menuBridge.closeMenu();
          int direction = menuBridge.getDirection();
          if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            removeModel(viewHolderPosition);
          }
        }
      };
  /**
   * Collects the database subscriptions so onDestroy can dispose them, which stops callbacks after
   * the views are gone.
   */
  private CompositeDisposable disposables;
  private RecordDbRepository dao;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_car_model_compare_list);
    ButterKnife.bind(this);
    disposables = new CompositeDisposable();
    dao = new RecordDbRepository();

    rvCompareCarModelList.setSwipeMenuCreator(swipeMenuCreator);
    rvCompareCarModelList.setOnItemMenuClickListener(menuClickListener);

    // The adapter must exist before loaded records arrive, since refreshList notifies it.
    initRecyclerView();
    loadCompareModels();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    disposables.dispose();
  }

  @OnClick({
          R.id.iv_car_model_compare_back, R.id.ll_compare_add, R.id.tv_compare_start
  }) public void onViewClicked(View view) {
    // Add and start also record an event through EventUtil before leaving the screen.
    switch (view.getId()) {
      case R.id.iv_car_model_compare_back: //back to the previous page
        finish();
        break;
      case R.id.ll_compare_add:
        EventUtil.onEvent(this, "choose_pklist_add");
        openBrandList();
        break;
      case R.id.tv_compare_start://start to compare
        EventUtil.onEvent(this, "choose_pklist_spk");
        startCompare();
        break;
      default:
        break;
    }
  }

  @Override public void onItemClicked(View view) {
    // Both the checkbox and the row container toggle selection. Either view's tag must hold its
    // CompareCarModelRecord, because toggleSelection casts it.
    switch (view.getId()) {
      case R.id.cb_compare: //checkbox to select the item
      case R.id.ll_compare_item:
        toggleSelection(view);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 0 is the code openBrandList uses to start CarBrandListActivity.
    switch (requestCode) {
      case 0:
        //选择车型-添加车型到对比列表
        if (resultCode == Activity.RESULT_OK) {
          String styleName = data.getStringExtra("styleName");
          // A missing styleId extra falls back to 0. The entity's id, price, name and year come
          // from the serialized bean.
          Integer styleId = data.getIntExtra("styleId", 0);
          ValueBean selected =
              (ValueBean) data.getSerializableExtra("bean");
          CarModelEntity model = new CarModelEntity();
          model.id = selected.getId();
          model.factoryPrice = selected.getFactoryPrice();
          model.modelName = selected.getModelName();
          model.styleId = styleId;
          model.year = selected.getYear();
          addModel(model, styleName);
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  private void loadCompareModels() {
    // Each emitted list replaces compareModels. An error is only printed, which leaves the current
    // rows as they are.
    DisposableObserver<List<CompareCarModelRecord>> disposableObserver =
        new DisposableObserver<List<CompareCarModelRecord>>() {
      @Override public void onNext(List<CompareCarModelRecord> records) {
        refreshList(records);
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
      }

      @Override public void onComplete() {
      }
    };
    disposables.add(dao.loadCompareCarModels().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(disposableObserver));
  }

  private void refreshList(List<CompareCarModelRecord> list) {
    compareModels.clear();
    // A null or empty result shows the empty-state layout and leaves the list empty.
    if (list == null || list.size() < 1) {
      llNoComparedData.setVisibility(View.VISIBLE);
      compareModels.clear();
      adapter.notifyDataSetChanged();
    } else {
      compareModels.addAll(list);
      llNoComparedData.setVisibility(View.GONE);
      adapter.notifyDataSetChanged();
    }
    updateStartButton();
  }

  private void startCompare() {
    // The Long ids of checked records are narrowed to int and sent as the cmIds extra. The button
    // is enabled only when two or more records are checked.
    ArrayList<Integer> cmIds = new ArrayList<>();
    for (CompareCarModelRecord model : compareModels) {
      if (model.getCheckState()) {
        cmIds.add(model.getCarModelId().intValue());
      }
    }
    Intent intent = new Intent(this, CarModelCompareActivity.class);
    intent.putExtra("cmIds", cmIds);
    startActivity(intent);
  }

  private void showClearDialog() {
    AlertDialog dialog = new AlertDialog.Builder(this).setTitle("")
        .setMessage("确定清空全部车型？")
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int i) {
            dialog.dismiss();
          }
        })
        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int i) {
            clearAllModels();
            dialog.dismiss();
          }
        })
        .create();
    dialog.show();
  }

  private void toggleSelection(View view) {
    // The record is matched by car model id rather than by reference. With 20 already checked,
    // tapping an unchecked row shows a toast and returns before anything changes.
    CompareCarModelRecord model = (CompareCarModelRecord) view.getTag();
    //update the list
    for (CompareCarModelRecord m : compareModels) {
      if (m.getCarModelId().equals(model.getCarModelId())) {
        // only checking a new item is limited, unchecking is always allowed
        if (!m.getCheckState() && isSelectionFull()) {
          showToast("最多可以选择20个");
          return;
        }
        m.setCheckState(!m.getCheckState());
        // indexOf finds the changed row so that only that row rebinds.
        adapter.notifyItemChanged(compareModels.indexOf(m));
        break;
      }
    }
    updateStartButton();
  }

  private void addModel(final CarModelEntity model, final String styleName) {
    CompareCarModelRecord cmRecord = new CompareCarModelRecord();
    cmRecord.setCarModelId((long) model.id);
    cmRecord.setCarStyleId(model.styleId);
    // The display name joins the style name, the year, a fixed suffix and the model name, and a
    // new record starts checked.
    cmRecord.setCarModelName(styleName + model.year + "款" + model.modelName);
    cmRecord.setCheckState(true);

    DisposableObserver<Long> disposableObserver = new DisposableObserver<Long>() {
      @Override public void onNext(Long id) {
        // The list is reloaded only when the insert reports a positive row id.
        if (id > 0) {
          loadCompareModels();
        }
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
      }

      @Override public void onComplete() {
      }
    };
    disposables.add(
        dao.insertCompareCarModel(cmRecord).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(disposableObserver));
  }

  private void showToast(String message) {
    ToastUtils.showShort(message);
  }

  private void initRecyclerView() {
    rvCompareCarModelList.setLayoutManager(new LinearLayoutManager(this));
    rvCompareCarModelList.setHasFixedSize(true);

    adapter = new CompareCarModelListAdapter(this, compareModels);
    adapter.setOnItemClickListener(this);
    rvCompareCarModelList.setAdapter(adapter);
  }

  /**
   * Full means at least 20 checked: with 19 checked one more is allowed, while 20 blocks the next
   * check.
   */
  private boolean isSelectionFull() {
    int count = 0;
    for (CompareCarModelRecord m : compareModels) {
      if (m.getCheckState()) {
        count++;
      }
    }
    return count >= 20;
  }

  /**
   * Starting needs two checked models: one checked leaves the button disabled, and two enable it.
   */
  private void updateStartButton() {
    int count = 0;
    for (CompareCarModelRecord m : compareModels) {
      if (m.getCheckState()) {
        count++;
      }
    }
    tvCompareStart.setEnabled(count > 1);
  }

  private void openBrandList() {
    Intent intent = new Intent(this, CarBrandListActivity.class);
    startActivityForResult(intent, 0);
  }

  private void clearAllModels() {
    // The list is reloaded from the database after the clear request.
    dao.clearCompareCarModels();
    loadCompareModels();
  }

  private void deselectAll() {
    for (CompareCarModelRecord m : compareModels) {
      m.setCheckState(false);
    }
    adapter.notifyDataSetChanged();
  }

  private void removeModel(int index) {
    // The removed record is posted on RxBus before it is deleted from the database and the list.
    // The index is the swipe menu's view holder position.
    CompareCarModelRecord model = compareModels.get(index);
    RxBus.getInstance().post(model);
    dao.deleteCompareCarModel(model);
    compareModels.remove(index);
    adapter.notifyDataSetChanged();
  }
}
