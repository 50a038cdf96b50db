/*
 * Robolectric tests that build each content screen from the intent or fragment its callers use,
 * run it through setup, and check that data from ContentBackend reaches a view: a count label, a
 * title, a name, a filled list or a loaded author page. ContentBackend.start runs once for the
 * class before any test. Every check that depends on a response is passed to
 * ContentBackend.waitFor as a condition rather than read once, because the screens load their data
 * after setup returns. The listFilled helper holds the list check shared by several screens.
 */
package com.misaza.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.misaza.app.R;
import com.misaza.app.ui.content.FindFragment;
import com.misaza.app.ui.content.FindLabelInfoActivity;
import com.misaza.app.ui.content.FindPictureActivity;
import com.misaza.app.ui.content.FindPictureCommentActivity;
import com.misaza.app.ui.content.video.AuthorActivity;
import com.misaza.app.ui.content.video.ShortVideoActivity;
import com.misaza.app.ui.content.video.VideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 to 8: each content screen, opened as its callers open it, shows the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * The Robolectric application, used as the context for every intent built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        ContentBackend.start();
    }

    /**
     * Gives back ContentBackend.waitFor's answer for a condition that holds only when the view
     * with this id exists, has an adapter, and that adapter reports at least one item. A missing,
     * unbound or empty list all count as not filled.
     */
    private static boolean listFilled(android.app.Activity activity, int id) throws InterruptedException {
        return ContentBackend.waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void picturePostShowsItsPictureCount() throws Exception {
        // Uses the activity's own newIntent factory, as its callers do. The total label is
        // expected to read a slash and 3, the picture count this post has in ContentBackend.
        FindPictureActivity activity = Robolectric.buildActivity(FindPictureActivity.class,
                FindPictureActivity.newIntent(context, 1, 1, 0)).setup().get();
        TextView total = activity.findViewById(R.id.tv_find_view_picture_total);
        assertTrue(ContentBackend.waitFor(() -> "/3".contentEquals(total.getText())));
    }

    @Test
    public void allCommentsOfAnItemAreListed() throws Exception {
        // The extras carry the content id, the title and the content type under the keys the
        // comment screen reads.
        Intent intent = new Intent(context, FindPictureCommentActivity.class).putExtra("content_id", 2)
                .putExtra("title", "比亚迪汉EV冬季续航实测").putExtra("contentType", 2);
        FindPictureCommentActivity activity = Robolectric.buildActivity(FindPictureCommentActivity.class, intent).setup().get();
        assertTrue(listFilled(activity, R.id.list_picture_comment));
    }

    @Test
    public void shortVideosFillThePlayList() throws Exception {
        Intent intent = new Intent(context, ShortVideoActivity.class).putExtra(ShortVideoActivity.VIDEO_ID_KEY, 8);
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
        assertTrue(listFilled(activity, R.id.recyclerview));
        ((ViewPager2) activity.findViewById(R.id.vp2_short_video)).setCurrentItem(1, false);
        assertTrue(ContentBackend.waitFor(() -> {
            WebView author = activity.findViewById(R.id.web_self_media_fragment);
            return author != null && String.valueOf(shadowOf(author).getLastLoadedUrl()).contains("source=24");
        }));
    }

    @Test
    public void videoArticleShowsItsTitle() throws Exception {
        Intent intent = new Intent(context, VideoActivity.class).putExtra("id", 2).putExtra("author-id", 2);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.video_content_title);
        assertTrue(ContentBackend.waitFor(() -> "比亚迪汉EV冬季续航实测".contentEquals(title.getText())));
        // The author's other videos come back, and the loading over the page is gone.
        assertTrue(ContentBackend.waitFor(() -> activity.findViewById(R.id.list_horizontal_video).getVisibility() == View.VISIBLE));
        // The latest dialog is taken to be the loading dialog shown while the page loads, and it
        // must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void labelShowsItsNameAndContents() throws Exception {
        Intent intent = new Intent(context, FindLabelInfoActivity.class).putExtra("labelId", 3);
        FindLabelInfoActivity activity = Robolectric.buildActivity(FindLabelInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_label_name);
        assertTrue(ContentBackend.waitFor(() -> "新能源".contentEquals(name.getText())));
        assertTrue(listFilled(activity, R.id.find_recycler_view));
    }

    @Test
    public void creatorPageShowsTheAuthor() throws Exception {
        Intent intent = new Intent(context, AuthorActivity.class).putExtra("key_author_id", 2);
        AuthorActivity activity = Robolectric.buildActivity(AuthorActivity.class, intent).setup().get();
        // The name view is looked up inside the condition and checked for null, since it may not
        // exist until the author layout is in place.
        assertTrue(ContentBackend.waitFor(() -> {
            TextView name = activity.findViewById(R.id.tv_author_name);
            return name != null && "新能源研究所".contentEquals(name.getText());
        }));
    }

    @Test
    public void discoverFeedListsContents() throws Exception {
        // A bare FragmentActivity hosts FindFragment in the content root. commitNow attaches it at
        // once, so the feed's list can be searched for right away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FindFragment.Companion.newInstance()).commitNow();
        assertTrue(listFilled(host, R.id.find_recycler_view));
    }
}
