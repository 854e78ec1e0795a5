/*
 * Lists the ad types; Inters is the only one.
 */
package com.lt.sdk.base.model;

public enum AdType {
    Inters
}
