/*
 * Pairs the car list screen's view with its presenter: the presenter hands itself to the view
 * through the inherited callback, then drives the view's loading, toast and list hooks.
 */
package com.misaza.app.search;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.entity.CarInfoEntity;

import java.util.List;

/**
 * 车辆列表的MVP契约类
 */

public interface CarListContract {

    interface View2 extends ResultCallback<Presenter> {

        // 显示进度条
        void setLoadingIndicator(boolean active);

        // 显示加载提示信息
        void showToast(String msg);

        // 显示车辆列表
        void showCarList(List<CarInfoEntity> ret);

    }

    interface Presenter extends OnActionListener {

        // 加载车辆列表
        void loadCarList(int page, String positionId);

    }

}
