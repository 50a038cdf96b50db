/*
 * Lists a car model's configuration parameters and offers a menu dialog that jumps the list to a
 * chosen parameter title. The list comes in through newInstance and the arguments. onCreateView
 * binds the views, sets a vertical list adapter and wires the menu text to showConfigDialog. The
 * fragment passes itself as the dialog's click listener, so a title click returns to
 * onItemClicked, which scrolls the list and then dismisses the dialog through the shared
 * dialogFragment field.
 */
package com.misaza.app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.CarModelParamWrapper;
import com.misaza.app.search.adapter.CarModelConfigsAdapter;

import java.util.ArrayList;

public class CarModelConfigParamFragment extends Fragment implements OnItemClickListener {
    private static final String ARG_LIST = "config_list";
    @BindView(R.id.rv_config_param_list)
    RecyclerView rvConfigParamList;
    @BindView(R.id.tv_config_param_menu)
    TextView tvConfigParamMenu;
    Unbinder unbinder;
    private ArrayList<CarModelParamWrapper> configList;

    public static CarModelConfigParamFragment newInstance(ArrayList<CarModelParamWrapper> list) {
        CarModelConfigParamFragment fragment = new CarModelConfigParamFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            configList = (ArrayList<CarModelParamWrapper>) getArguments().getSerializable(ARG_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_model_config, container, false);
        unbinder = ButterKnife.bind(this, view);

        rvConfigParamList.setLayoutManager(new LinearLayoutManager(getActivity()));
        CarModelConfigsAdapter adapter = new CarModelConfigsAdapter(getActivity(), configList);
        rvConfigParamList.setAdapter(adapter);

        //show config menu
        tvConfigParamMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfigDialog();
            }
        });
        return view;
    }

    /**
     * Set by showConfigDialog and used by scrollToParamTitle to close the dialog after a jump.
     */
    private CarModelConfigParamDialogFragment dialogFragment;

    private void showConfigDialog() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvConfigParamList.getLayoutManager();
        // The index of the top visible row tells the dialog where the list currently is, for
        // example 4 when the fifth entry is at the top. It is -1 if no row is visible.
        int position = layoutManager.findFirstVisibleItemPosition();
        dialogFragment = CarModelConfigParamDialogFragment.newInstance(configList, position);
        dialogFragment.setListener(this);
        dialogFragment.setCancelable(true);
        dialogFragment.show(getFragmentManager(), CarModelConfigParamDialogFragment.class.getSimpleName());
    }

    private void scrollToParamTitle(View view) {
        // The clicked title's tag must hold an Integer position in configList; a null or
        // non-Integer tag makes the cast throw.
        int tag = (int) view.getTag();
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvConfigParamList.getLayoutManager();
        // An offset of 0 places that item flush with the top of the list, instead of just
        // scrolling it into view.
        layoutManager.scrollToPositionWithOffset(tag, 0);
        dialogFragment.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClicked(View v) {
        // Only clicks on a parameter title are handled; other ids fall through.
        switch (v.getId()) {
            case R.id.ll_config_param_title:
                scrollToParamTitle(v);
                break;
        }
    }
}
