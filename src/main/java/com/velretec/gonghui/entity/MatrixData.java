/*
 * A county union in the matrix, held as a uid and a display name.
 */
package com.velretec.gonghui.entity;

/**
 * 功 能：矩阵中的区县工会
 */
public class MatrixData {
    private String uid;
    private String name;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
