/*
 * Opens ArticleContentActivity with the id and URL the home feed passes, against the local backend
 * that ContentBackend starts, with a user signed in. One test waits for the author name, clicks
 * follow until the button reads 已关注, and checks that a like adds a tracking post the backend
 * records. The other runs the main looper past the reading countdown and checks that the reward
 * pop and the circle text show 5 points.
 */
package com.misaza.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.ui.web.ArticleContentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job 1: an article opened as the home feed opens it shows its author, follows them and reports a like. */
@RunWith(RobolectricTestRunner.class)
public class ArticleContentTest {
    @BeforeClass
    public static void backend() {
        // start reuses a backend that an earlier class started and sets misaza.baseUrl to it
        // again, so each class calls it in its own setup.
        ContentBackend.start();
    }

    @Test
    public void articleShowsItsAuthorAndFollowsThem() throws Exception {
        ContentBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleContentActivity.class)
                .putExtra("id", 3).putExtra("url", ContentBackend.backend.baseUrl() + "article/3");
        ActivityController<ArticleContentActivity> controller = Robolectric.buildActivity(ArticleContentActivity.class, intent).setup();
        ArticleContentActivity activity = controller.get();
        TextView author = activity.findViewById(R.id.tv_article_author_name);
        // waitFor returns the condition's final value, so assertTrue fails if the author never
        // loaded within the wait.
        assertTrue(ContentBackend.waitFor(() -> author.getText().length() > 0));
        assertEquals("老司机说车", author.getText().toString());

        activity.findViewById(R.id.tv_article_author_top_follow).performClick();
        TextView follow = activity.findViewById(R.id.tv_article_author_top_follow);
        assertTrue(ContentBackend.waitFor(() -> "已关注".contentEquals(follow.getText())));

        // The tracking count is taken just before the like, so only posts made after this point
        // can raise it, whatever earlier tests or the page load posted.
        int tracked = ContentBackend.backend.posted("tracking").size();
        activity.findViewById(R.id.cl_article_content_like).performClick();
        assertTrue(ContentBackend.waitFor(() -> ContentBackend.backend.posted("tracking").size() > tracked));
    }

    @Test
    public void readingRewardShowsTheTasksPoints() throws Exception {
        ContentBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleContentActivity.class)
                .putExtra("id", 3).putExtra("url", ContentBackend.backend.baseUrl() + "article/3");
        ArticleContentActivity activity = Robolectric.buildActivity(ArticleContentActivity.class, intent).setup().get();
        TextView pop = activity.findViewById(R.id.tv_bottom_web_article_content_pop);
        // A non-empty pop text means the reading task has loaded before the clock is moved.
        assertTrue(ContentBackend.waitFor(() -> pop.getText().length() > 0));

        // The 20 s reading countdown runs out: the pop and the floating text show 阅读资讯's 5 points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(ContentBackend.waitFor(() -> activity.findViewById(R.id.web_article_content_pop).isShown()));
        assertEquals("任务奖励 +5", pop.getText().toString());
        assertEquals("+5", ((TextView) activity.findViewById(R.id.tv_web_article_circle)).getText().toString());
    }
}
