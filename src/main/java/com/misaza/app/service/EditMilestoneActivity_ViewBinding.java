package com.misaza.app.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

/**
 * Connects EditMilestoneActivity's fields to views looked up by id and routes taps on the back,
 * save and clear views to onViewClicked. unbind undoes this. A missing view or a view of the wrong
 * type fails at lookup, with a message naming the field. The three clickable views are kept in
 * fields so unbind can detach their listeners.
 */
public class EditMilestoneActivity_ViewBinding implements Unbinder {
  private EditMilestoneActivity target;

  private View backView;

  private View saveView;

  private View clearView;

  @UiThread
  public EditMilestoneActivity_ViewBinding(EditMilestoneActivity target) {
    // The search starts at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMilestoneActivity_ViewBinding(final EditMilestoneActivity target, View source) {
    this.target = target;

    View view;
    // Fails immediately, naming the field and method in the message, if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_milestone_save, "field 'tvMilestoneSave' and method 'onViewClicked'");
    target.tvMilestoneSave = Utils.castView(view, R.id.tv_milestone_save, "field 'tvMilestoneSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field has no click handler, so it is not kept for unbind.
    target.etMilestone = Utils.findRequiredViewAsType(source, R.id.et_milestone, "field 'etMilestone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_milestone_clear, "field 'ivMilestoneClear' and method 'onViewClicked'");
    target.ivMilestoneClear = Utils.castView(view, R.id.iv_milestone_clear, "field 'ivMilestoneClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMilestoneActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeat call fail the check above.
    this.target = null;

    target.ivBack = null;
    target.tvMilestoneSave = null;
    target.etMilestone = null;
    target.ivMilestoneClear = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
