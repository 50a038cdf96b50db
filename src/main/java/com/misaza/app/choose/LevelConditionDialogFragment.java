/*
 * Shows a dialog with a three-column grid of CarConditionEntity levels and reports the tapped one
 * to its target fragment. newInstance stores the list and the current selection in the arguments.
 * onViewCreated reads both back, gives the selection to the adapter through setSelected and
 * registers this fragment as the click listener. A tap stores the condition, passes it through
 * OnConditionSelectedListener and dismisses the dialog; the close icon dismisses without a
 * callback.
 */
package com.misaza.app.choose;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.DialogListItemDecoration;
import com.misaza.app.choose.adapter.LevelConditionListDialogAdapter;
import com.misaza.datalibrary.data.entity.CarConditionEntity;

import java.util.ArrayList;

public class LevelConditionDialogFragment extends DialogFragment implements OnItemClickListener
{

    private final static String levelKey = "level";
    private final static String selectedConditionKey = "selectedCondition";

    private RecyclerView recyclerView;

    private CarConditionEntity selectedCondition;

    /**
     * The argument bundle keeps both values across fragment recreation. The selected condition may
     * be null, in which case null is later handed to the adapter's setSelected.
     */
    public static LevelConditionDialogFragment newInstance(ArrayList<CarConditionEntity> data, CarConditionEntity selectedCondition)
    {
        LevelConditionDialogFragment fragment = new LevelConditionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(levelKey, data);
        bundle.putParcelable(selectedConditionKey, selectedCondition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar. requestWindowFeature has to run before the dialog's content is
        // set, and that content is added only after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View contentView = inflater.inflate(R.layout.fragment_condition_dialog, container, false);
        return contentView;
    }

    private void dispatchSelection(CarConditionEntity selectedCondition)
    {
        // The target fragment must implement OnConditionSelectedListener, or this cast throws
        // ClassCastException. With no target set, the selection is silently dropped.
        OnConditionSelectedListener listener = (OnConditionSelectedListener) getTargetFragment();
        if (listener != null)
        {
            listener.onConditionSelected(selectedCondition);
        }
    }

    @Override
    public void onItemClicked(View view)
    {
        // Only taps on the item content view are handled. Its tag must hold the
        // CarConditionEntity, which is sent to the target before the dialog closes.
        switch (view.getId())
        {
            case R.id.tv_condition_dialog_item_content:
                this.selectedCondition = (CarConditionEntity) view.getTag();

                // 回调selectedCondition
                dispatchSelection(selectedCondition);
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_condition_dialog_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        ArrayList<CarConditionEntity> data = new ArrayList<>();
        if (getArguments() != null)
        {
            // Without arguments the adapter gets an empty list.
            data = (ArrayList<CarConditionEntity>) getArguments().getSerializable(levelKey);
            // The selection from the arguments replaces any earlier value of the field before the
            // adapter is built.
            selectedCondition = getArguments().getParcelable(selectedConditionKey);
        }
        TextView title = view.findViewById(R.id.tv_condition_dialog_title);
        // The title is a fixed literal, not a string resource.
        title.setText("级别选择");
        recyclerView = view.findViewById(R.id.rv_condition_dialog_content);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        LevelConditionListDialogAdapter dialogAdapter = new LevelConditionListDialogAdapter(getActivity(), data);
        dialogAdapter.setListener(this);
        dialogAdapter.setSelected(selectedCondition);
        recyclerView.setAdapter(dialogAdapter);
        recyclerView.addItemDecoration(new DialogListItemDecoration());
    }

    public interface OnConditionSelectedListener
    {
        void onConditionSelected(CarConditionEntity condition);
    }
}
