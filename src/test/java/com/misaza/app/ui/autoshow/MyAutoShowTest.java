/*
 * Exercises the intention-car flow of the my auto show screen. The screen starts the brand picker
 * for a result, the picked series adds an intention and a consultant row, and a delete tap removes
 * the intention again. The pickers are also run on their own, where each row's tag carries the
 * entity from which the next intent or the result is built. The select-car screen is checked to
 * keep its submit disabled until a car comes back. tapped() builds the views passed to
 * onItemClicked, so no real row has to be laid out.
 */
package com.misaza.app.ui.autoshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.datalibrary.data.entity.CarBrandListEntity;
import com.misaza.datalibrary.data.entity.CarModelListEntity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: my auto show, adding an intention car through the pickers and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class MyAutoShowTest extends ShowTestSupport {

    /**
     * Builds a detached view with only an id and a tag, the two things onItemClicked is given
     * here; the activity just supplies the context.
     */
    private static View tapped(Activity activity, int id, Object tag) {
        View view = new View(activity);
        view.setId(id);
        view.setTag(tag);
        return view;
    }

    @Test
    public void intentionCarIsAddedFromThePickersAndDeleted() {
        login("13800000041");
        MyAutoShowActivity activity = Robolectric.buildActivity(MyAutoShowActivity.class,
                MyAutoShowActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "1")).setup().get();
        RecyclerView intentions = activity.findViewById(R.id.rv_intention);
        // Only the add tile while the user has no intention.
        waitFor(() -> intentions.getAdapter().getItemCount() == 1);

        // A tap on the car image with a null tag asks for a new intention, which starts the brand
        // picker for a result with the period id as the string "1".
        activity.onItemClicked(tapped(activity, R.id.iv_car, null));
        Intent brands = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AutoShowIntentionCarBrandActivity.class.getName(), brands.getComponent().getClassName());
        assertEquals("1", brands.getStringExtra("periodsId"));

        // The style picker answers with the series picked; the brand picker passes it on.
        Intent picked = new Intent().putExtra("brandId", 3).putExtra("styleId", "301").putExtra("styleName", "比亚迪汉");
        // The result the style picker sends back through the brand picker is delivered directly,
        // so no picker activity has to run in this test.
        shadowOf(activity).receiveResult(brands, Activity.RESULT_OK, picked);
        RecyclerView consultants = activity.findViewById(R.id.rv_consultant);
        // One intention plus the add tile makes two items, and the consultant list fills from the
        // same save.
        waitFor(() -> intentions.getAdapter().getItemCount() == 2 && consultants.getAdapter().getItemCount() == 1);

        List<Map<String, Object>> saved = backend.posted("intention");
        // The last recorded intention save is the one just made, and its id as a string is the tag
        // the delete tap carries.
        String id = saved.get(saved.size() - 1).get("id").toString();
        activity.onItemClicked(tapped(activity, R.id.iv_delete, id));
        waitFor(() -> intentions.getAdapter().getItemCount() == 1);
    }

    @Test
    public void brandPickerListsTheShowsBrandsAndLeadsToTheirStyles() {
        // The brand picker is started straight from an intent, without the my auto show screen and
        // without a login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoShowIntentionCarBrandActivity.class).putExtra("periodsId", "1");
        AutoShowIntentionCarBrandActivity activity = Robolectric.buildActivity(AutoShowIntentionCarBrandActivity.class, intent).setup().get();
        // A tap on a brand row opens the style picker for that brand.
        waitFor(() -> activity.findViewById(R.id.ll_item_choose_brand_root) != null);
        // findViewById returns the first matching view, so the click and the tag check both use
        // the first brand row.
        View brandRow = activity.findViewById(R.id.ll_item_choose_brand_root);
        brandRow.performClick();
        Intent styles = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The brand row's tag is the brand entity, and its firm brand id is what the style
        // picker's intent carries as brandId.
        assertEquals(((CarBrandListEntity.ResponseBean.CarBrandBean) brandRow.getTag()).getFirmBrandId(), styles.getStringExtra("brandId"));

        // The style picker is built from the intent the brand picker recorded, so the two screens
        // are joined as in the app.
        AutoShowIntentionCarStyleActivity styleScreen = Robolectric.buildActivity(AutoShowIntentionCarStyleActivity.class, styles).setup().get();
        waitFor(() -> styleScreen.findViewById(R.id.cl) != null);
        View styleRow = styleScreen.findViewById(R.id.cl);
        styleRow.performClick();
        // A style tap finishes the picker with RESULT_OK and the style's numeric id turned into a
        // string extra.
        assertEquals(Activity.RESULT_OK, shadowOf(styleScreen).getResultCode());
        CarModelListEntity.ResponseBean.ResultBean.ResultListBean.StyleListBean style =
                (CarModelListEntity.ResponseBean.ResultBean.ResultListBean.StyleListBean) styleRow.getTag();
        assertEquals(String.valueOf(style.getId()), shadowOf(styleScreen).getResultIntent().getStringExtra("styleId"));
    }

    @Test
    public void selectCarSubmitOpensOnlyOnceACarIsChosenAndSavesIt() {
        login("13800000042");
        AutoShowSelectCarActivity activity = Robolectric.buildActivity(AutoShowSelectCarActivity.class,
                AutoShowSelectCarActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "1", 1, 0)).setup().get();
        View submit = activity.findViewById(R.id.tv_select);
        // Submit starts disabled because no car has been chosen yet.
        assertFalse(submit.isEnabled());

        // Tapping the car field starts the brand picker for a result; the reply below is the same
        // one the intention test uses.
        activity.findViewById(R.id.tv_car).performClick();
        Intent brands = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(brands, Activity.RESULT_OK,
                new Intent().putExtra("brandId", 3).putExtra("styleId", "301").putExtra("styleName", "比亚迪汉"));
        assertTrue(submit.isEnabled());
        // Clears the picker start so the later peek sees only what submit starts.
        shadowOf(activity).clearNextStartedActivities();
        submit.performClick();
        // Submit saves over the network first, so the wait is for any started activity, which must
        // then be the my auto show screen.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MyAutoShowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
