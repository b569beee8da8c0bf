package com.valtavan.baselibrary.model.base;

import java.io.Serializable;

/**
 * Has no fields. The fixed serialVersionUID keeps it stable when it is serialized.
 */
public class QFLouPan implements Serializable {
    private static final long serialVersionUID = 2775530390528739620L;
}
