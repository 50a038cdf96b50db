/*
 * Shows a dialog with a three-column grid of CustomCondition choices and reports the tapped one to
 * the fragment set as its target. newInstance stores the list and a selected condition in the
 * arguments. onViewCreated reads the list back, builds the adapter with this fragment as its click
 * listener, and wires a close icon. A tap on an item stores that item, passes it to the target
 * through OnConditionSelectedListener and dismisses the dialog.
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
import com.misaza.app.choose.adapter.EmissionsConditionListDialogAdapter;
import com.misaza.datalibrary.data.entity.CustomCondition;

import java.util.ArrayList;

public class EmissionsConditionDialogFragment extends DialogFragment implements OnItemClickListener
{

    private final static String levelKey = "level";
    private final static String selectedConditionKey = "selectedCondition";

    private RecyclerView recyclerView;

    private CustomCondition selectedCondition;

    /**
     * Both values go into the argument bundle, so they survive the fragment being recreated. The
     * list is stored under the same key that the level dialog uses.
     */
    public static EmissionsConditionDialogFragment newInstance(ArrayList<CustomCondition> data, CustomCondition selectedCondition)
    {
        EmissionsConditionDialogFragment fragment = new EmissionsConditionDialogFragment();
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
        View contentView = inflater.inflate(R.layout.fragment_condition_dialog,container,false);
        return contentView;
    }

    private void dispatchSelection(CustomCondition selectedCondition)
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
        // Only taps on the item content view are handled. Its tag must hold the CustomCondition,
        // which is sent to the target before the dialog closes.
        switch (view.getId())
        {
            case R.id.tv_condition_dialog_item_content:
                this.selectedCondition = (CustomCondition) view.getTag();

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
                // Closing through the icon dismisses the dialog without calling the listener.
                dismiss();
            }
        });

        ArrayList<CustomCondition> data = new ArrayList<>();
        if (getArguments() != null)
        {
            // Without arguments the grid shows an empty list.
            data = (ArrayList<CustomCondition>) getArguments().getSerializable(levelKey);
        }
        TextView title = view.findViewById(R.id.tv_condition_dialog_title);
        title.setText("排量选择");
        recyclerView = view.findViewById(R.id.rv_condition_dialog_content);
        // The fixed-size flag tells RecyclerView that changes to the items do not alter its own
        // size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        EmissionsConditionListDialogAdapter dialogAdapter = new EmissionsConditionListDialogAdapter(getActivity(), data);
        dialogAdapter.setListener(this);
        recyclerView.setAdapter(dialogAdapter);
        recyclerView.addItemDecoration(new DialogListItemDecoration());
    }

    public interface OnConditionSelectedListener
    {
        void onConditionSelected(CustomCondition condition);
    }
}
