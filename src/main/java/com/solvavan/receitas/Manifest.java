/*
 * Holds a permission name string for C2D messages as a constant.
 */
package com.solvavan.receitas;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.solvavan.receitas.permission.C2D_MESSAGE";
    }
}
