/*
 * Holds the phone-number and verification-code form for fast login. A tap on the get-code button
 * passes the typed number to the hosting activity, which must implement OnSendCodeListener. The
 * host reads both fields back through the getters. Once startCountdown is called, the button stays
 * disabled and shows the remaining seconds until a 60-second countdown runs out.
 */
package com.misaza.app.login;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginDynamicFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * take(COUNTDOWN_SECONDS + 1) makes 61 emissions, so the labels run from 60s down to and
     * including 0s.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Both are filled from the arguments bundle in onCreate and are null when no arguments were
     * set.
     */
    private String param1;
    private String param2;

    @BindView(R.id.et_cell_phone) EditText etCellPhone;
    @BindView(R.id.et_identify_code) EditText etIdentifyCode;
    /**
     * The gray colour is used while the countdown runs, and the orange one when the button is
     * usable again.
     */
    @BindColor(R.color.gray_b5) int grayB5;
    @BindColor(R.color.orange_ff8125) int orangeColor;


    @BindView(R.id.tv_get_identify_code) TextView tvGetIdentifyCode;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnSendCodeListener listener;

    public static LoginDynamicFragment newInstance(String param1, String param2) {
        LoginDynamicFragment fragment = new LoginDynamicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_login_dynamic;
    }

    /**
     * Returns the raw field text with no trimming or validation, so an empty field gives an empty
     * string.
     */
    public String getCellPhone() {
        return etCellPhone.getText().toString();
    }

    public String getIdentifyCode() {
        return etIdentifyCode.getText().toString();
    }

    /**
     * A host that does not implement OnSendCodeListener fails here with a RuntimeException. This
     * is why onViewClicked can call listener without a null check while the fragment is attached.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSendCodeListener) {
            listener = (OnSendCodeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.tv_get_identify_code)
    public void onViewClicked() {
        listener.onSendCode(etCellPhone.getText().toString());
    }

    public interface OnSendCodeListener {
        void onSendCode(String cellPhone);
    }

    /**
     * addDisposable comes from BaseFragment and is given the subscription, so the timer is not
     * left running on its own.
     */
    public void startCountdown() {
        // Disabling the button before the first tick is delivered on the main thread blocks a
        // second tap in that gap.
        tvGetIdentifyCode.setEnabled(false);
        // Counts down from 60 to 0 once a second, then re-enables the button.
        addDisposable(
                Flowable.interval(0L, 1L, TimeUnit.SECONDS).take(COUNTDOWN_SECONDS + 1).map(
                        new Function<Long, Long>() {
                            @Override public Long apply(Long aLong) throws Exception {
                                // Turns the tick index into the seconds left: index 0 gives 60,
                                // index 15 gives 45, and the last index, 60, gives 0.
                                return COUNTDOWN_SECONDS - aLong;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(
                                new Consumer<Long>() {
                                    @Override public void accept(Long aLong) throws Exception {
                                        tvGetIdentifyCode.setText(aLong + "s");
                                        tvGetIdentifyCode.setEnabled(false);
                                        tvGetIdentifyCode.setTextColor(grayB5);
                                    }
                                })
                        .doOnComplete(new Action() {
                            @Override public void run() throws Exception {
                                // Runs only after the 0s tick, about 60 seconds after the first
                                // emission.
                                tvGetIdentifyCode.setEnabled(true);
                                tvGetIdentifyCode.setText(R.string.action_get_identify_code);
                                tvGetIdentifyCode.setTextColor(orangeColor);
                            }
                        })
                        .subscribe());
    }

}
