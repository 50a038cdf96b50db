/*
 * Robolectric tests that drive the short-video player's row buttons and the video page's related
 * list, both fed by ContentBackend, which is started once for the class. Rows come from rowAt,
 * which forces the RecyclerView to lay out at a fixed 1080 by 1920 size so that view holders exist
 * without a real window. openShortVideo waits until the player list holds four items and its first
 * row is laid out. The like test opens the player twice, so that the second opening reads back
 * what the first one saved.
 */
package com.misaza.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.misaza.app.R;
import com.misaza.app.ui.content.FindPictureCommentActivity;
import com.misaza.app.ui.content.video.ShortVideoActivity;
import com.misaza.app.ui.content.video.VideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The short-video player's row actions and the video page's related videos, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoActionsTest {
    @BeforeClass
    public static void backend() {
        ContentBackend.start();
    }

    /** The row at a list position, once the list has laid it out. */
    private static View rowAt(RecyclerView list, int position) {
        // Measuring with exact specs and laying out at the same size makes the RecyclerView bind
        // rows for the positions that fit. findViewHolderForAdapterPosition returns null for a
        // position that was not laid out, and rowAt passes that on as null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static ShortVideoActivity openShortVideo(int id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class).putExtra(ShortVideoActivity.VIDEO_ID_KEY, id);
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The opened video, then the videos after it in the stand-in's order (5, 8 and 9), each once.
        assertTrue(ContentBackend.waitFor(() -> list.getAdapter().getItemCount() == 4 && rowAt(list, 0) != null));
        return activity;
    }

    @Test
    public void shortVideoRowActionsReachTheirHandlers() throws Exception {
        // ContentBackend.signIn runs before the player opens, so the rows are built for a
        // signed-in session.
        ContentBackend.signIn();
        ShortVideoActivity activity = openShortVideo(2);
        View row = rowAt(activity.findViewById(R.id.recyclerview), 0);
        TextView praise = row.findViewById(R.id.tv_video_list_item_praise);
        // The like count is read as a number before the click. The last assertion expects this
        // number plus one after the player is opened again, for example 12 becoming 13.
        int likes = Integer.parseInt(praise.getText().toString());
        praise.performClick();
        TextView follow = row.findViewById(R.id.tv_video_list_item_follow);
        // The follow label is kept so that the check can accept any change of text after the
        // click.
        String followed = follow.getText().toString();
        follow.performClick();
        assertTrue(ContentBackend.waitFor(() -> !followed.contentEquals(follow.getText())));

        row.findViewById(R.id.tv_video_list_item_share).performClick();
        // The share button opens a popup window, which the application's shadow records.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        row.findViewById(R.id.tv_video_list_item_comment_count).performClick();
        // The comment count starts FindPictureCommentActivity, checked through the class name of
        // the next started activity.
        assertEquals(FindPictureCommentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row.findViewById(R.id.iv_video_list_item_avatar).performClick();
        // Tapping the avatar moves the player's pager to page 1 instead of starting another
        // activity.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.vp2_short_video)).getCurrentItem());

        // The like was saved: the player opened again shows it counted.
        View again = rowAt(openShortVideo(2).findViewById(R.id.recyclerview), 0);
        assertEquals(String.valueOf(likes + 1), ((TextView) again.findViewById(R.id.tv_video_list_item_praise)).getText().toString());
    }

    @Test
    public void relatedVideoOpensInThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("id", 2).putExtra("author-id", 2);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.video_content_title);
        assertTrue(ContentBackend.waitFor(() -> {
            RecyclerView related = activity.findViewById(R.id.list_video);
            // The wait needs more than two related items and a laid-out row at position 1, so that
            // the click below lands on a real view.
            return related != null && related.getAdapter().getItemCount() > 2 && rowAt(related, 1) != null;
        }));
        rowAt(activity.findViewById(R.id.list_video), 1).performClick();
        // The click loads the related video into the same activity, so success shows as the title
        // view changing to that video's title.
        assertTrue(ContentBackend.waitFor(() -> "特斯拉Model 3焕新版试驾".contentEquals(title.getText())));
    }
}
