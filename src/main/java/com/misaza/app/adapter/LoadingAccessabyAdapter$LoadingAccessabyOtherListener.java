package com.misaza.app.adapter;

import com.misaza.app.entity.LoadingAssemblyEntity;

/**
 * Told of checked entries as their rows are built; one item can be reported many times.
 */
public interface LoadingAccessabyAdapter$LoadingAccessabyOtherListener{
	abstract void onItemChecked(int position, LoadingAssemblyEntity item);
}
