package com.misaza.app.data.entity;

import java.util.List;

/**
 * One exterior colour of a car model's "外观颜色" parameter, parsed from its JSON value: the colour
 * strings of one swatch.
 */
public class ColorEntity {
    private List<String> value;

    public List<String> getValue() {
        return value;
    }
}
