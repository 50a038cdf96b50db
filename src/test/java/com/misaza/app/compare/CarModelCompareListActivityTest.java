/*
 * Exercises the compare flow kept in the local database: a model detail page's PK button opens
 * CarModelCompareListActivity, and two models are added by answering its add request with a
 * made-up result Intent. The tests then open the side-by-side CarModelCompareActivity to add a
 * column, delete one and hide shared rows; uncheck and swipe-delete a model while reading
 * RecordDbRepository for what stays stored; and pin and unpin a column header. listWithTwoModels
 * and pick build the shared starting state, and every test relies on both picked rows being shown
 * before it acts.
 */
package com.misaza.app.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.misaza.app.R;
import com.misaza.app.home.Server;
import com.misaza.app.choose.Screens;
import com.misaza.app.db.RecordDbRepository;
import com.misaza.app.db.model.CompareCarModelRecord;
import com.misaza.app.search.CarModelDetailActivity;
import com.misaza.datalibrary.data.entity.VehicleModelEditionListEntity.ResponseBean.ResultBean.ValueBeanX.ValueBean;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the compare list kept in the local database (add, check, remove) and the side-by-side table. */
@RunWith(RobolectricTestRunner.class)
public class CarModelCompareListActivityTest {
    @BeforeClass
    public static void start() {
        Server.use();
    }

    /** The compare list as a model's detail page opens it, with two models picked on the brand list. */
    private static CarModelCompareListActivity listWithTwoModels() throws Exception {
        // cmId 10101 is the same model id the first pick adds below.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CarModelDetailActivity.class).putExtra("cmId", 10101);
        CarModelDetailActivity page = Robolectric.buildActivity(CarModelDetailActivity.class, detail).setup().get();
        page.findViewById(R.id.tv_configuration_car_pk).performClick();
        CarModelCompareListActivity list = Robolectric.buildActivity(CarModelCompareListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // Each pick answers the add request directly, so no brand list is ever built; the wait for
        // exactly two names confirms both answers were stored and shown.
        pick(list, 10101, "奥迪A4L");
        pick(list, 20101, "宝马3系");
        View root = list.getWindow().getDecorView();
        Server.await(() -> Screens.texts(root, R.id.tv_compare_model_name).size() == 2);
        return list;
    }

    /** The add button's brand list answering with a model, as it does for request code 0. */
    private static void pick(CarModelCompareListActivity list, int modelId, String styleName) throws Exception {
        Server.await(() -> true); // ButterKnife takes one click per main-loop turn
        list.findViewById(R.id.ll_compare_add).performClick();
        // The started request Intent is captured so receiveResult answers that very request.
        Intent asked = shadowOf(list).getNextStartedActivity();
        ValueBean bean = new ValueBean();
        bean.setId(modelId);
        bean.setModelName("m" + modelId);
        bean.setYear("2024");
        // styleId is modelId / 100, so 10101 gives 101 and 20101 gives 201; the row name is built
        // from styleName, year and modelName, e.g. 奥迪A4L + 2024 + 款 + m10101, as the second test
        // asserts.
        shadowOf(list).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("styleName", styleName).putExtra("styleId", modelId / 100).putExtra("bean", bean));
    }

