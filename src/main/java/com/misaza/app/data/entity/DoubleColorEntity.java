package com.misaza.app.data.entity;

import java.util.List;

/**
 * One interior colour of a car model's "内饰颜色" parameter, parsed from its JSON value: the colour
 * strings of one swatch, two for a two-tone interior.
 */
public class DoubleColorEntity {
    private List<String> value;

    public List<String> getValue() {
        return value;
    }
}
