/*
 * Holds one recipe's data as plain fields, each with a getter and setter, and has no checks or
 * derived values. It is Serializable so a whole instance can travel in a Bundle, as the recipe
 * card click does under the "receita" key. The recipe adapter reads only RECEITA for the card
 * title and IMG for the picture path.
 */
package com.solvavan.receitas.model;

import java.io.Serializable;

public class Receita implements Serializable {
    private int GOSTEI;
    private int ID;
    private int STATUS;
    private int EUFIZ;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String DATA;
    private String RECEITA;
    private String INGREDIENTES;
    private String PREPARAR;
    private String RENDIMENTO;
    private String SUBTIPO;
    private String TEMPO;
    private String TIPO;
    private String IMG;

    /**
     * Parameters run DATA, GOSTEI, ID, INGREDIENTES, PREPARAR, RECEITA, RENDIMENTO, STATUS,
     * SUBTIPO, TEMPO, TIPO, then EUFIZ and IMG, which is not field order, so callers must match
     * this sequence. Several Strings sit side by side, so swapping two of them still compiles.
     */
    public Receita(String DATA, int GOSTEI, int ID, String INGREDIENTES, String PREPARAR, String RECEITA, String RENDIMENTO, int STATUS, String SUBTIPO, String TEMPO, String TIPO, int EUFIZ, String IMG) {
        this.DATA = DATA;
        this.GOSTEI = GOSTEI;
        this.ID = ID;
        this.INGREDIENTES = INGREDIENTES;
        this.PREPARAR = PREPARAR;
        this.RECEITA = RECEITA;
        this.RENDIMENTO = RENDIMENTO;
        this.STATUS = STATUS;
        this.SUBTIPO = SUBTIPO;
        this.TEMPO = TEMPO;
        this.TIPO = TIPO;
        this.EUFIZ = EUFIZ;
        this.IMG = IMG;
    }

    public String getRECEITA() {
        return RECEITA;
    }

    public void setRECEITA(String RECEITA) {
        this.RECEITA = RECEITA;
    }

    public int getEUFIZ() {
        return EUFIZ;
    }

    public void setEUFIZ(int EUFIZ) {
        this.EUFIZ = EUFIZ;
    }

    /**
     * Appended as-is to the adapter's base address, so it must be a path relative to that base; a
     * null value becomes the text null in the URL.
     */
    public String getIMG() {
        return IMG;
    }

    public void setIMG(String IMG) {
        this.IMG = IMG;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public int getGOSTEI() {
        return GOSTEI;
    }

    public void setGOSTEI(int GOSTEI) {
        this.GOSTEI = GOSTEI;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getINGREDIENTES() {
        return INGREDIENTES;
    }

    public void setINGREDIENTES(String INGREDIENTES) {
        this.INGREDIENTES = INGREDIENTES;
    }

    public String getPREPARAR() {
        return PREPARAR;
    }

    public void setPREPARAR(String PREPARAR) {
        this.PREPARAR = PREPARAR;
    }

    public String getRENDIMENTO() {
        return RENDIMENTO;
    }

    public void setRENDIMENTO(String RENDIMENTO) {
        this.RENDIMENTO = RENDIMENTO;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getSUBTIPO() {
        return SUBTIPO;
    }

    public void setSUBTIPO(String SUBTIPO) {
        this.SUBTIPO = SUBTIPO;
    }

    public String getTEMPO() {
        return TEMPO;
    }

    public void setTEMPO(String TEMPO) {
        this.TEMPO = TEMPO;
    }

    public String getTIPO() {
        return TIPO;
    }

    public void setTIPO(String TIPO) {
        this.TIPO = TIPO;
    }

}
