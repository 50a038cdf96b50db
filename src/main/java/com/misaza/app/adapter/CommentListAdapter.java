/*
 * Shows user comments, each row with a date, user name, cleaned-up text, a rating parsed from the
 * score string, an avatar, a fine icon and a grid of attached pictures. Tapping a picture opens
 * the poster pager activity with all of that comment's URLs joined by semicolons. After each bind,
 * a posted check looks at the laid-out text and shows an expand icon when the last line is cut
 * off. toggleContentExpanded switches a row between three lines with an ellipsis and unlimited
 * lines. Rows are recycled through a holder kept in the view tag.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.app.R;
import com.misaza.app.activity.MoviePosterPagerActivity;
import com.misaza.app.entity.CommentItem;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.StringFormatUtil;
import com.misaza.app.views.CircleImageView;
import com.misaza.app.views.HighlightedTextView;
import com.misaza.app.views.HorizontalListView;
import com.misaza.app.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 评论列表Adapter
 * 
 * 
 */
public class CommentListAdapter extends BaseAdapter {
    private List<CommentItem> comments;

    /**
     * 图片显示工具类
     */
    private com.misaza.app.utils.PictureUtils pictureUtils;

    Context context;

    private BitmapDisplayConfig displayConfig;

    /**
     * constructor width bitmap util
     *
     * @param ctx
     * @param putils
     * @param comments
     */
    public CommentListAdapter(Context ctx, com.misaza.app.utils.PictureUtils putils,
                              List<CommentItem> comments) {
        super();
        this.comments = comments;

        this.context = ctx;
        this.pictureUtils = putils;

        // The user icon serves as both the loading and the failure placeholder for avatars.
        displayConfig = new BitmapDisplayConfig();
        displayConfig.setLoadFailedDrawable(ctx.getResources().getDrawable(R.drawable.user_icon));
        displayConfig.setLoadingDrawable(ctx.getResources().getDrawable(R.drawable.user_icon));
    }

    /**
     * This constructor sets neither pictureUtils nor displayConfig, so getView skips the avatar
     * display.
     */
    public CommentListAdapter(Context context, List<CommentItem> listdata) {
        this.context = context;
        this.comments = listdata;

    }


