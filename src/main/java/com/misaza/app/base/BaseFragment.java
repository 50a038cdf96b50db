/*
 * Base for fragments. It inflates the layout id a subclass supplies, binds its views with
 * ButterKnife, and keeps one Rx container per view lifetime. onDestroyView closes the loading
 * dialog, disposes subscriptions and unbinds views; onViewReady is the hook for setup after
 * binding.
 */
package com.misaza.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misaza.app.widget.LoadingDialog;
import com.misaza.app.widget.LoadingDialog2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    public CompositeDisposable disposables;
    private LoadingDialog2 loadingView;

    public void showLoading() {
        LoadingDialog.show(getContext());
    }

    /**
     * Only valid between onCreateView and onDestroyView; before the first onCreateView the
     * container is null and this call throws.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }


    public void dismissLoading() {
        LoadingDialog.dismissDialog();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        // A fresh container is made each time the view is recreated, because the previous one was
        // disposed in onDestroyView.
        disposables = new CompositeDisposable();
        return root;
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
        }
        // Clears the bound view fields so they do not outlive the view.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }

    protected abstract int getLayoutId();

    protected void onViewReady() {

    }
}
