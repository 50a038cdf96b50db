/*
 * Full-screen pager over car model images taken from the launching intent, opened at the requested
 * index. A page-change listener keeps the position field and the "n/total" label up to date. The
 * download button uses that position to fetch the shown image's URL through Glide as a file. The
 * bytes are then copied into a folder on external storage, the media scanner is told about the new
 * file, and a toast confirms the save. The close button finishes the activity.
 */
package com.misaza.app.search;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.data.entity.CarModelImageInfo;
import com.misaza.app.search.adapter.ImagePreviewPagerAdapter;
import com.misaza.app.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_preview_close)
    ImageView ivPreviewClose;

    @BindView(R.id.tv_preview_index)
    TextView tvPreviewIndex;

    @BindView(R.id.tv_preview_download)
    ImageView tvPreviewDownload;

    @BindView(R.id.rl_preview_top)
    RelativeLayout rlPreviewTop;

    @BindView(R.id.vp_preview_container)
    ViewPager vpPreviewContainer;

    /**
     * Index of the page on screen. It starts from the "position" extra, changes on every page
     * selection, and downloadImage reads it.
     */
    private int position;

    private List<CarModelImageInfo> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_image_preview);
        // Binding must come after setContentView so the views exist. initViewPager then uses the
        // bound tvPreviewIndex and vpPreviewContainer.
        ButterKnife.bind(this);
        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The intent must carry "imageList", because images.size() is called below without a null
        // check.
        images = getIntent().getParcelableArrayListExtra("imageList");
        ImagePreviewPagerAdapter adapter = new ImagePreviewPagerAdapter(this, (ArrayList<CarModelImageInfo>) images);
        // With no "position" extra, the pager opens on the first image. The label counts from 1:
        // position 2 of 5 images shows "3/5".
        int position = getIntent().getIntExtra("position", 0);
        this.position = position;
        final int count = images.size();
        tvPreviewIndex.setText((position + 1) + "/" + count);
        vpPreviewContainer.setAdapter(adapter);
        vpPreviewContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ImagePreviewActivity.this.position = position;
                tvPreviewIndex.setText((position + 1) + "/" + count);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after the listener is registered. For a nonzero position, the page change
        // fires onPageSelected, which sets the same label again. For 0, the text set above
        // remains.
        vpPreviewContainer.setCurrentItem(position);
    }

    /**
     * 保存bitmap到相册
     */
    private void saveBitmap(Bitmap bitmap, @NonNull String title) throws IOException {
        OutputStream fos;
        // On API 28 and above, a MediaStore image row is inserted and its output stream is used.
        // Below that, the file goes under DCIM: the title "car" gives DCIM/car/car.png, and mkdir
        // creates only that last folder level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,title);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(uri);
        } else {
            String stringUrl = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + title;
            File fileFolder = new File(stringUrl);
            if (!fileFolder.exists()) { // 如果目录不存在，创建一个目录
                fileFolder.mkdir();
            }
            File file = new File(stringUrl, title + ".png");
            fos = new FileOutputStream(file);
        }
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.flush();
        fos.close();

    }

    @OnClick({R.id.iv_preview_close, R.id.tv_preview_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_preview_close:
                finish();
                break;
            case R.id.tv_preview_download:
                downloadImage();
                break;
            default:
                break;
        }
    }

    /**
     * 下载图片
     */
    private void downloadImage() {
        // Uses position, which the pager listener keeps current, so the image downloaded is the
        // one on screen.
        String url = images.get(position).imgUrl;
        Glide.with(this).asFile()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            FileInputStream inputStream = new FileInputStream(resource);
                            // The file Glide provides is only read. saveStreamToFile writes a
                            // separate copy and closes this stream.
                            saveStreamToFile(inputStream);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }

                }).submit();
    }

    /**
     * 保存文件并通知图库更新
     */
    private void saveStreamToFile(FileInputStream input) {

        // Saves into a MisaZa folder at the root of external storage, named "tc_" plus the
        // current epoch milliseconds and ".jpg".
        String rootDir = Environment.getExternalStorageDirectory() + "/MisaZa/";

        ALog.d(rootDir);
        File file = new File(rootDir);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }

            // The name is built from the millisecond clock. Two saves within the same millisecond
            // produce the same name, and FileOutputStream overwrites the earlier file.
            String fileName = "tc_" + System.currentTimeMillis() + ".jpg";

            File imgeFile = new File(file, fileName);
            FileOutputStream output = new FileOutputStream(imgeFile);

            int byteread;
            // Copies in 1024-byte chunks until read returns -1. Only byteread bytes are written,
            // because the last chunk is usually shorter than the buffer.
            BufferedInputStream buf = new BufferedInputStream(input);
            byte[] buffer = new byte[1024];
            while ((byteread = buf.read(buffer)) != -1) {
                output.write(buffer, 0, byteread);
            }
            output.close();
            buf.close();
            input.close();

            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imgeFile)));

            // The success toast is shown only after the copy and the scan broadcast finish. On any
            // exception, only a stack trace is printed.
            showToast("保存成功");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
