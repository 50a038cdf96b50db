/*
 * Runs the car rankings, the monthly launch list and the brand, series and model pickers against
 * the class backend, using CarScreenTest's start, count, row and waitFor helpers. Most list tests
 * wait for the adapter to fill, lay out a row through row() so that a real item view can be
 * clicked, then read the intent Robolectric recorded instead of opening the next screen. The
 * picker chain is the exception: it builds each recorded intent into the next activity. One test
 * binds CarModelAdapter by hand to check a reused row, and the last one refreshes twice to check
 * that the row count does not grow.
 */
package com.misaza.app.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;
import com.misaza.app.ui.car.adpter.CarModelAdapter;
import com.misaza.datalibrary.data.entity.CarModelListEntity.ResponseBean.ResultBean.ResultListBean;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 5 to 7: the rankings, the new-car launches and the brand, series and model pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CarListsTest extends CarScreenTest {

    @Test
    public void salesRankingThenPriceDropRanking() throws Exception {
        // The type extra saleRank opens the screen on the sales ranking.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarRankActivity.class).putExtra("type", "saleRank");
        CarRankActivity a = start(CarRankActivity.class, intent);
        waitFor("sales ranking", () -> count(a, R.id.rl_rank_list) > 0);
        CheckBox suv = a.findViewById(R.id.rb_suv); // the level boxes ask by level group
        // The box is marked pressed before the click, as a real touch leaves it.
        suv.setPressed(true);
        suv.performClick();
        // The SUV level group answers with exactly four rows.
        waitFor("SUV ranking", () -> count(a, R.id.rl_rank_list) == 4);
        TabLayout tabs = a.findViewById(R.id.tab_rank);
        // Tab 3 is the price drop ranking; the list is emptied at once, before the new rows
        // arrive, as the next assertion checks.
        tabs.selectTab(tabs.getTabAt(3));
        assertEquals(0, count(a, R.id.rl_rank_list));
        waitFor("price drop ranking", () -> count(a, R.id.rl_rank_list) > 0);
        // A ranking row opens the series page.
        row(a.findViewById(R.id.rl_rank_list), 0, R.id.ll_item_car).performClick();
        assertEquals(CarStyleInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchesAreListedByMonth() throws Exception {
        // The launch list has six month tabs.
        IPOCarActivity a = start(IPOCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), IPOCarActivity.class));
        waitFor("launches", () -> count(a, R.id.rl_ipo_car) > 0);
        assertEquals(6, ((TabLayout) a.findViewById(R.id.tab_ipo_car)).getTabCount());
        row(a.findViewById(R.id.rl_ipo_car), 0, R.id.ll_item_ipo_car).performClick();
        Intent series = shadowOf(a).getNextStartedActivity();
        assertEquals(CarStyleInfoActivity.class.getName(), series.getComponent().getClassName());
    }

    @Test
    public void brandThenSeriesThenModelIsPicked() throws Exception {
        CarBrandListActivity brands = start(CarBrandListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarBrandListActivity.class));
        waitFor("brands", () -> count(brands, R.id.rv_car_brand) > 0);
        // The brand list nests a list per group; the first row of the first group's inner list is
        // the brand clicked, and id 0 means that row itself.
        row(row(brands.findViewById(R.id.rv_car_brand), 0, R.id.rv_brand_list), 0, 0).performClick();
        ShadowActivity.IntentForResult toSeries = shadowOf(brands).getNextStartedActivityForResult();
        assertEquals(CarModelActivity.class.getName(), toSeries.intent.getComponent().getClassName());

        // Each picker step starts the next for a result, so each recorded intent is built into the
        // next activity to walk the chain.
        CarModelActivity series = start(CarModelActivity.class, toSeries.intent);
        waitFor("series of the brand", () -> count(series, R.id.rl_car_style) > 0);
        // Series are nested under group rows too; cl is the series row inside the first group's
        // child list.
        row(row(series.findViewById(R.id.rl_car_style), 0, R.id.rl_car_style_child), 0, R.id.cl).performClick();
        ShadowActivity.IntentForResult toModels = shadowOf(series).getNextStartedActivityForResult();
        assertEquals(CarModelListActivity.class.getName(), toModels.intent.getComponent().getClassName());

        CarModelListActivity models = start(CarModelListActivity.class, toModels.intent);
        waitFor("models of the series", () -> count(models, R.id.rv) > 0);
        row(row(models.findViewById(R.id.rv), 0, R.id.rl), 0, R.id.ll).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(models).getResultCode());
        // The model picker finishes with RESULT_OK and the chosen model's cmId, 10101 for the
        // first model of series 101.
        assertEquals(10101, shadowOf(models).getResultIntent().getIntExtra("cmId", 0));
    }

    @Test
    public void seriesPickedOutsideAPickerOpensTheSeriesPage() throws Exception {
        // With type fromConditionSelectCar the series screen is not used as a picker, so a series
        // tap opens the series page with cId 101 instead of returning a result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarModelActivity.class)
                .putExtra("brandId", "1").putExtra("type", "fromConditionSelectCar");
        CarModelActivity series = start(CarModelActivity.class, intent);
        waitFor("series of the brand", () -> count(series, R.id.rl_car_style) > 0);
        row(row(series.findViewById(R.id.rl_car_style), 0, R.id.rl_car_style_child), 0, R.id.cl).performClick();
        Intent page = shadowOf(series).getNextStartedActivity();
        assertEquals(CarStyleInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(101, page.getIntExtra("cId", 0));
    }

    @Test
    public void aReusedSeriesRowWithoutModelsShowsNoneOfTheLastRowsModels() {
        // The first item has one style, and the second is left with no style list at all.
        ResultListBean withModels = new ResultListBean();
        withModels.setStyleList(Collections.singletonList(new ResultListBean.StyleListBean()));
        CarModelAdapter adapter = new CarModelAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(withModels, new ResultListBean()), false);
        // A no-op listener is bound before any row is bound.
        adapter.bindListener(v -> { });
        // One holder is bound to position 0 and then to position 1, as a RecyclerView does when it
        // reuses a row.
        CarModelAdapter.CarStyleViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1); // the row reused for a brand whose model list is null
        RecyclerView.Adapter<?> models = ((RecyclerView) holder.itemView.findViewById(R.id.rl_car_style_child)).getAdapter();
        // Either no child adapter or one with no items passes; a child adapter still holding the
        // first item's style fails.
        assertEquals(0, models == null ? 0 : models.getItemCount());
    }

    @Test
    public void pullToRefreshShowsTheRankingOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarRankActivity.class).putExtra("type", "saleRank");
        CarRankActivity a = start(CarRankActivity.class, intent);
        waitFor("sales ranking", () -> count(a, R.id.rl_rank_list) > 0);
        SmartRefreshLayout refresh = a.findViewById(R.id.srl_rank);
        // Holds the row count after each of the two refreshes.
        int[] rows = new int[2];
        for (int i = 0; i < rows.length; i++) {
            // A zero delay starts the pull at once.
            refresh.autoRefresh(0);
            waitFor("refreshed ranking", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the pull and finish animations
                // A refresh counts as finished only once the layout is back in the None state,
                // after its pull and finish animations.
                return refresh.getState() == RefreshState.None;
            });
            rows[i] = count(a, R.id.rl_rank_list);
        }
        assertTrue(rows[0] > 0);
        // The second refresh must give the same count as the first, so the rows are replaced and
        // not appended.
        assertEquals(rows[0], rows[1]);
    }
}
