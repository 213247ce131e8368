/*
 * Empty class with no fields or methods.
 */
package app.validation.form.util;

public class ValidationStub {
}
