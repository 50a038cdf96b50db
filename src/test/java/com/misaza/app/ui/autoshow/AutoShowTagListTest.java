/*
 * Drives the tag dynamics screen under Robolectric for a logged-in user. It opens the list for one
 * hashtag and waits for its two dynamics to load. It then fakes a tap on a vote option of the
 * second row by handing the activity a bare View that carries the option as its tag. bound()
 * rebinds a fresh holder on every call, so each check reads what the adapter would draw now and
 * not a stale on-screen row. The last asserts read the nested results list that the vote row
 * switches to.
 */
package com.misaza.app.ui.autoshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.ui.autoshow.adapter.AutoShowDynamicVotedAdapter;
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tag's dynamics (job 3's tag list) and the vote they carry: the row turns to the server's results. */
@RunWith(RobolectricTestRunner.class)
public class AutoShowTagListTest extends ShowTestSupport {

    /** The row at position as the list binds it now. */
    private static View bound(RecyclerView list, int position) {
        // A new holder is created and bound instead of looking up an on-screen child, so no layout
        // pass is needed and the view reflects the adapter's current data; the returned view is
        // detached and only read.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void voteTurnsTheRowIntoTheResultsWithTheChosenOption() {
        login("13800000051");
        // The title is passed with its surrounding # signs, and the screen shows it without them,
        // as the next assertion checks.
        AutoShowTagListActivity activity = Robolectric.buildActivity(AutoShowTagListActivity.class,
                AutoShowTagListActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 1, 1, "#新车首发#")).setup().get();
        assertEquals("新车首发", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView feed = activity.findViewById(R.id.rv_tag);
        waitFor(() -> feed.getAdapter().getItemCount() == 2);

        // Newest first: the special car (11:00), drawn as its card with the price, then the vote (10:00).
        assertEquals("¥25.80万", ((TextView) bound(feed, 0).findViewById(R.id.tv_price)).getText().toString());
        // The click handler is reached with only an id and a tag, so a plain View with
        // R.id.tv_vote and an option object is enough to take the vote path for position 1.
        View vote = new View(activity);
        vote.setId(R.id.tv_vote);
        vote.setTag(new AutoDynamicRespnse.DynomicResourceVoteOptionInfo(2, 2, 2, 0, 0, 0, 2, "特斯拉Model 3", "", true, 1));
        activity.onItemClick(vote, 1);
        // The row is rebound on each poll because the results list only shows after the vote
        // request has answered and the data changed.
        waitFor(() -> bound(feed, 1).findViewById(R.id.rv_voted).getVisibility() == View.VISIBLE);
        RecyclerView voted = bound(feed, 1).findViewById(R.id.rv_voted);
        AutoShowDynamicVotedAdapter results = (AutoShowDynamicVotedAdapter) voted.getAdapter();
        // Three options come back, and the chosen one at index 1 is marked as voted with 100
        // percent.
        assertEquals(3, results.getVoteOptions().size());
        assertTrue(results.getVoteOptions().get(1).getWhetherVote());
        assertEquals(100, results.getVoteOptions().get(1).getPercentage());
    }
}
