/*
 * Holds two shared string constants so callers use one fixed spelling.
 */
package com.valtavan.baselibrary.model.combine;

/**
 * Description: 常量类
 */
public class CombineConstant {

    public static final String FRAGMENT_TYPE_NAME = "framgent_name";
    public static final String FRAGMENT_INDEX = "fragment_index";
}
