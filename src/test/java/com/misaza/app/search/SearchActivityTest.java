/*
 * Runs the search screen in two scenarios. In the first, it starts the screen from the Car tab's
 * search field, searches a keyword and checks the hot words and the brand result. It then opens a
 * fresh screen to find the keyword in the history list, clears the history and confirms through
 * SearchRepository that no records remain. In the second, two searches are fired back to back, and
 * the test checks that the results hold only the second keyword's content. It checks both the
 * video titles shown and the SearchContentAdapter part of the ConcatAdapter.
 */
package com.misaza.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.home.Server;
import com.misaza.app.choose.Screens;
import com.misaza.app.search.adapter.SearchContentAdapter;
import com.misaza.app.ui.main.CarFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.SearchRepository;

/** Job 2: search from the Car tab shows car results; the keyword is kept in the local database until cleared. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @BeforeClass
    public static void start() {
        Server.use();
    }

    @Test
    public void searchShowsTheBrandAndKeepsTheKeywordUntilCleared() throws Exception {
        // The search screen is started from the intent the fragment's search field fires, so the
        // hand-off from the Car tab is covered as well.
        AppCompatActivity host = Screens.host(CarFragment.newInstance());
        host.findViewById(R.id.tv_car_fragment_search_input).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        EditText input = screen.findViewById(R.id.et_search_input);
        input.setText("奥迪");
        // IME_ACTION_DONE submits the typed keyword as a search.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The hot words: the header and the first word (the most popular series) show.
        RecyclerView hot = screen.findViewById(R.id.rv_hot_label);
        Server.await(() -> Screens.find(hot, R.id.tv_item_hot_search_label) != null);
        assertEquals("特斯拉Model 3", Screens.texts(hot, R.id.tv_item_hot_search_label).get(0));

        RecyclerView results = screen.findViewById(R.id.rv_search_result);
        Server.await(() -> results.getVisibility() == View.VISIBLE
                && Screens.find(results, R.id.tv_item_search_result_brand_name) != null);
        TextView brand = (TextView) Screens.find(results, R.id.tv_item_search_result_brand_name);
        assertEquals("奥迪", brand.getText().toString());

        // A second screen built from the same intent is where the kept keyword must appear in the
        // history.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_search_history);
        Server.await(() -> Screens.find(history, R.id.tv_search_record) != null);
        assertEquals("奥迪", ((TextView) Screens.find(history, R.id.tv_search_record)).getText().toString());

        Screens.find(history, R.id.tv_clear_history).performClick();
        // This check runs right after the click with no wait, so it expects the clear to have
        // reached the stored records by then. blockingFirst takes the repository's first emission.
        assertTrue(new SearchRepository(RuntimeEnvironment.getApplication()).loadSearchRecords().blockingFirst().isEmpty());
    }

    @Test
    public void aSecondSearchShowsOnlyItsOwnContent() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.et_search_input);
        input.setText("奥迪");
        // Waiting for the associate-word list shows that typing alone brought suggestions before
        // the first search is submitted.
        Server.await(() -> screen.findViewById(R.id.rv_search_associate_words).getVisibility() == View.VISIBLE);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The next search starts before the answers for the first keyword are in.
        input.setText("比亚迪");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);

        RecyclerView results = screen.findViewById(R.id.rv_search_result);
        Server.await(() -> Screens.find(results, R.id.tv_home_video_title) != null);
        // After the first title shows, the sleep and an always-true await leave time for any late
        // answer to the first keyword to land, so the exact-list check below would catch a stale
        // item.
        Thread.sleep(300);
        Server.await(() -> true);
        assertEquals("[比亚迪汉EV冬季续航实测]", Screens.texts(results, R.id.tv_home_video_title).toString());
        // Only the SearchContentAdapter part is expected to hold exactly 1 item. The other parts
        // of the concatenated list are not counted.
        for (RecyclerView.Adapter<?> part : ((ConcatAdapter) results.getAdapter()).getAdapters()) {
            if (part instanceof SearchContentAdapter) {
                assertEquals(1, part.getItemCount());
            }
        }
    }
}
