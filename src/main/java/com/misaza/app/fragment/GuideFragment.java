/*
 * Shows one image from a list of drawable resource ids, chosen by an index, as a single guide
 * page. The index and the id array come from the argument constructor or the setters, are written
 * to the saved state, and are read back in onCreate when the framework rebuilds the fragment.
 * onViewCreated binds the ImageView and the later onActivityCreated call fills it, so the view
 * lookup happens before the image load.
 */
package com.misaza.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misaza.app.R;

/**
 * Lint's ValidFragment check is suppressed because this fragment keeps an argument constructor.
 * Values passed there or through the setters are kept in fields and in the saved instance state.
 */
@SuppressLint("ValidFragment")
public class GuideFragment extends Fragment {
    private Activity activity = null;
    private static final String TAG = "MessageDetailFragment";
    private static final String KEY_INDEX = "guide_index";
    private static final String KEY_IMAGE_RESOURCES = "guide_image_resources";
    private ImageView imageView;
    private int index;
    private int[] imageResources;

    /**
     * The framework uses this constructor when it recreates the fragment; index and imageResources
     * then come only from the saved state read in onCreate.
     */
    public GuideFragment() {
    }

    public GuideFragment(int index, int[] imageResources) {
        this.index = index;
        this.imageResources = imageResources;
    }


    /**
     * 绑定页面控件xml id
     */
    private void bindViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.introduce_id_image);
    }


    public void setIndex(int index) {
        this.index = index;
    }

    public void setImageResources(int[] imageResources) {
        this.imageResources = imageResources;
    }

    /**
     * Sets the image only when an array is present and the index is inside it; with three ids and
     * index 3 the view keeps its layout default. Needs imageView to be bound first, which
     * onViewCreated does.
     */
    private void loadImage(){
        if(imageResources!=null){
            int count = imageResources.length;
            if(index<count)   imageView.setImageResource(imageResources[index]);
        }
    }




    /**
     * ********************************************Fragment 生命周期函数*******************************************
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadImage();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current index is the fallback, so a state without the key keeps the value given
            // by the constructor or a setter.
            index = savedInstanceState.getInt(KEY_INDEX, index);
            int[] savedResources = savedInstanceState.getIntArray(KEY_IMAGE_RESOURCES);
            // A missing saved array leaves the field as it was instead of clearing it.
            if (savedResources != null) {
                imageResources = savedResources;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a fragment rebuilt through the empty constructor shows the same page
        // again.
        outState.putInt(KEY_INDEX, index);
        outState.putIntArray(KEY_IMAGE_RESOURCES, imageResources);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to the container to the fragment
        // manager.
        return inflater.inflate(R.layout.fragment_guide, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

}
