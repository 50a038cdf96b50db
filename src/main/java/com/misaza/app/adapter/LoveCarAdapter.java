package com.misaza.app.adapter;

/**
 * The fast-selling screen holds a field of this type and calls nothing on it: the rows of that
 * screen are built in its own layout (FastSellingCarActivity.fillCarList).
 */
public class LoveCarAdapter {
}
