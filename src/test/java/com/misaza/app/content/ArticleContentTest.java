package com.misaza.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** Job 1: an article opened as the home feed opens it shows its author, follows them and reports a like. */
@RunWith(RobolectricTestRunner.class)
public class ArticleContentTest {
    @BeforeClass
    public static void backend() {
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
        assertTrue(ContentBackend.waitFor(() -> author.getText().length() > 0));
        assertEquals("老司机说车", author.getText().toString());

        activity.findViewById(R.id.tv_article_author_top_follow).performClick();
        TextView follow = activity.findViewById(R.id.tv_article_author_top_follow);
        assertTrue(ContentBackend.waitFor(() -> "已关注".contentEquals(follow.getText())));

        int tracked = ContentBackend.backend.posted("tracking").size();
        activity.findViewById(R.id.cl_article_content_like).performClick();
        assertTrue(ContentBackend.waitFor(() -> ContentBackend.backend.posted("tracking").size() > tracked));
    }
}
