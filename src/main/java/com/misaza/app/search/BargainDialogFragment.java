/*
 * Shows a dialog with a QR code made from a URL given to newInstance, and lets the user save a
 * snapshot of the dialog's content or close it. The URL travels through the fragment arguments, is
 * read back in onViewCreated and drawn as a bitmap into ivBargainQrCode. ButterKnife binds the
 * views in onCreateView and unbinds them in onDestroyView, so the bound fields are only usable
 * between those two calls. onCreateDialog removes the title and background, and onResume fixes the
 * window width.
 */
package com.misaza.app.search;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misaza.app.R;
import com.misaza.app.util.QRCodeUtils;
import com.misaza.app.util.ScreenUtils;
import com.misaza.app.util.ToastUtils;

public class BargainDialogFragment extends DialogFragment {
    /**
     * Bundle key under which newInstance stores the URL and onViewCreated reads it back.
     */
    private static final String ARG_URL = "arg_url";
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding a second
     * time throws.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_bargain_root)
    LinearLayout llBarginRoot;
    @BindView(R.id.iv_bargain_qr_code)
    ImageView ivBargainQrCode;
    @BindView(R.id.tv_save_bargain)
    TextView tvSaveBargain;
    @BindView(R.id.tv_bargain_qr_code_des)
    TextView tvBargainQrCodeDes;
    @BindView(R.id.iv_bargain_dialog_close)
    ImageView ivBargainDialogClose;
    private String url;

    /**
     * The URL goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static BargainDialogFragment newInstance(String url) {
        BargainDialogFragment fragment = new BargainDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bargain_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        url = getArguments().getString(ARG_URL);
        // 129 dp is converted to pixels for the screen density, for example about 258 px at
        // density 2, so the bitmap has the same physical size on any screen.
        int qrCodeWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 129);
        Bitmap qrCodeBitmap = QRCodeUtils.createQrCode(url, qrCodeWidth);
        ivBargainQrCode.setImageBitmap(qrCodeBitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both the save text and the close icon come here, because the generated binding wires their
     * listeners to this method, and the clicked view's id picks the action.
     */
    @OnClick({R.id.tv_save_bargain, R.id.iv_bargain_dialog_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_bargain:
                saveQrCode();
                break;
            case R.id.iv_bargain_dialog_close:
                dismiss();
                break;
        }
    }


    /**
     * The save button is hidden and the description is switched to the saved text before
     * llBarginRoot is turned into a bitmap, so the stored image carries that text and no button.
     * Both are put back after the save.
     */
    private void saveQrCode() {
        tvSaveBargain.setVisibility(View.INVISIBLE);
        tvBargainQrCodeDes.setText(R.string.prompt_saved_qr_code_des);
        Bitmap bargainBitmap = ScreenUtils.getViewBitmap(llBarginRoot);
        ScreenUtils.saveBitmap(bargainBitmap);
        ToastUtils.showLong("图片已保存到/sdcard/images 目录下");
        tvSaveBargain.setVisibility(View.VISIBLE);
        tvBargainQrCodeDes.setText(R.string.prompt_qr_code_des);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fixed width and WRAP_CONTENT height are applied in onResume, when the dialog
        // window exists. Without this the window keeps its default size.
        int width = getResources().getDimensionPixelSize(R.dimen.width_300);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be turned off before the dialog's content is set, which is why
        // it is done here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

}
