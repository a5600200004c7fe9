/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.ixrodex.yxsh.bean;

public class AudioPlayBean {
}