    /**
     * 执行行数判断，此时才有宽度和高度数据显示
     *
     * @param holder
     */
    private void scheduleLineCheck(final CommentViewHolder holder) {
        // Posted rather than run at once because the text layout exists only after the view is
        // laid out; until then getLayout returns null.
        holder.contentText.post(new Runnable() {

            @Override
            public void run() {
                final Layout layout = holder.contentText.getLayout();
                // With no layout or no lines, the icon is left as it was.
                if (layout != null) {
                    final int lines = layout.getLineCount();
                    if (lines > 0) {
                        // A positive ellipsis count on the last line means text was cut, so the
                        // expand icon is offered; zero means everything fits and the icon is
                        // hidden.
                        final int ellipsisCount = layout.getEllipsisCount(lines - 1);
                        if (ellipsisCount > 0) {
                            // 是否有更多内容需要
                            holder.operationIcon.setVisibility(View.VISIBLE);
                            holder.operationIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.expand_icon));
                        } else {
                            holder.operationIcon.setVisibility(View.GONE);
                        }
                    }
                }
            }

        });
    }

    /**
     * 绑定水平图片显示
     *
     * @param galleryList
     * @param images
     */
    private void bindHorizontalImages(HorizontalListView galleryList, final ArrayList<String> images) {
        // A null or empty list hides the gallery; otherwise a new image adapter is built for these
        // URLs each time this runs.
        if (null != images && images.size() > 0) {
            galleryList.setVisibility(View.VISIBLE);
            FilmImageGalleryAdapter adapter = new FilmImageGalleryAdapter(context, pictureUtils);
            adapter.addUrls(images);
            galleryList.setAdapter(adapter);
            galleryList.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //查看大图
                	Intent intent = new Intent(context, MoviePosterPagerActivity.class);
        			// This gallery sends only the joined URL list, without the tapped position.
        			intent.putExtra("urlList", TextUtils.join(";", images));
        			context.startActivity(intent);
                }

            });
        } else {
            galleryList.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定图片区域
     *
     * @param gridview
     * @param images
     */
    private void bindGridImages(MyGridView gridview, final ArrayList<String> images) {
        // A null or empty list hides the grid, and a fresh image adapter is set otherwise, on
        // every bind.
        if (null != images && images.size() > 0) {
            gridview.setVisibility(View.VISIBLE);
            FilmImageGalleryAdapter adapter = new FilmImageGalleryAdapter(context, pictureUtils);
            adapter.addUrls(images);
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //查看大图
                	Intent intent = new Intent(context, MoviePosterPagerActivity.class);
        			// For URLs a, b and c and a tap on the second cell, urlList is "a;b;c" and
        			// selectedPosition is 1.
        			intent.putExtra("urlList", TextUtils.join(";", images));
        			intent.putExtra("selectedPosition", position);
        			context.startActivity(intent);
                }

            });
        } else {
            gridview.setVisibility(View.GONE);
        }
    }

    final void toggleContentExpanded(CommentViewHolder holder) {
        // The ellipsize mode serves as the collapsed or expanded state: END means collapsed, so
        // the text opens to unlimited lines with no ellipsis; anything else returns it to three
        // lines ending in an ellipsis. The icon is swapped to match.
        if (holder.contentText.getEllipsize() == TruncateAt.END) {
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
            holder.contentText.setEllipsize(null);
            holder.operationIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.collapse_icon));
        } else {
            holder.contentText.setMaxLines(3);
            holder.contentText.setEllipsize(TruncateAt.END);
            holder.operationIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.expand_icon));
        }
    }

    /**
     * 设置评论列表并通知
     *
     * @param comments the comments to set
     */
    public void setComments(List<CommentItem> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows.
        return comments != null && comments.size() > 0 ? comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return comments != null && comments.size() > 0 ? comments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        if (null == convertView) {
            holder = new CommentViewHolder();
            convertView = View.inflate(context, R.layout.comment_item, null);
            holder.dateText = (TextView) convertView.findViewById(R.id.date_tv);
            holder.userNameText = (TextView) convertView.findViewById(R.id.user_name_tv);
            holder.contentText = (HighlightedTextView) convertView.findViewById(R.id.content_tv);
            holder.operationIcon = (ImageView) convertView.findViewById(R.id.opertaion_icon);
            holder.galleryList = (HorizontalListView) convertView.findViewById(R.id.gallery_list);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.grid_view);
            holder.rateBar = (RatingBar) convertView.findViewById(R.id.rate_bar);
            holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.avatar_iv);
            holder.fineIcon = (ImageView) convertView.findViewById(R.id.fine_iv);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        // The fields below are overwritten on every bind, but the content's max lines and
        // ellipsize mode are not reset here, so a recycled row keeps its expanded or collapsed
        // state.
        final CommentItem data = comments.get(position);
        holder.dateText.setText(data.getCommentDate());
        holder.userNameText.setText(data.getUserName());
        // The content goes through replaceBlank before display, and the score string is converted
        // to a float for the rating bar.
        holder.contentText.setText(StringFormatUtil.replaceBlank(data.getContent()));
        holder.rateBar.setRating(StringFormatUtil.strtoFloat(data.getScore()));

        // A missing avatar URL becomes an empty string, and the display call is skipped when the
        // adapter was built without a picture helper.
        String url = TextUtils.isEmpty(data.getMemberPic()) ? "" : data.getMemberPic();
        if (pictureUtils != null) {
            pictureUtils.display(holder.avatarImage, url, displayConfig);
        }

        holder.fineIcon.setVisibility(data.isFine() ? View.VISIBLE : View.GONE);

        // 绑定评论图片列表
        ArrayList<String> imgList = data.getCommentPicList();

        //绑定评论图片列表
        bindGridImages(holder.gridView, imgList);


        // 执行行数检测
        scheduleLineCheck(holder);

        // By now a line check has been posted for this row, so the expand icon is settled after
        // layout, not during this call.
        return convertView;
    }


	static class CommentViewHolder {
		TextView dateText;
		TextView userNameText;
		HighlightedTextView contentText;
		ImageView operationIcon;
		HorizontalListView galleryList;
		MyGridView gridView;
		RatingBar rateBar;
		CircleImageView avatarImage;
		ImageView fineIcon;
	}
}
