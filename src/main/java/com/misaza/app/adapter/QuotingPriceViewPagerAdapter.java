/*
 * Pages through orders by number, with one QuotingPriceOrderInfoFragment per order. Each
 * fragment's loaded-order callback goes to this adapter, which passes it on to the listener given
 * to the constructor. Fragments are created lazily in getItem and kept in an array the size of
 * orderNos.
 */
package com.misaza.app.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.misaza.app.entity.OrderDetail;
import com.misaza.app.fragment.QuotingPriceOrderInfoFragment;

public class QuotingPriceViewPagerAdapter extends FragmentPagerAdapter implements QuotingPriceOrderInfoFragment.OnGetOrderDone {

    private String[] orderNos;
    private QuotingPriceOrderInfoFragment[] fragments;
	
	private QuotingPriceOrderInfoFragment.OnGetOrderDone listener;

	
	public QuotingPriceViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	public QuotingPriceViewPagerAdapter(FragmentManager fm, String[] orderNos, QuotingPriceOrderInfoFragment.OnGetOrderDone listener) {
		this(fm);
		this.listener = listener;
		this.orderNos = orderNos;

		// When there are no order numbers, the array stays null. getCount then returns 0, so the
		// pager asks for no pages.
		if (orderNos != null) {
			fragments = new QuotingPriceOrderInfoFragment[orderNos.length];
		}
	}

	
	/**
	 * Fragments report only to the adapter. A null outer listener drops the result.
	 */
	@Override
	public void onOrderDetailLoaded(OrderDetail orderDetail) {
		if (this.listener != null) {
			listener.onOrderDetailLoaded(orderDetail);
		}
	}
	
	@Override
	public int getCount() {
		if (orderNos == null) {
			return 0;
		} else {
			return orderNos.length;
		}
	}

	@Override
	public Fragment getItem(int position) {
        // Every call, whether the fragment is new or cached, gives it a fresh bundle holding the
        // page's order number under "order_no".
        if (fragments[position] == null) {
            fragments[position] = new QuotingPriceOrderInfoFragment();
            fragments[position].setOnGetOrderDoneListener(this);
        }

        Bundle bundle = new Bundle();
        bundle.putString("order_no", orderNos[position]);
        fragments[position].setArguments(bundle);
		return fragments[position];
	}

}
