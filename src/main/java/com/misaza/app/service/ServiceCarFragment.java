/*
 * Shows the user's car on a card (style name, model name and style image) and opens
 * MyCarDataActivity when the car picture is tapped. newInstance passes the car data in, and the
 * data is also stored in the fragment arguments. onViewReady rereads those arguments before
 * filling the views, so the card still works after the fragment is rebuilt through the empty
 * constructor. A tap passes the car on only when isCar is set.
 */
package com.misaza.app.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseFragment;
import com.misaza.app.data.entity.MyCarEntity;
import com.misaza.app.util.ImageLoader;

public class ServiceCarFragment extends BaseFragment {
    /**
     * These are the argument keys; CAR_KEY also names the extra given to MyCarDataActivity.
     */
    private static final String IS_CAR_KEY = "isCar";
    private static final String CAR_KEY = "car";
    @BindView(R.id.iv_car_pic)
    ImageView ivCarPic;
    @BindView(R.id.tv_car_title)
    TextView tvCarTitle;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.qmuilayout_service)
    LinearLayout qmuilayoutService;

    /**
     * 是否有车
     */
    private boolean isCar;
    /**
     * Kept with isCar in the arguments by the two-argument constructor, so a fragment rebuilt
     * through the no-argument constructor reads both back in onViewReady.
     */
    private MyCarEntity myCar;

    public ServiceCarFragment() {
    }

    /**
     * The lint suppression permits a fragment constructor with parameters. The values are copied
     * into the arguments so that a fragment recreated through the empty constructor can still read
     * them.
     */
    @SuppressLint("ValidFragment")
    public ServiceCarFragment(boolean isCar, MyCarEntity myCar) {
        this.isCar = isCar;
        this.myCar = myCar;
        Bundle args = new Bundle();
        args.putBoolean(IS_CAR_KEY, isCar);
        args.putParcelable(CAR_KEY, myCar);
        setArguments(args);
    }

    /**
     * @return A new instance of fragment ServiceCarFragment.
     */
    public static ServiceCarFragment newInstance(boolean isCar, MyCarEntity myCar) {
        return new ServiceCarFragment(isCar, myCar);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_car;
    }


    @OnClick({R.id.iv_car_pic, R.id.qmuilayout_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_car_pic:
                Intent intent = new Intent(getActivity(), MyCarDataActivity.class);
                // Without a car, the activity starts with no extra under "car".
                if (isCar) {
                    // 已经有车
                    intent.putExtra(CAR_KEY, myCar);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onViewReady() {
        // When arguments are present, they override the fields. With no arguments, isCar stays
        // false from the empty constructor and the views keep their layout contents.
        if (getArguments() != null) {
            isCar = getArguments().getBoolean(IS_CAR_KEY);
            myCar = getArguments().getParcelable(CAR_KEY);
        }
        // Both checks are needed. If isCar is true but the car is null, the views are left
        // unchanged instead of failing on myCar's fields.
        if (isCar && myCar != null) {
            tvCarTitle.setText(myCar.styleName);
            tvCarModel.setText(myCar.carModelName);
            ImageLoader.getInstance().loadUrlWithResPlaceholder(getActivity(), myCar.styleImage, ivCarPic, R.drawable.default_car_mid);
        }
    }
}
