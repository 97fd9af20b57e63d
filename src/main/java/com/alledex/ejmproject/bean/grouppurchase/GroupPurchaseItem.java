/*
 * Declares a class with no fields, constructors or methods beyond those inherited from Object.
 */
package com.alledex.ejmproject.bean.grouppurchase;

public class GroupPurchaseItem {
}
