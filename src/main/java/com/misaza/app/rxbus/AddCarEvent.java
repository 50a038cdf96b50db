/*
 * Carries no data; subscribers can only tell it apart by its class.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class AddCarEvent implements Serializable {
}
