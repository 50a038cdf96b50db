/*
 * Carries no data; its class alone is what subscribers match on.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class ScanEvent implements Serializable {
}
