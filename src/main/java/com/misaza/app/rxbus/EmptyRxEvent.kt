/*
 * Event without fields, so subscribers can react to its type alone.
 */
package com.misaza.app.rxbus

class EmptyRxEvent
