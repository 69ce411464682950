/*
 * Serializable privilege entry holding Text, Type and State.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

/**
 * 功能: 特权实体类 response
 */

public class PrivilegeRps implements Serializable {
    /**
     * A fixed id stops Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public String Text;

    public int Type;

    public int State;
}