    @Test
    public void checkedModelsAreComparedSideBySide() throws Exception {
        CarModelCompareListActivity list = listWithTwoModels();
        View start = list.findViewById(R.id.tv_compare_start);
        // Both picked models start checked, so the start button is enabled; one main-loop turn
        // runs before it is clicked.
        assertTrue(start.isEnabled());
        Server.await(() -> true);
        start.performClick();

        CarModelCompareActivity table = Robolectric.buildActivity(CarModelCompareActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View root = table.getWindow().getDecorView();
        // 中型车 is a value both models share, so its presence shows the table has loaded; both model
        // names must then appear in it.
        Server.await(() -> Screens.withText(root, View.NO_ID, "中型车") != null);
        assertTrue(Screens.withText(root, View.NO_ID, "325Li M运动套装") != null);
        assertTrue(Screens.withText(root, View.NO_ID, "40 TFSI 时尚动感型") != null);

        // a third model through the table's add column, then one column deleted
        ValueBean third = new ValueBean();
        third.setId(10102);
        // shown picks the add-column view that is on screen, not a hidden view that may carry the
        // same id.
        Screens.shown(root, R.id.rl_add_model).performClick();
        // The answer carries only a bean with id 10102; the table loads that model's data itself
        // and must show its name.
        shadowOf(table).receiveResult(shadowOf(table).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("bean", third));
        Server.await(() -> Screens.withText(root, View.NO_ID, "45 TFSI quattro 臻选动感型") != null);
        View header = Screens.withText(root, R.id.tv_title, "325Li M运动套装");
        // Walks up from the title to the nearest ancestor holding an img_del, the header of that
        // column, so the delete removes 325Li's column and no other.
        while (Screens.find(header, R.id.img_del) == null) {
            header = (View) header.getParent();
        }
        Screens.find(header, R.id.img_del).performClick();
        Server.await(() -> true);
        // The deleted model's title must be gone from the whole table.
        assertNull(Screens.withText(root, View.NO_ID, "325Li M运动套装"));

        // hiding what the two models share keeps only the rows that differ
        Screens.shown(root, R.id.switch_hide_same).performClick();
        Server.await(() -> true);
        // With two models left and hide-same on, the shared 中型车 row disappears while the differing
        // 2.0T 190马力 L4 row stays.
        assertNull(Screens.withText(root, View.NO_ID, "中型车"));
        assertTrue(Screens.withText(root, View.NO_ID, "2.0T 190马力 L4") != null);
    }

    @Test
    public void uncheckingAndRemovingChangeWhatIsKeptAndCompared() throws Exception {
        CarModelCompareListActivity list = listWithTwoModels();
        View root = list.getWindow().getDecorView();
        assertEquals("奥迪A4L2024款m10101", Screens.texts(root, R.id.tv_compare_model_name).get(0));

        // Unchecking the first row disables start, yet the database still holds both models:
        // unchecking changes what is compared, not what is kept.
        Screens.find(root, R.id.cb_compare).performClick();
        assertFalse(list.findViewById(R.id.tv_compare_start).isEnabled());
        // blockingFirst takes the repository's first emission on this thread, so the stored list
        // is read directly rather than through the UI.
        List<CompareCarModelRecord> kept = new RecordDbRepository().loadCompareCarModels().blockingFirst();
        assertEquals(2, kept.size());

        ((View) Screens.withText(root, View.NO_ID, "删除").getParent()).performClick(); // the row's swipe menu item
        // Removal is asynchronous, so the wait is for a single row, after which the database must
        // also hold one model.
        Server.await(() -> Screens.texts(root, R.id.tv_compare_model_name).size() == 1);
        assertEquals(1, new RecordDbRepository().loadCompareCarModels().blockingFirst().size());
    }

    /** The header of a model column's pin button, as the table shows it. */
    private static void pin(View root, String model) throws Exception {
        // Walks up from the title until an ancestor contains tv_pin_left, so the button clicked
        // belongs to this model's column header.
        View header = Screens.withText(root, R.id.tv_title, model);
        while (Screens.find(header, R.id.tv_pin_left) == null) {
            header = (View) header.getParent();
        }
        Screens.find(header, R.id.tv_pin_left).performClick();
        Server.await(() -> true);
    }

    @Test
    public void unpinningAModelPutsItsHeaderBackOverItsColumn() throws Exception {
        CarModelCompareListActivity list = listWithTwoModels();
        Server.await(() -> true);
        list.findViewById(R.id.tv_compare_start).performClick();
        CarModelCompareActivity table = Robolectric.buildActivity(CarModelCompareActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View root = table.getWindow().getDecorView();
        Server.await(() -> Screens.withText(root, View.NO_ID, "中型车") != null);
        // The test takes columnItems 1 and 2 as the two model columns in their shown order.
        String first = table.columnItems.get(1).getName(), second = table.columnItems.get(2).getName();

        // Pinning the second model moves it to index 1; pinning it again unpins it and must
        // restore the first model to index 1 and the second to index 2.
        pin(root, second);
        assertEquals(second, table.columnItems.get(1).getName());
        pin(root, second);
        assertEquals(first, table.columnItems.get(1).getName());
        assertEquals(second, table.columnItems.get(2).getName());
    }
}
