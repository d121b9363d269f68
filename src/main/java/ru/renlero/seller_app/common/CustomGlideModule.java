/*
 * Empty final subclass of u3.a_2 that adds no members of its own.
 */
package ru.renlero.seller_app.common;

public final class CustomGlideModule extends u3.a_2 {

}
