/*
 * Shows a dialog without a title that holds a two-column grid of configuration parameter titles
 * for the list it is given. The list and a position come in through newInstance, are restored from
 * the arguments in onCreate, and are handed to ConfigParamTitleAdapter in onCreateView together
 * with the click listener. setListener has to be called before the view is created, because the
 * adapter only receives the listener at that point.
 */
package com.misaza.app.search;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.CarModelParamWrapper;
import com.misaza.app.search.adapter.ConfigParamTitleAdapter;

import java.util.ArrayList;

public class CarModelConfigParamDialogFragment extends DialogFragment {
    /**
     * Bundle keys for the parameter list and the position that onCreate reads back.
     */
    private static final String ARG_PARAMS = "config_params";
    private static final String ARG_POSITION = "config_position";
    private int position;
    private ArrayList<CarModelParamWrapper> params;
    /**
     * Held only in a field and not in the arguments, so any new instance needs setListener called
     * again.
     */
    private OnItemClickListener listener;

    public static CarModelConfigParamDialogFragment newInstance(ArrayList<CarModelParamWrapper> params, int position) {
        CarModelConfigParamDialogFragment fragment = new CarModelConfigParamDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAMS, params);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // An unchecked cast of the Serializable back to the list type. With no arguments,
            // params stays null and position stays 0.
            params = (ArrayList<CarModelParamWrapper>) getArguments().getSerializable(ARG_PARAMS);
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_model_config_param_dialog, container, false);
        RecyclerView rvMenu = view.findViewById(R.id.rv_config_menu);

        // Two columns, and items fill rows left to right, so nine titles give five rows.
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ConfigParamTitleAdapter adapter = new ConfigParamTitleAdapter(getActivity(), params, position);
        adapter.setListener(this.listener);
        rvMenu.setAdapter(adapter);
        return view;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
