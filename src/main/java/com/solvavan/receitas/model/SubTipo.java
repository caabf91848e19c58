/*
 * Serializable value for one recipe subtype: id, picture name, status, name and parent type id,
 * all set once by the constructor. Only id, picture and name have getters.
 */
package com.solvavan.receitas.model;

import java.io.Serializable;

public class SubTipo implements Serializable {
    private int ID;
    private int STATUS;
    private int TIPOID;
    private String IMG;
    private String SUBTIPO;

    /**
     * The parameter order (ID, IMG, STATUS, SUBTIPO, TIPOID) is not the field order, so callers
     * must follow this signature.
     */
    public SubTipo(int ID, String IMG, int STATUS, String SUBTIPO, int TIPOID) {
        this.ID = ID;
        this.IMG = IMG;
        this.STATUS = STATUS;
        this.SUBTIPO = SUBTIPO;
        this.TIPOID = TIPOID;
    }

    public int getID() {
        return ID;
    }

    public String getIMG() {
        return IMG;
    }

    public String getSUBTIPO() {
        return SUBTIPO;
    }

}
