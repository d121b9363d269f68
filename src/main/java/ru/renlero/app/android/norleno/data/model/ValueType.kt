/*
 * Feature value types, each paired with its text form.
 */
package ru.renlero.app.android.norleno.data.model

enum class ValueType(val value: String) {
  STRING("string"),
  INT("int"),
  BOOLEAN("bool"),
  FLOAT("float"),
  LONG("uint"),
  EXCEPTION("Exception")
}
