/*
 * Serializable value for one recipe type: id, picture name, status and name, set once by the
 * constructor. Status has no getter.
 */
package com.solvavan.receitas.model;

import java.io.Serializable;

public class Tipo implements Serializable {
    private int ID;
    private int STATUS;
    private String IMG;
    private String TIPO;

    public Tipo(int ID, String IMG, int STATUS, String TIPO) {
        this.ID = ID;
        this.IMG = IMG;
        this.STATUS = STATUS;
        this.TIPO = TIPO;
    }

    public int getID() {
        return ID;
    }

    public String getIMG() {
        return IMG;
    }

    public String getTIPO() {
        return TIPO;
    }

}
