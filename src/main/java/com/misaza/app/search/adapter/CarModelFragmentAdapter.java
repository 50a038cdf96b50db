/*
 * Supplies the two pages of a view pager: position 1 is a dealer quote list and every other
 * position is a parameter configuration page. Page titles come from a fixed two-entry array.
 * Callers store a city, a style id with its fallback price, and a parameter list in fields, and
 * getItem passes whatever values are stored at the moment it creates a page. setDealerCity and
 * setDealerStyle call notifyDataSetChanged, which makes the pager recreate the dealer page with
 * those values. The two tab methods build custom tab views from the same layout.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.misaza.app.R;
import com.misaza.app.data.entity.CarModelParamWrapper;
import com.misaza.app.search.CarModelConfigParamFragment;
import com.misaza.app.search.CarModelDealerListFragment;

import java.util.ArrayList;

public class CarModelFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * This must equal the length of tabTitles, since getPageTitle indexes that array by position.
     */
    final int PAGE_COUNT = 2;
    private final String[] tabTitles = new String[]{"参数配置", "经销商报价"};

    private final int carId;
    private int cityId;
    private int csId;

    private String cityName;
    private String defaultPrice;
    /**
     * This is read only when getItem builds the configuration page. setCarModelParams triggers no
     * refresh, so a page that already exists keeps the list it was created with.
     */
    private ArrayList<CarModelParamWrapper> carModelParams;

    public CarModelFragmentAdapter(FragmentManager fm, int carId) {
        super(fm);
        this.carId = carId;
    }

    public View createTabView(final int position, Context context) {

        // The view is inflated with a null parent, so layout params declared on the layout's root
        // are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);

        TextView tv = view.findViewById(R.id.tv_custom_tab);

        tv.setText(getPageTitle(position));
        // Unlike createSimpleTabView, this method styles the title: 20sp size, black_29 colour and
        // bold type.
        tv.setTextSize(20f);
        tv.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black_29, null));
        tv.setTypeface(null, Typeface.BOLD);

        return view;
    }


    public View createSimpleTabView(final int position, Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);

        TextView tv = view.findViewById(R.id.tv_custom_tab);

        tv.setText(getPageTitle(position));

        return view;
    }

    /**
     * The stored city is passed to the dealer page the next time getItem creates it.
     */
    public void setDealerCity(int cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;

        notifyDataSetChanged();
    }

    public void setDealerStyle(int csId, String defaultPrice) {

        // The style id and fallback price are stored together and passed to the dealer page the
        // next time getItem creates it.
        this.csId = csId;

        this.defaultPrice = defaultPrice;

        notifyDataSetChanged();
    }

    public void setCarModelParams(ArrayList<CarModelParamWrapper> carModelParams) {
        this.carModelParams = carModelParams;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                // Only position 1 maps to the dealer page; position 0 and any other value fall
                // through to the configuration page.
                return CarModelDealerListFragment.newInstance(carId, csId, cityId, cityName, defaultPrice);
        }

        return CarModelConfigParamFragment.newInstance(carModelParams);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public int getItemPosition(Object object) {
        // The dealer page is rebuilt so that it picks up the current style and city.
        if (object instanceof CarModelDealerListFragment) {
            return POSITION_NONE;
        }
        // The configuration page keeps the default result, POSITION_UNCHANGED, so the pager leaves
        // it in place.
        return super.getItemPosition(object);
    }
}
