/*
 * Shows one route plan as a numbered line with its distance and duration, and reports taps on it
 * by the plan's position. newInstance stores the plan and position in the argument bundle,
 * onCreate reads them back, and onCreateView fills the text fields from them. Clicks pass through
 * a static listener that holds the fragment weakly and forwards the position to the
 * OnPagerItemClickListener set on the fragment. RecordUtils is told of each pause and resume with
 * the host activity.
 */
package com.misaza.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.bean.LSPathPlan;
import com.misaza.app.utils.RecordUtils;

import java.lang.ref.WeakReference;

public class LookForRoutesWayFragment extends Fragment {
    private Activity activity = null;
    private static final String TAG = "LookForRoutesWayFragment";
    private static final String ARG_PLAN = "plan";
    private static final String ARG_POSITION = "position";
    private LSPathPlan plan;

    private TextView planText;
    private TextView distanceText;
    private TextView durationText;

    int position;

    /**
     * The framework keeps arguments across recreation, so the plan and position outlive the
     * fields; putSerializable requires the plan to be Serializable.
     */
    public static LookForRoutesWayFragment newInstance(LSPathPlan plan,int position) {
        LookForRoutesWayFragment fragment = new LookForRoutesWayFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PLAN, plan);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 绑定页面控件xml id
     */
    private void bindViews(View view) {
        planText = (TextView) view.findViewById(R.id.plan);
        distanceText = (TextView) view.findViewById(R.id.distance);
        durationText = (TextView) view.findViewById(R.id.duration);
    }


    /**
     * ********************************************Fragment 生命周期函数*******************************************
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments from newInstance; a fragment built with the plain constructor has
        // none, and getArguments returns null here.
        Bundle args = getArguments();
        plan = (LSPathPlan)args.getSerializable(ARG_PLAN);
        this.position = args.getInt(ARG_POSITION);
    }

    /**
     * Not saved with the fragment, so after recreation taps are dropped until a new listener is
     * set.
     */
    OnPagerItemClickListener itemClickListener;

    public void setOnPagerItemClickListener(OnPagerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_look_for_routes_way_lv_item,null);
        bindViews(view);
        // Registered before the texts are filled, so the item takes taps even when plan is null.
        view.setOnClickListener(new RouteClickListener(this));
        if (plan != null) {
            // position is zero-based, so position 0 shows as 1、 followed by the plan text.
            planText.setText((position+1)+"、"+plan.getPlan());
            distanceText.setText(""+plan.getDistanceStr());
            durationText.setText(""+plan.getDurationStr());
        }
        return view;
    }

    /**
     * Static and holding only a weak reference, so the view's click listener does not keep the
     * fragment reachable; a tap after the fragment is collected, or with no listener set, does
     * nothing.
     */
    private static class RouteClickListener implements View.OnClickListener {

        private WeakReference<LookForRoutesWayFragment> reference;

        public RouteClickListener(LookForRoutesWayFragment pagerFragment) {
            reference = new WeakReference<LookForRoutesWayFragment>(pagerFragment);
        }

        @Override
        public void onClick(View v) {
            LookForRoutesWayFragment fragment = reference.get();
            if (fragment != null && fragment.itemClickListener != null) {
                fragment.itemClickListener.onPagerItemClick(fragment.position);
            }
        }

    }



    @Override
    public void onPause() {
        super.onPause();
        RecordUtils.onPause(getActivity());
    }


    @Override
    public void onResume() {
        super.onResume();
        RecordUtils.onResume(getActivity());
    }

    public interface OnPagerItemClickListener {
        public abstract void onPagerItemClick(int i);
    }
}
