/*
 * Shows a list of CarModelImageInfo items in a three-column grid, or an empty-state layout when
 * there are none. newInstance stores the list in the arguments bundle, onCreate reads it back, and
 * onViewCreated builds the grid from it. Item clicks go to the host context, which onAttach
 * requires to implement OnItemClickListener. onDetach drops that reference.
 */
package com.misaza.app.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.CarModelImageInfo;
import com.misaza.app.search.adapter.CarModelImageListAdapter;
import com.misaza.app.search.adapter.ImageGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ImageListFragment extends Fragment {

    /**
     * Bundle key written by newInstance and read by onCreate.
     */
    private static final String IMAGE_DATA_KEY = "imageData";

    private OnItemClickListener listener;

    private List<CarModelImageInfo> images;

    /**
     * One decoration instance lives as long as the fragment. onViewCreated removes it before
     * adding it, so the same RecyclerView never holds it twice.
     */
    private final ImageGridItemDecoration gridDecoration = new ImageGridItemDecoration();

    private CarModelImageListAdapter adapter;

    public ImageListFragment() {
    }

    /**
     * The list travels in the arguments bundle, not a field, so the framework restores it with the
     * fragment after recreation.
     */
    public static ImageListFragment newInstance(ArrayList<CarModelImageInfo> images) {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(IMAGE_DATA_KEY, images);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnItemClickListener. Otherwise attaching fails at once with a
        // RuntimeException naming the context.
        if (context instanceof OnItemClickListener) {
            listener = (OnItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnItemClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, images stays null. onViewCreated then shows the empty state.
        if (getArguments() != null) {
            images = getArguments().getParcelableArrayList(IMAGE_DATA_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_list, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        RecyclerView rvImageList = view.findViewById(R.id.rv_vehicle_image_list);
        rvImageList.setHasFixedSize(true);
        rvImageList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        View emptyView = view.findViewById(R.id.layout_empty_image_list);
        // A null list and an empty list are treated alike. The empty view is shown and the
        // RecyclerView gets no adapter or decoration.
        if (images == null || images.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {

            emptyView.setVisibility(View.GONE);
            adapter = new CarModelImageListAdapter(getActivity(), images);
            // listener comes from onAttach, which runs earlier in the lifecycle than
            // onViewCreated, so the adapter receives the host context here. If the listener has
            // already been cleared by onDetach, the adapter receives null.
            adapter.setOnItemClickListener(listener);
            rvImageList.removeItemDecoration(gridDecoration);
            rvImageList.addItemDecoration(gridDecoration);
            rvImageList.setAdapter(adapter);
        }
    }
}
