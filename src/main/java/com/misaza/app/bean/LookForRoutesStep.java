package com.misaza.app.bean;

import java.io.Serializable;

/**
 * 步骤
 * 
 */
public class LookForRoutesStep implements Serializable {

}
