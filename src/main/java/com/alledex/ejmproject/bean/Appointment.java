/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.alledex.ejmproject.bean;

public class Appointment {
}
