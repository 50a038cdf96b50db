/*
 * Tests the comment reply list against the local backend with a signed-in user. One test replies
 * to a reply and checks that the new entry keeps the thread's root id. Another posts after SpUtils
 * already records today under TEXT_COMMENT and checks that the task-complete result stays empty. A
 * third opens a comment id the backend rejects and checks the server-error toast and that the
 * reply bar opens no dialog. replyAt forces a layout so rows can be read by adapter position.
 */
package com.misaza.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.ui.comment.CommentReplyListActivity;
import com.misaza.app.ui.task.TaskCenterViewModel;
import com.misaza.app.util.SpUtils;
import com.misaza.datalibrary.data.reponse.CommentEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 1, reply: replies in a comment thread, and the daily comment task they complete. */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest {
    @BeforeClass
    public static void backend() {
        ContentBackend.start();
    }

    /** The comment shown at a list position, once the list has laid it out. */
    private static CommentEntity replyAt(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 1920 so bound rows exist for
        // findViewHolderForAdapterPosition; a position not yet bound, or a row whose tag is not a
        // CommentEntity, gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView.getTag() instanceof CommentEntity ? (CommentEntity) holder.itemView.getTag() : null;
    }

    @Test
    public void replyToAReplyKeepsTheThreadRoot() throws Exception {
        ContentBackend.signIn();
        CommentReplyListActivity activity = Robolectric.buildActivity(CommentReplyListActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), CommentReplyListActivity.class)
                        .putExtra("arg-comment-id", 1L)).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_comment_reply);
        assertTrue(ContentBackend.waitFor(() -> replyAt(list, 1) != null));
        // Clicking the row at position 1 opens the reply dialog, which ShadowDialog then returns
        // as the latest dialog.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content_comment)).setText("同意，冬天掉电明显");
        dialog.findViewById(R.id.btn_content_comment_submit).performClick();
        // More than three items means the new reply has been added; it is expected at position 1,
        // and its firstId must be 1, the opened comment's id, not the id of the reply it answers.
        assertTrue(ContentBackend.waitFor(() -> list.getAdapter().getItemCount() > 3));
        CommentEntity posted = replyAt(list, 1);
        assertEquals("同意，冬天掉电明显", posted.getInfo());
        assertEquals(Long.valueOf(1), posted.getFirstId());
    }

    @Test
    public void commentTaskDoneTodayIsNotSubmittedAgain() throws Exception {
        ContentBackend.signIn();
        // Marks today under TEXT_COMMENT in yyyy-MM-dd form, so the post below must not submit the
        // daily comment task again.
        SpUtils.putString("TEXT_COMMENT", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        CommentReplyListActivity activity = Robolectric.buildActivity(CommentReplyListActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), CommentReplyListActivity.class)
                        .putExtra("arg-comment-id", 3L)).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_comment_reply);
        // For comment id 3 a dialog appears with no click, and the test waits for it before
        // typing.
        assertTrue(ContentBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content_comment)).setText("我也选3系");
        dialog.findViewById(R.id.btn_content_comment_submit).performClick();
        // Waits for the post's own answer, so it can't arrive during the next test's setup.
        assertTrue(ContentBackend.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));
        // The list must have grown past two items after the post.
        assertTrue(list.getAdapter().getItemCount() > 2);
        // new ViewModelProvider(activity) returns the instance already kept for this activity, so
        // this reads the activity's own task result, which must still be unset.
        assertNull(new ViewModelProvider(activity).get(TaskCenterViewModel.class).getTaskCompleteResult().getValue());
    }

    @Test
    public void removedCommentReportsTheErrorAndTheReplyBarWaits() throws Exception {
        ContentBackend.signIn();
        CommentReplyListActivity activity = Robolectric.buildActivity(CommentReplyListActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), CommentReplyListActivity.class)
                        .putExtra("arg-comment-id", 999L)).setup().get();
        // Comment id 999 makes the load fail; the toast uses a custom view, so its text is read
        // from tv_text and compared with msg_server_error.
        assertTrue(ContentBackend.waitFor(() -> ShadowToast.shownToastCount() > 0));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_text);
        assertEquals(activity.getString(R.string.msg_server_error), toast.getText().toString());
        // After the failed load, clicking the bottom bar must open no dialog.
        activity.findViewById(R.id.cl_comment_reply_list_bottom_bar).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
