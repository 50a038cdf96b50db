/*
 * Loads the dealers for one car model in one city and shows them in a list whose rows open that
 * dealer's page. The ids, city name and default price come in through newInstance and are read
 * from the arguments in onCreate. onViewCreated binds the views, shows the loading state and
 * requests the dealer list off the main thread. The result comes back on the main thread, where it
 * either fills the list or shows the no-data view. Row clicks return through onItemClicked, which
 * starts AgencyActivity with the row's dealer id and this fragment's csId.
 */
package com.misaza.app.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misaza.app.R;
import com.misaza.app.base.BaseFragment;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.CarApiService;
import com.misaza.app.search.adapter.CarModelDealerAdapter;
import com.misaza.app.ui.agency.AgencyActivity;
import com.misaza.app.util.ViewUtilsKt;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.DealerListDataResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CarModelDealerListFragment extends BaseFragment implements OnItemClickListener {
    private static final String ARG_MODEL_ID = "model_id";
    private static final String ARG_CS_ID = "cs_id";
    private static final String ARG_CITY_ID = "city_id";
    private static final String ARG_CITY_NAME = "city_name";
    private static final String ARG_DEFAULT_PRICE = "";

    /**
     * This fragment's own ButterKnife unbinder, bound in onViewCreated and released in
     * onDestroyView.
     */
    Unbinder unbinder2;
    @BindView(R.id.rv_dealer)
    RecyclerView rvDealer;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Created again in each onViewCreated.
     */
    private CarApiService dealerRepository;
    private int modelId;
    private int csId;
    private int cityId;
    private String cityName;
    private String defaultPrice;

    public static CarModelDealerListFragment newInstance(int modelId, int csId, int cityId, String cityName, String defaultPrice) {
        CarModelDealerListFragment fragment = new CarModelDealerListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODEL_ID, modelId);
        args.putInt(ARG_CS_ID, csId);
        args.putInt(ARG_CITY_ID, cityId);
        args.putString(ARG_CITY_NAME, cityName);
        args.putString(ARG_DEFAULT_PRICE, defaultPrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Any missing id defaults to 0.
            modelId = getArguments().getInt(ARG_MODEL_ID, 0);
            csId = getArguments().getInt(ARG_CS_ID, 0);
            cityId = getArguments().getInt(ARG_CITY_ID, 0);
            cityName = getArguments().getString(ARG_CITY_NAME);
            // defaultPrice is passed on to the dealer adapter unchanged, for dealers without a price.
            defaultPrice = getArguments().getString(ARG_DEFAULT_PRICE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_model_dealer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, view);
        dealerRepository = new CarApiService();

        rvDealer.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 显示加载
        showLoading();

        // 获取报价
        Map<String, Object> priceCondition = new HashMap<>();

        priceCondition.put("cityId", this.cityId);
        priceCondition.put("carModelId", this.modelId);
        // Comma-separated field names sent with the query, next to the city and model ids.
        priceCondition.put("fetchSources", "dealerId,tel,shortName,address,preferentialPrice,dealerPrice");
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // callbacks below may touch views. The subscription is passed to addDisposable.
        Disposable disposable = dealerRepository.getDealerList(priceCondition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AbsResponse<DealerListDataResponse>>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is dismissed on failure too, which leaves the list without an
                        // adapter.
                        dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AbsResponse<DealerListDataResponse> response) {
                        dismissLoading();
                        // A null or empty result shows the no-data view inside rlRoot. Otherwise
                        // the adapter gets the default price, the dealers, and this fragment as
                        // its click listener.
                        if (response.getResponse().getResult() == null || response.getResponse().getResult().isEmpty()) {
                            ViewUtilsKt.showNoDataView(getActivity(), rlRoot);
                        } else {
                            CarModelDealerAdapter adapter = new CarModelDealerAdapter(defaultPrice, response.getResponse().getResult(), CarModelDealerListFragment.this);
                            rvDealer.setAdapter(adapter);

                        }
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder2.unbind();
    }

    /**
     * Only clicks on dealer row roots are handled; clicks with other ids are ignored.
     */
    @Override
    public void onItemClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_dealer_item_root:
                startAgencyActivity(v);
                break;
        }

    }

    private void startAgencyActivity(View v) {
        // The row's tag must be an Integer dealer id; a null or other tag makes the cast throw.
        int dealerId = (int) v.getTag();
        Intent intent = new Intent(getActivity(), AgencyActivity.class);
        intent.putExtra("dealerId", dealerId);
        // csId is passed on unchanged from the arguments, alongside the dealer id.
        intent.putExtra("csId", csId);
        startActivity(intent);
    }
}
