/*
 * Carries no data. Its fixed serialVersionUID keeps serialized lists of it readable.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;

/**
 * 小区联系人: an entry of a garden's contact list. The garden detail screen only holds a list of
 * them and reads no field, so the type carries none.
 */
public class GardenContacter implements Serializable {
    private static final long serialVersionUID = 1L;
}
