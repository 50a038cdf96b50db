/*
 * Grid cell that shows the upload state of one picture. bindEntity picks one of three looks from
 * an UploadImageEntity. A server path means the picture is uploaded, so the cell shows that image
 * and the done icon. With only a local path it shows the local image, the upload hint and a
 * progress bar. With neither path it shows just the hint.
 */
package com.misaza.app.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.UploadImageEntity;
import com.misaza.app.utils.PictureUtils;

public class FastSellingCarCell extends RelativeLayout {
    private Context context;
    private ImageView pictureView, doneIcon;
    private TextView titleText, hintText;
    private ProgressBar progressBar;

    public FastSellingCarCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.gridview_fastselling_car_cell, this);

        pictureView = (ImageView) findViewById(R.id.imageView_fastselling_item_picture);
        doneIcon = (ImageView) findViewById(R.id.imageView_fastselling_item_checked);
        hintText = (TextView) findViewById(R.id.textView_fastselling_item_hint);
        titleText = (TextView) findViewById(R.id.textView_fastselling_item_title);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_fastselling_item);
    }

    /**
     * Each branch sets the hint, the done icon and the progress bar, so rebinding a cell clears
     * the previous entity's indicators. entity must be non-null.
     */
    public void bindEntity(PictureUtils pictureUtils, UploadImageEntity entity) {
        // The server path is checked first, so an entity holding both paths is shown as uploaded.
        if (!TextUtils.isEmpty(entity.getServerPath())) {
            pictureUtils.display(pictureView, entity.getServerPath());
            hintText.setVisibility(View.GONE);
            doneIcon.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(entity.getLocalPath())) {
            pictureUtils.display(pictureView, entity.getLocalPath());
            hintText.setText("点击上传");
            hintText.setVisibility(View.VISIBLE);
            doneIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

        } else {
            hintText.setText("点击上传");
            hintText.setVisibility(View.VISIBLE);
            doneIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

        }
    }
}
