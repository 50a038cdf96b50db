package com.misaza.app.rxbus;

import java.io.Serializable;

/**
 * @Description: Token失效
 */
public class InvalidTokenEvent implements Serializable {

}
