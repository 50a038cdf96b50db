/*
 * Shows the user's cars in a list and lets them add, open or delete one, with loading and server
 * errors handled through MyCarContract. onCreate binds views and creates the presenter, which is
 * handed back through onResult2. It then builds the adapter, loads cars and listens for
 * AddCarEvent. The presenter answers through showMyCars, showLoadError and showRemoveResult. A
 * successful removal, an AddCarEvent or the error view's refresh each call loadCars again, and
 * carList is shared with the adapter and refilled in place.
 */
package com.misaza.app.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.MyCarEntity;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.MyCarListResponse;
import com.misaza.app.my.adapter.MyCarAdapter;
import com.misaza.app.rxbus.AddCarEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.service.MyCarDataActivity;
import com.misaza.app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyCarActivity extends BaseActivity implements MyCarContract.View2 {

  @BindView(R.id.iv_my_car_back)
  ImageView ivMyCarBack;
  @BindView(R.id.rv_my_car_list)
  RecyclerView rvMyCarList;
  @BindView(R.id.ll_server_error)
  LinearLayout llServerError;
  @BindView(R.id.tv_error_refresh)
  TextView tvErrorRefresh;
  @BindView(R.id.loading_progress)
  View loadingProgress;

  /**
   * Assigned only in onResult2, so loadCars and deleteCar need that callback to have run before
   * they are called.
   */
  private MyCarContract.Presenter presenter;
  private MyCarAdapter adapter;
  /**
   * The adapter holds this same list, so showMyCars clears and refills it rather than replacing
   * it, then notifies the adapter.
   */
  private List<MyCarEntity> carList;

  private void showDeleteDialog(MyCarEntity entity) {
    new AlertDialog.Builder(this)
        .setTitle("确认删除")
        .setMessage("是否确定删除该车？")
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The car is removed only after the positive button; cancelling just closes the
            // dialog.
            deleteCar(entity);
            dialog.dismiss();
          }
        })
        .create().show();

  }

  private void deleteCar(MyCarEntity entity) {
    // The overlay is shown here; deleteCar itself never hides it.
    setLoadingIndicator(true);
    presenter.removeMyCar(entity.id);
  }

  private void initAdapter() {
    carList = new ArrayList<>();
    adapter = new MyCarAdapter(this, carList);
    rvMyCarList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    rvMyCarList.setAdapter(adapter);

    // Each adapter click stream is subscribed through addDisposable so it ends with the activity.
    addDisposable(adapter.getAddCarClicks().subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object object) throws Exception {
        openAddCarPage();
      }
    }));

    addDisposable(adapter.getCarClicks().subscribe(new Consumer<MyCarEntity>() {
      @Override
      public void accept(MyCarEntity car) throws Exception {
        openCarEditPage(car);
      }
    }));

    addDisposable(adapter.getDeleteClicks().subscribe(new Consumer<MyCarEntity>() {
      @Override
      public void accept(MyCarEntity car) throws Exception {
        showDeleteDialog(car);
      }
    }));
  }

  private void loadCars() {
    setLoadingIndicator(true);
    presenter.loadMyCars(AppPrefs.getPhoneNo(), AppPrefs.getToken());
  }

  private void openAddCarPage() {
    Intent intent = new Intent(this, MyCarDataActivity.class);
    // flag 1 opens MyCarDataActivity for a new car; flag 0 together with the car extra opens it
    // for an existing one.
    intent.putExtra("flag", 1);
    startActivity(intent);
  }

  private void openCarEditPage(MyCarEntity car) {
    Intent intent = new Intent(this, MyCarDataActivity.class);
    intent.putExtra("flag", 0);
    intent.putExtra("car", car);
    startActivity(intent);
  }

  private void subscribeAddCarEvent() {
    addDisposable(RxBus.getInstance().observeType(AddCarEvent.class)
        .subscribe(new Consumer<AddCarEvent>() {
          @Override
          public void accept(AddCarEvent addCarEvent) throws Exception {
            // Any AddCarEvent on the bus reloads the whole list from the server.
            loadCars();
          }
        }));
  }

  @Override
  public void showMyCars(MyCarListResponse response) {
    // A null result leaves both the list and the error view as they were.
    if (response.response.result != null) {
      llServerError.setVisibility(View.GONE);
      carList.clear();
      carList.addAll(response.response.result);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showLoadError() {
    llServerError.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_car);
    ButterKnife.bind(this);

    tvErrorRefresh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The error view is hidden before retrying; showLoadError shows it again if the retry also
        // fails.
        llServerError.setVisibility(View.GONE);
        loadCars();
      }
    });

    // the presenter hands itself back through onResult2
    new MyCarPresenterImpl(this);
    initAdapter();
    loadCars();
    subscribeAddCarEvent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.onAction();
  }

  @OnClick(R.id.iv_my_car_back)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void setLoadingIndicator(final boolean active) {
    if (active) {
      loadingProgress.setVisibility(View.VISIBLE);
    } else {
      loadingProgress.setVisibility(View.GONE);
    }
  }

  @Override
  public void showToast(String message) {
    ToastUtils.showShort(message);
  }

  @Override
  public void showRemoveResult(BaseResponse response) {
    if (response.isSuccess()) {
      // A failed removal leaves the list unchanged and triggers no reload.
      loadCars();
    }
  }

  @Override
  public void onResult2(MyCarContract.Presenter presenter) {
    this.presenter = presenter;
  }
}
