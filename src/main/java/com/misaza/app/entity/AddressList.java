/*
 * Generic ArrayList subtype adding only a fixed serialization version ID.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressList<T> extends  ArrayList<T> implements Serializable
{
	private static final long serialVersionUID = 1L;

}
