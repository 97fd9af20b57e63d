/*
 * Holds two constants; FILE_SHAREPRE has the same value as in IConstant and names the same
 * preferences file.
 */
package com.alledex.ejmproject.utils;

public interface INewConstant {
    String FILE_SHAREPRE = "SP";                              //SharePre目录

    String PICNUM = "picnum";
}
